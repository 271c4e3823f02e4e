/*
 * Carries the comment whose praise changed; the final field is fixed at construction.
 */
package cn.callerio.news.model.event;

import cn.callerio.news.model.ArticleComment;

/** A comment's praise changed. */
public class ArticleCommentUpdateEvent {
    public final ArticleComment comment;

    public ArticleCommentUpdateEvent(ArticleComment comment) {
        this.comment = comment;
    }
}
