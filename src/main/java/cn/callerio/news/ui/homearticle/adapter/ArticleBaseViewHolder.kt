package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.helper.FontSizeHelper
import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.utils.old.YouthDateUtils
import cn.callerio.news.view.adapter.ArticleAdapterCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base of the article list cells. It binds the title (grey once read, sized by the font setting),
 * the info row (source, category, time, reads) and the "not interested" button, and hands taps to
 * the adapter's [ArticleAdapterCallback]. Layouts may hold a first and a second info group.
 */
open class ArticleBaseViewHolder(itemView: View, val context: Context, private val adapterCallback: ArticleAdapterCallback?) :
        BaseViewHolder(itemView) {

    /** The form the adapter's own cells (the load-more footer) are made in. */
    constructor(itemView: View) : this(itemView, itemView.context, null)

    val view: View = itemView
    /** Shown while an image loads. */
    val placeholder = R.drawable.feed_image_placeholder
    /** The list this cell is in: 0 the home feed, 1 search results. */
    var listType = 0
    val titleView: TextView? = itemView.findViewById(R.id.title)

    fun firstGroup(): View? = itemView.findViewById(R.id.first_group)

    fun secondGroup(): View? = itemView.findViewById(R.id.second_group)

    open fun bind(article: Article, position: Int, flag: Int, viewType: Int) {
        bindCommon(article, position, viewType)
        bindArticleInfo(article, view, itemView.findViewById(R.id.account_name), itemView.findViewById(R.id.invite_time),
                itemView.findViewById(R.id.read_count), itemView.findViewById(R.id.cat_name), itemView.findViewById(R.id.delete),
                null, null, true, position, viewType, listType)
    }

    /** The title and the tap on the cell, which marks the article read. */
    fun bindCommon(article: Article, position: Int, viewType: Int) {
        titleView?.let {
            it.text = article.title
            it.isSelected = article.is_read
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeHelper.instance().adjustSize(it))
        }
        view.setOnClickListener {
            article.is_read = true
            titleView?.isSelected = true
            adapterCallback?.onArticleClick(article, bindingAdapterPosition.takeIf { p -> p >= 0 } ?: position)
        }
    }

    /**
     * Fills an info row; an empty value hides its view. Where showDelete offers "not interested",
     * the home feed shows it as the delete icon and the search list as the tvDelete text.
     */
    fun bindArticleInfo(article: Article, view: View, accountName: TextView?, inviteTime: TextView?, readCount: TextView?,
                        catName: TextView?, delete: ImageView?, tvDelete: TextView?, hotComment: TextView?,
                        showDelete: Boolean, position: Int, viewType: Int, listType: Int) {
        setInfo(accountName, article.account_name)
        setInfo(catName, article.catname)
        setInfo(inviteTime, if (article.input_time > 0) YouthDateUtils.getTimeSummary(article.input_time) else null)
        setInfo(readCount, if (article.read_num > 0) "${article.read_num}阅读" else null)
        hotComment?.visibility = View.GONE
        val onDelete = View.OnClickListener { v ->
            adapterCallback?.onArticleDelete(v, article, bindingAdapterPosition.takeIf { p -> p >= 0 } ?: position)
        }
        val offered = showDelete && adapterCallback != null
        delete?.visibility = if (offered && (listType == 0 || tvDelete == null)) View.VISIBLE else View.GONE
        delete?.setOnClickListener(onDelete)
        tvDelete?.visibility = if (offered && listType == 1) View.VISIBLE else View.GONE
        tvDelete?.setOnClickListener(onDelete)
    }

    private fun setInfo(view: TextView?, text: String?) {
        view ?: return
        view.text = text
        view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    /** The cell was filled: its exposure is reported. */
    fun onArticleBound(article: Article) {
        SensorsTracker.trackArticleShow(article)
    }
}
