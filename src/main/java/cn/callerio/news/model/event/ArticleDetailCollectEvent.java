package cn.callerio.news.model.event;

/** The article detail page is asked to collect the article with this id. */
public class ArticleDetailCollectEvent {
    public final String id;

    public ArticleDetailCollectEvent(String id) {
        this.id = id;
    }
}
