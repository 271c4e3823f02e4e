package cn.callerio.news.model;

import cn.callerio.news.model.taskcenter.TaskCenterItemInfo;

/** One check-in day: whether it is today, whether it is signed, and what it pays. */
public class Sign {
    public int day;
    public String dates;
    public String is_today;
    public int status;
    public int is_max;
    public String red_packet;
    public Alert alert;
    /** Days from today, set by the check-in strip. */
    public transient int offsetDay;
    private transient boolean doubleReward;

    public int getDay() {
        return day;
    }

    public boolean isToday() {
        return "1".equals(is_today);
    }

    public boolean isSigned() {
        return status == 1;
    }

    public boolean is_max() {
        return is_max == 1;
    }

    public boolean isDoubleReward() {
        return doubleReward;
    }

    public void setDoubleReward(boolean doubleReward) {
        this.doubleReward = doubleReward;
    }

    public Alert getAlert() {
        return alert;
    }

    /** What the day's dialog tells and the task it offers. */
    public static class Alert {
        public String subdesc;
        public String money;
        public TaskCenterItemInfo task;

        public TaskCenterItemInfo getTask() {
            return task;
        }
    }
}
