package cn.callerio.news.model.event;

import cn.callerio.news.model.ArticleComment;

/** A comment was deleted (reply null), or one of its replies was. */
public class ArticleCommentDeleteEvent {
    public final ArticleComment comment;
    public final ArticleComment reply;

    public ArticleCommentDeleteEvent(ArticleComment comment) {
        this(comment, null);
    }

    public ArticleCommentDeleteEvent(ArticleComment comment, ArticleComment reply) {
        this.comment = comment;
        this.reply = reply;
    }
}
