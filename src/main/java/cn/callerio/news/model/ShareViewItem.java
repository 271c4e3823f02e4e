package cn.callerio.news.model;

/** One entry of the share panel: the ShareEnum's name, its icon and label, and a prompt label res (0 none). */
public class ShareViewItem {
    public String enumName;
    public int iconRes;
    public String shareItem;
    public int prompt;
}
