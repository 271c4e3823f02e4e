package cn.callerio.news.model.home;

/** A hot search entry: a word to search for (shown as name), or a topic page at url. */
public class HotSearchInfo {
    public String word;
    public String name;
    public String url;
    /** 1: a topic, opened at url. */
    public int type;

    public boolean isTopic() {
        return type == 1;
    }
}
