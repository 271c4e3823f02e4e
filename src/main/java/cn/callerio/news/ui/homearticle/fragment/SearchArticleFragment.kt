/*
 * Shows one tab of paged search-result articles and sends analytics for searches, dismissals and
 * articles that scroll into view. The first search runs from lazyLoad with the key read from the
 * parent fragment's arguments. Load-more calls and retries go to the same view model, and a single
 * observer handles every result. That observer uses whether the status view is still loading to
 * decide whether a result replaces the list as a first page or is appended as a later page.
 * doSearchData lets the parent push a new key, which resets the list and starts a new first-page
 * search.
 */
package cn.callerio.news.ui.homearticle.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.databinding.FragmentSearchArticleBinding
import cn.callerio.news.helper.FontSizeHelper
import cn.callerio.news.model.Article
import cn.callerio.news.model.event.FontSizeChangeEvent
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.content.SensorNotInterestedParam
import cn.callerio.news.service.point.sensors.bean.content.SensorSearchParam
import cn.callerio.news.ui.homearticle.adapter.SearchArticleAdapter
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.ui.homearticle.model.SearchResultState
import cn.callerio.news.ui.homearticle.model.SearchResultViewModel
import cn.callerio.news.ui.homearticle.search.SearchCallback
import cn.callerio.news.utils.ArticleUtils
import cn.callerio.news.utils.FragmentLazyLoadProxy
import cn.callerio.news.utils.ToastUtils
import com.component.common.base.BaseFragment
import kotlin.properties.Delegates

class SearchArticleFragment : BaseFragment(), SearchCallback, FragmentLazyLoadProxy.IFragmentLazyLoad {

    /**
     * Set in onCreateView; every later access is null-safe, so calls arriving without a view do
     * nothing.
     */
    private var binding: FragmentSearchArticleBinding? = null
    private val adapter by lazy {
        SearchArticleAdapter(arrayListOf())
    }

    private val lazyLoadProxy by lazy {
        FragmentLazyLoadProxy()
    }

    private val viewModel: SearchResultViewModel by viewModels()

    /**
     * Delegates.notNull throws IllegalStateException if read before onViewCreated assigns it, so
     * no search may run before that.
     */
    private var searchKey: String by Delegates.notNull<String>()
    /**
     * Falls back to 1 when no arguments exist; newSearchInstance stores 1 and newHotInstance
     * stores 2.
     */
    private val searchType by lazy { arguments?.getInt("search_type") ?: 1 }
    /**
     * isLocal and isHot come from the parent's arguments and are only passed to the search
     * analytics event.
     */
    private val isLocal by lazy { parentFragment?.arguments?.getBoolean("is_local") ?: false }
    private val isHot by lazy { parentFragment?.arguments?.getBoolean("is_hot") ?: false }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchArticleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyLoadProxy.with(this)
        // A missing parent or missing argument yields an empty key rather than leaving the
        // delegate unset.
        searchKey = (parentFragment?.arguments?.getString("search_text")) ?: ""
        adapter.setSearchKey(searchKey)
        binding?.recyclerView?.adapter = adapter
        bindListeners()
        observeViewModel()
    }

    /**
     * Requests a first page with the view model's default third argument, while the status view is
     * still in its loading state.
     */
    override fun lazyLoad() {
        viewModel.search(searchType, searchKey)
    }

    override fun onRegisterEvent() {
        EventBus.getInstance().subscribe(lifecycle, FontSizeChangeEvent::class.java) {
            onFontSizeChanged(it)
        }
    }

    fun onFontSizeChanged(event: FontSizeChangeEvent) {
        adapter.setFontSize(FontSizeHelper.getInstance().getFontSize())
    }

    private fun bindListeners() {
        binding?.multipleStatusView?.setOnErrorClickListener {
            viewModel.search(searchType, searchKey)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Passes false as the third argument, unlike the first-page calls, and its result is
            // appended by the observer.
            viewModel.search(searchType, searchKey, false)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Mutates the adapter's own Article, so the read flag and search tags remain on the
            // list item after returning.
            item.scene_id = "search"
            item.catname = "搜索"
            item.cid = "-1"
            item.is_read = true
            ContentCommonActivity.start(mAct, item)
        }

        adapter.setOnNotInterestedListener(object : SearchArticleAdapter.OnNotInterestedListener {
            override fun onNotInterested(
                    adapter: SearchArticleAdapter,
                    position: Int,
                    sourceType: Int,
                    searchType: Int,
                    sceneId: String?,
                    catName: String?
            ) {
                // Read before removeAt so the removed article is still available for tracking and
                // the not-interested request.
                val item = adapter.getItem(position)
                ToastUtils.toast(R.string.dismiss_info)
                adapter.removeAt(position)
                SensorsTracker.track(SensorNotInterestedParam(item, sceneId, catName))
                viewModel.notInterested(item.id, sourceType, searchType)
                // Removing the last remaining item switches to the empty view, because no new
                // result will arrive to do it.
                if (adapter.data.isEmpty()) {
                    binding?.multipleStatusView?.showEmpty()
                }
            }
        })

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports only once scrolling settles, so rows passed over mid-fling are not
                // counted as shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleArticles()
                }
            }
        })
    }


    private fun observeViewModel() {
        viewModel.searchResult().observe(viewLifecycleOwner, {
            if (it is SearchResultState.Success) {
                reportSearchSensor(true)
                // While the status view is still loading this is the first page: replace the list, else append
                if (binding?.multipleStatusView?.isLoading() == true) {
                    // Example: a first page of zero articles clears the list and shows the empty
                    // view; the parent is notified in both branches.
                    adapter.setList(ArticleUtils.initArticleType(ArrayList(it.articles)))
                    if (it.articles.isEmpty()) {
                        binding?.multipleStatusView?.showEmpty()
                        (parentFragment as? SearchResultFragment)?.onArticleLoaded()
                    } else {
                        binding?.multipleStatusView?.showContent()
                        (parentFragment as? SearchResultFragment)?.onArticleLoaded()
                    }
                } else {
                    val data = ArticleUtils.initArticleType(ArrayList(it.articles))
                    adapter.addData(data)
                    if (it.articles.isEmpty()) {
                        // An empty later page ends paging; a non-empty one re-arms load-more for
                        // the next page.
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            } else if (it is SearchResultState.Error) {
                reportSearchSensor(false)
                // A first-page failure shows the full error view and notifies the parent; a
                // load-more failure only marks the footer and keeps the loaded items.
                if (binding?.multipleStatusView?.isLoading() == true) {
                    binding?.multipleStatusView?.showError()
                    (parentFragment as? SearchResultFragment)?.onArticleLoadFailed()
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    override fun doSearchData(searchKey: String, isRefresh: Boolean) {
        // Skipped when there is no view yet or the key is unchanged, so resubmitting "a" while
        // showing "a" does nothing.
        if (view != null && this.searchKey != searchKey) {
            this.searchKey = searchKey
            // Loading state must be set before searching so the observer treats the coming result
            // as a first page and replaces the list.
            binding?.multipleStatusView?.showLoading()
            adapter.setList(null)
            binding?.recyclerView?.stopScroll()
            binding?.recyclerView?.scrollToPosition(0)
            viewModel.search(searchType, searchKey)

        }
    }

    /**
     * Sends an empty Article with the current key, the outcome and the parent's local and hot
     * flags.
     */
    private fun reportSearchSensor(success: Boolean) {
        SensorsTracker.track(
                SensorSearchParam(
                        Article(),
                        searchKey,
                        success,
                        isLocal,
                        isHot
                ))
    }

    private fun reportVisibleArticles() {
        // Exits quietly when the list has no LinearLayoutManager.
        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager?
                ?: return
        // Only fully visible rows count; if none are fully visible both positions are -1, and the
        // null check skips that single index.
        val firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
        for (i in firstItem..lastItem) {
            val item = adapter.getItemOrNull(i)
            // Only articles with an empty positionId are tagged with the search scene and
            // reported.
            if (item != null && TextUtils.isEmpty(item.positionId)) {
                item.scene_id = "search"
                SensorsTracker.trackArticleShow(item)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newSearchInstance(): SearchArticleFragment {
            val bundle = Bundle()
            bundle.putInt("search_type", 1)
            val fragment = SearchArticleFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newHotInstance(): SearchArticleFragment {
            val bundle = Bundle()
            bundle.putInt("search_type", 2)
            val fragment = SearchArticleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
