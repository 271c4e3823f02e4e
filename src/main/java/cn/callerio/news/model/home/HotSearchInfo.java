package cn.callerio.news.model.home;

/** A hot search word, or a topic page ({@code type} 1) with its url. */
public class HotSearchInfo {
    public String word;
    public String name;
    public String url;
    public int type;

    public boolean isTopic() {
        return type == 1;
    }
}
