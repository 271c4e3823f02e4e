package cn.callerio.news.model.taskcenter;

import cn.callerio.news.service.nav.NavInfo;

import java.util.ArrayList;

/**
 * A task of the task center and where it leads. {@code status}: 0 still to do, 1 done and its
 * reward waiting, 2 rewarded; progress is {@code title_num} of {@code title_total}.
 */
public class TaskCenterItemInfo extends NavInfo {
    public int id;
    public String desc = "";
    public String score;
    public String unit;
    public String but;
    public String icon;
    public String event;
    public String status_msg;
    public String diff_num;
    public String title_total;
    public String send_reward_action;
    public String click_param;
    public String localTaskPackage = "";
    public int status;
    public int is_show;
    public int item_type;
    public int click_type;
    public int elementStatus = -1;
    public int v17_newtask_recordnum_no;
    public long countdown;
    public long total_time;
    public long next_time;
    public long trial_time;
    public Integer taskCheckInterval;
    public Integer claimedRewardScore;
    public ArrayList<TaskCenterItemInfo> item_data;
    public ArrayList<TaskCenterItemInfo> list;
    public TaskPromotion promotion;

    public boolean isShowStatus() {
        return is_show == 1;
    }

    public void setTaskPromotion(TaskPromotion promotion) {
        this.promotion = promotion;
    }
}
