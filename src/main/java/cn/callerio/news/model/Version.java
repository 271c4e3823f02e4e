package cn.callerio.news.model;

/** The newest release of the app and how often its update dialog may show. */
public class Version {
    public String id;
    public String url;
    public String content;
    public int versionCode;
    public int popup_num;
    public int space_day;
}
