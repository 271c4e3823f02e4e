package cn.callerio.news.model.event;

/** An article was collected. */
public class ArticleDetailCollectEvent {
    public final String id;

    public ArticleDetailCollectEvent(String id) {
        this.id = id;
    }
}
