package cn.callerio.news.model.event;

import cn.callerio.news.model.ArticleComment;

/** A reply was added to a comment. */
public class ArticleCommentInsertEvent {
    public final ArticleComment parent;
    public final ArticleComment reply;

    public ArticleCommentInsertEvent(ArticleComment parent, ArticleComment reply) {
        this.parent = parent;
        this.reply = reply;
    }
}
