/*
 * Pairs the parent comment with the reply added to it; both are fixed at construction and never
 * change.
 */
package cn.callerio.news.model.event;

import cn.callerio.news.model.ArticleComment;

/** A reply was added to a comment. */
public class ArticleCommentInsertEvent {
    public final ArticleComment comment;
    public final ArticleComment reply;

    public ArticleCommentInsertEvent(ArticleComment comment, ArticleComment reply) {
        this.comment = comment;
        this.reply = reply;
    }
}
