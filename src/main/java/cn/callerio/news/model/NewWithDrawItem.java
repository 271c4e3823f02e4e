package cn.callerio.news.model;

/** A withdraw amount offered on the withdraw page, with its labels and the task that unlocks it. */
public class NewWithDrawItem {
    public String money;
    public String msg;
    public String label;
    public String icon;
    public String leftTopLabel;
    public String top_title;
    public String bottom_title;
    public String title_total;
    public String title_num;
    public int is_tomorrow;
    public int type;
    public YouthMediaConfig youthMediaConfig;
}
