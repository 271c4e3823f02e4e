package cn.callerio.news.ui.homearticle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.R
import cn.callerio.news.model.Article
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.utils.ArticleUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.view.adapter.ArticleAdapterCallback
import cn.callerio.news.view.menu.DislikePopupMenu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * The article list of the home feed (and, through [SearchArticleAdapter], of search results):
 * one cell per article by its item type (one image, three images, topic), with load-more.
 * A tap goes to the item click listener, or without one opens the article; "not interested"
 * offers the reasons menu, then drops the article and reports it.
 */
open class ArticleAdapter(data: MutableList<Article>, private val listType: Int = 0) :
        BaseQuickAdapter<Article, ArticleBaseViewHolder>(0, data), LoadMoreModule, ArticleAdapterCallback {

    override fun getDefItemViewType(position: Int) = ArticleUtils.itemType(data[position])

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ArticleBaseViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val holder = when (viewType) {
            ArticleUtils.TYPE_THREE_IMAGE ->
                ThreeImageViewHolder(inflater.inflate(R.layout.item_article_three_image, parent, false), context, this)
            ArticleUtils.TYPE_TOPIC ->
                TopicViewHolder(inflater.inflate(R.layout.item_article_topic_old, parent, false), context, this)
            else -> SmallImageViewHolder(this, inflater.inflate(R.layout.item_article_small_image, parent, false), context, this)
        }
        holder.listType = listType
        return holder
    }

    override fun convert(holder: ArticleBaseViewHolder, item: Article) {
        holder.bind(item, holder.bindingAdapterPosition - headerLayoutCount, 0, holder.itemViewType)
    }

    override fun onArticleClick(article: Article, position: Int) {
        val listener = getOnItemClickListener()
        if (listener != null) {
            listener.onItemClick(this, recyclerView, getItemPosition(article))
        } else {
            ContentCommonActivity.start(context, article)
        }
    }

    override fun onArticleDelete(view: View, article: Article, position: Int) {
        val menu = DislikePopupMenu(context as Activity, false)
        menu.setOnDislikeListener(object : DislikePopupMenu.OnDislikeListener {
            override fun onDislike(typeId: Int, type: Int, reason: String, infoDesc: String?) {
                onNotInterested(article, position, typeId, type, reason, infoDesc)
            }
        })
        menu.show(view)
    }

    /** A reason was picked: the article leaves the list and the server is told. */
    protected open fun onNotInterested(article: Article, position: Int, typeId: Int, type: Int, reason: String, desc: String?) {
        ToastUtils.toast(R.string.dismiss_info)
        if (getItemPosition(article) >= 0) remove(article)
        ApiService.getInstance().reportNotInterested(article.id, typeId, type, article.source_type, listType)
                .subscribe({}, {})
    }
}
