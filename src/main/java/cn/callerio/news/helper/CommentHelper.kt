package cn.callerio.news.helper

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import cn.callerio.news.listener.CommentActionListener
import cn.callerio.news.model.Article
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.dialog.ConfirmDialog
import cn.callerio.news.utils.ToastUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * The comment actions of an article's comment screens: loading a comment's replies, replying,
 * praising, and deleting one's own comment or reply. Results go to the [CommentActionListener].
 */
class CommentHelper(private val article: Article, private val activity: Activity,
                    private val disposables: CompositeDisposable, private val listener: CommentActionListener) {

    /** Where the article was opened from (0 the feed). */
    private var fromType = 0

    fun setFromType(fromType: Int) {
        this.fromType = fromType
    }

    fun loadComments(articleId: String?, sourceType: Int, commentId: String?) {
        disposables.add(ApiService.getInstance().getCommentReplies(articleId, commentId, sourceType).subscribe({
            listener.onLoadSuccess(it.items ?: ArrayList())
        }, { listener.onLoadError(it) }))
    }

    /** Asks for the reply text, to [comment] or to one of its replies, and sends it. */
    fun replyTo(comment: ArticleComment, reply: ArticleComment?) {
        if (comment.ban_comment == 1) {
            ToastUtils.showToast("该评论已关闭回复")
            return
        }
        val input = EditText(activity).apply { hint = if (reply != null) "回复 ${reply.nickname}" else "写回复..." }
        AlertDialog.Builder(activity).setView(input).setNegativeButton("取消", null).setPositiveButton("发送") { _, _ ->
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showToast("请输入回复内容")
                return@setPositiveButton
            }
            disposables.add(ApiService.getInstance().replyComment(article.id, comment.id, reply?.id, content).subscribe({
                it.items?.let { added -> listener.onReplyAdded(comment.id ?: "", added) }
            }, { ToastUtils.showToast(it.message) }))
        }.show()
    }

    /**
     * Toggles the praise of [reply], or of [comment] when reply is null, at once, then tells the
     * server; [callback] runs once it has answered.
     */
    fun praise(comment: ArticleComment, reply: ArticleComment?, callback: () -> Unit) {
        val target = reply ?: comment
        val wasSupport = target.isSupport
        val oldCount = target.support_count
        target.isSupport = !target.isSupport
        target.support_count = (target.support_count + if (target.isSupport) 1 else -1).coerceAtLeast(0)
        disposables.add(ApiService.getInstance().praiseComment(target.id).subscribe({
            it.items?.let { answer ->
                target.isSupport = answer.isSupport
                target.support_count = answer.support_count
            }
            listener.onCommentLiked(target)
            callback()
        }, {
            target.isSupport = wasSupport
            target.support_count = oldCount
            listener.onCommentLiked(target)
            ToastUtils.showToast(it.message)
        }))
    }

    /** The menu of [comment], or of its [reply]: copy, and delete for one's own (oper 1) after [title]'s confirm. */
    @JvmOverloads
    fun showMoreMenu(view: View, comment: ArticleComment, reply: ArticleComment? = null, title: String = "删除该评论？") {
        val target = reply ?: comment
        val menu = PopupMenu(activity, view)
        menu.menu.add(0, 1, 0, "复制")
        if (target.oper == 1) menu.menu.add(0, 2, 1, "删除")
        menu.setOnMenuItemClickListener { item ->
            if (item.itemId == 1) {
                val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
                clipboard?.setPrimaryClip(android.content.ClipData.newPlainText(null, target.content))
                ToastUtils.showToast("已复制")
            } else {
                ConfirmDialog.create(activity).setMessage(title).build()
                        .setOnConfirmListener(object : ConfirmDialog.ConfirmListener {
                            override fun ok() = delete(comment, reply)
                        }).show()
            }
            true
        }
        menu.show()
    }

    private fun delete(comment: ArticleComment, reply: ArticleComment?) {
        disposables.add(ApiService.getInstance().deleteComment(comment.id, reply?.id).subscribe({
            listener.onCommentDeleted(comment, reply)
        }, { ToastUtils.showToast(it.message) }))
    }
}
