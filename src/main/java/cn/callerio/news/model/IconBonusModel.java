package cn.callerio.news.model;

/** The WeChat-icon bonus: what is left today, the totals, and the next reward. */
public class IconBonusModel {
    public String left_num;
    public String red;
    public String score;
    public String total_score;
    public String total_red;
    public String max;
    public String next_red;
    public String next_score;
    public String total_mini_account;
}
