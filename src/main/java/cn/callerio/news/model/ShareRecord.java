package cn.callerio.news.model;

/** A share that the user made: who, of what, and how many times. */
public class ShareRecord {
    public long uid;
    public String shareId;
    public int count;

    public ShareRecord(long uid, String shareId, int count) {
        this.uid = uid;
        this.shareId = shareId;
        this.count = count;
    }
}
