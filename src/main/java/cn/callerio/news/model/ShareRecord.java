package cn.callerio.news.model;

/** A share made by user uid of content id, through share way type (1 Moments). */
public class ShareRecord {
    public final long uid;
    public final String id;
    public final int type;

    public ShareRecord(long uid, String id, int type) {
        this.uid = uid;
        this.id = id;
        this.type = type;
    }
}
