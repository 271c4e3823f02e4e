package cn.callerio.news.model.http;

import cn.callerio.news.model.YouthMediaConfig;
import cn.callerio.news.model.mob.bean.MediaSceneConfig;

/**
 * A granted (or offered) reward as the reward requests answer it: coins and cash won, the new
 * totals, the dialog to show, and what the reading circle or golden egg does next.
 */
public class HttpDialogRewardInfo {
    public String action;
    public String dialogType;
    public String score;
    public String red_packet;
    public String withdraw_score;
    public Integer total_red;
    public Integer total_score;
    public String score_show;
    public String score_label;
    public String red_packet_str;
    public String user_score_title;
    public String user_score_str;
    public String user_score_unit;
    public String circle;
    public String last_circle;
    public Integer next_circle_time;
    public Integer next_reward_duration;
    public Integer next_reward_max_progress;
    public int hide_golden_egg;
    public String positionId;
    public String red;
    public String random_red;
    public String bottom_red;
    public Integer random_score;
    public Integer random_score_max;
    public YouthMediaConfig youthMediaConfig;
    public MediaSceneConfig mediaSceneConfig;
}
