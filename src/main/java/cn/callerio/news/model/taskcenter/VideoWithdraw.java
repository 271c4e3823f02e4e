package cn.callerio.news.model.taskcenter;

/** A withdrawal unlocked by watching videos: its amount in coins, its kind and its cash text. */
public class VideoWithdraw {
    public String score;
    public String type;
    public String withdraw_money;
}
