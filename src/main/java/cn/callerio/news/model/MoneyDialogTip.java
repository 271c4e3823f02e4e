package cn.callerio.news.model;

/** A cash tip with the page it opens. */
public class MoneyDialogTip {
    public String title;
    public String url;
}
