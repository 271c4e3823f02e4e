package cn.callerio.news.model;

/** A share way as the share panel shows it, with its prompt label. */
public class ShareViewItem {
    public String enumName;
    public int iconRes;
    public String shareItem;
    public Object prompt;
}
