package cn.callerio.news.model.event;

import cn.callerio.news.model.ArticleComment;

/** A comment changed (its praise). */
public class ArticleCommentUpdateEvent {
    public final ArticleComment comment;

    public ArticleCommentUpdateEvent(ArticleComment comment) {
        this.comment = comment;
    }
}
