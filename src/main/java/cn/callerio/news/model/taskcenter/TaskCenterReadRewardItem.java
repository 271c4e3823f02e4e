package cn.callerio.news.model.taskcenter;

/** A reading reward row. */
public class TaskCenterReadRewardItem {
    public String title;
}
