package cn.callerio.news.ui.homearticle.articledetail

import androidx.fragment.app.Fragment
import cn.callerio.news.model.ArticleComment

/**
 * An article's comment list. A comment detail page opened over it keeps it in step: replies
 * added or removed change the parent's reply count, and praise changes are copied over.
 */
class CommentListFragment : Fragment() {

    val comments = ArrayList<ArticleComment>()

    private fun find(id: String?) = comments.firstOrNull { it.id == id }

    fun addReply(parentCommentId: String, reply: ArticleComment, notify: Boolean) {
        find(parentCommentId)?.let { it.reply_count++ }
    }

    fun removeReply(parent: ArticleComment, reply: ArticleComment?, notify: Boolean) {
        val comment = find(parent.id) ?: return
        if (reply == null) comments.remove(comment) else comment.reply_count = parent.reply_count
    }

    fun updatePraise(comment: ArticleComment, notify: Boolean) {
        find(comment.id)?.let {
            it.isSupport = comment.isSupport
            it.support_count = comment.support_count
        }
    }
}
