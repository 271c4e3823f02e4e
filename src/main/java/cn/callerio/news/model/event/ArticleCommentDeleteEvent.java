package cn.callerio.news.model.event;

import cn.callerio.news.model.ArticleComment;

/** A comment (or a reply to it) was deleted. */
public class ArticleCommentDeleteEvent {
    public final ArticleComment parent;
    public final ArticleComment reply;

    public ArticleCommentDeleteEvent(ArticleComment parent) {
        this(parent, null);
    }

    public ArticleCommentDeleteEvent(ArticleComment parent, ArticleComment reply) {
        this.parent = parent;
        this.reply = reply;
    }
}
