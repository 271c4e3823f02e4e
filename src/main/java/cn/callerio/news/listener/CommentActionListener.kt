package cn.callerio.news.listener

import cn.callerio.news.model.ArticleComment

/** What a comment screen hears back from [cn.callerio.news.helper.CommentHelper]. */
interface CommentActionListener {
    fun onLoadSuccess(list: ArrayList<ArticleComment>)

    fun onLoadError(e: Throwable)

    fun onCommentLiked(comment: ArticleComment)

    fun onReplyAdded(parentCommentId: String, comment: ArticleComment)

    /** [comment] null: the parent comment itself was deleted. */
    fun onCommentDeleted(parentComment: ArticleComment, comment: ArticleComment?)

    fun onCommentUpdated(comment: ArticleComment)
}
