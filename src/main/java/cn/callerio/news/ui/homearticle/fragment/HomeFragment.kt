/*
 * Shows the home feed in a list and pages through getArticleList with a page counter. The first
 * page fetched by HomeArticleHelper is used once and cleared; otherwise page 1 is fetched. Every
 * page that arrives goes through show, which replaces the list on page 1 and appends after that.
 * The load-more module calls load for the next page.
 */
package cn.callerio.news.ui.homearticle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.model.Article
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.homearticle.adapter.ArticleAdapter
import cn.callerio.news.ui.homearticle.helper.HomeArticleHelper
import cn.callerio.news.ui.reward.impl.RewardScene

/**
 * The home tab: the article feed, page by page, starting from the page fetched at start-up.
 */
class HomeFragment : HomeBaseFragment() {
    private lateinit var adapter: ArticleAdapter
    /**
     * The next page to request. Only show advances it, so only a page that arrived moves it on.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ArticleAdapter(ArrayList())
        page = 1
        view.requireViewById<RecyclerView>(R.id.home_article_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HomeFragment.adapter
        }
        adapter.loadMoreModule.setOnLoadMoreListener { load() }
        val first = HomeArticleHelper.firstPage
        // Cleared once taken, so a recreated view fetches page 1 again instead of reusing the
        // start-up page.
        HomeArticleHelper.firstPage = null
        if (first != null) show(first) else load()
    }

    private fun load() {
        // A failed request leaves page unchanged, so the next load-more asks for the same page
        // again. Example: page 3 fails, and the retry requests page 3.
        compositeDisposable.add(ApiService.getInstance().getArticleList("0", page)
            .subscribe({ show(it.items.orEmpty()) }, { adapter.loadMoreModule.loadMoreFail() }))
    }

    private fun show(items: List<Article>) {
        if (page == 1) adapter.setList(items) else adapter.addData(items)
        page++
        if (items.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
    }

    override fun getFragmentName() = "首页"

    override fun isHomeFragment() = true

    fun getRewardScene(): RewardScene = RewardScene.NewUserScene.homePageScene

    /** The feed keeps no back step of its own. */
    fun handleBackPressed(): Boolean = false

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
