package cn.callerio.news.model;

/** One stored search word: type 0 for article search; ct and ut are creation and last use times (ms). */
public class SearchHistory {
    public String word;
    public int type;
    public long ct;
    public long ut;
}
