package cn.callerio.news.ui.homearticle.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import cn.callerio.news.model.Article

/**
 * The search result list: the article cells with the searched word shown red in titles, sized by
 * the font setting; "not interested" is handed to the [OnNotInterestedListener].
 */
class SearchArticleAdapter(data: MutableList<Article>) : ArticleAdapter(data, 1) {

    interface OnNotInterestedListener {
        fun onNotInterested(adapter: SearchArticleAdapter, position: Int, sourceType: Int, searchType: Int,
                            sceneId: String?, catName: String?)
    }

    private var searchKey = ""
    private var notInterestedListener: OnNotInterestedListener? = null

    fun setSearchKey(key: String) {
        searchKey = key
    }

    /** The font size changed: the cells are bound again, at the new size. */
    fun setFontSize(fontSize: Int) {
        notifyDataSetChanged()
    }

    fun setOnNotInterestedListener(listener: OnNotInterestedListener) {
        notInterestedListener = listener
    }

    override fun convert(holder: ArticleBaseViewHolder, item: Article) {
        super.convert(holder, item)
        val title = item.title ?: return
        val start = if (searchKey.isEmpty()) -1 else title.indexOf(searchKey, ignoreCase = true)
        if (start >= 0) {
            holder.titleView?.text = SpannableString(title).apply {
                setSpan(ForegroundColorSpan(0xFFF04142.toInt()), start, start + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun onNotInterested(article: Article, position: Int, typeId: Int, type: Int, reason: String, desc: String?) {
        notInterestedListener?.onNotInterested(this, getItemPosition(article), typeId, type, reason, desc)
    }
}
