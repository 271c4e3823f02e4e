/*
 * Binds each reply of a comment into the reply row and passes its gestures to three optional
 * callbacks that the owning screen sets. A callback that is not set makes its gesture do nothing.
 * Every bind sets fresh listeners on the recycled row, so a row always reports the reply it shows
 * now.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.view.View
import android.widget.ImageView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.utils.old.YouthDateUtils
import cn.callerio.news.view.PraiseView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The replies of a comment: a tap replies to one, a long press offers its menu, the praise view praises it. */
class CommentDetailAdapter : BaseQuickAdapter<ArticleComment, BaseViewHolder>(R.layout.item_comment_reply) {

    private var onReplyClick: ((ArticleComment) -> Unit)? = null
    private var onReplyLongClick: ((View, ArticleComment) -> Unit)? = null
    private var onPraiseClick: ((ArticleComment, View) -> Unit)? = null

    fun setOnReplyClick(listener: (ArticleComment) -> Unit) {
        onReplyClick = listener
    }

    fun setOnReplyLongClick(listener: (View, ArticleComment) -> Unit) {
        onReplyLongClick = listener
    }

    fun setOnPraiseClick(listener: (ArticleComment, View) -> Unit) {
        onPraiseClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ArticleComment) {
        ImageLoader.getInstance().load(holder.getView<ImageView>(R.id.reply_avatar), item.avatar, false)
        holder.setText(R.id.reply_nickname, item.nickname)
        holder.setText(R.id.reply_content, item.content)
        // An add_time of 0 shows as "刚刚" instead of going through the time summary.
        holder.setText(R.id.reply_time, if (item.add_time == 0L) "刚刚" else YouthDateUtils.getTimeSummary(item.add_time))
        val praise = holder.getView<PraiseView>(R.id.reply_praise)
        praise.bind(item)
        praise.setOnClickListener {
            onPraiseClick?.invoke(item, it)
            // The praise view is redrawn from the item after the callback, so any change the
            // callback made to the item's praise state shows at once.
            praise.refresh(item)
        }
        holder.itemView.setOnClickListener { onReplyClick?.invoke(item) }
        holder.itemView.setOnLongClickListener {
            onReplyLongClick?.invoke(it, item)
            // Returning true consumes the long press, so no plain click follows it.
            true
        }
    }
}
