package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/**
 * A little-video watching reward: the next timer, the coins read so far, and the golden egg that
 * the timers build up to.
 */
public class RewardBean {
    public NavInfo circle_jump;
    public int max_littlevideo;
    public int reward_timer_num;
    public String times_title;
    public int complete;
    public int has_timer_reward;
    public int timer_num;
    public int timer_total;
    public int continue_double;
    public int double_left;
    public int is_double;
    public TimerReward timer_reward;
    public String read_score;
    public String score_show;
    public String user_score_title;
    public String user_score_str;
    public String user_score_unit;

    public boolean isDoubleReward() {
        return is_double == 1;
    }

    /** The golden egg that the timers lead to. */
    public static class TimerReward {
        public Integer type;
        public String title;
        public String desc;
        public Integer score;
        public YouthMediaConfig youthMediaConfig;
    }
}
