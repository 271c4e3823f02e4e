package cn.callerio.news.model;

/** A searched word with when it was first and last searched. */
public class SearchHistory {
    public String word;
    public int type;
    public long ct;
    public long ut;
}
