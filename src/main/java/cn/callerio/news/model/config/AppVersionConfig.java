package cn.callerio.news.model.config;

import cn.callerio.news.model.PositiveReviewPopup;

/**
 * The backend's app config as the reward floats read it: whose it is and whether they just
 * registered, the drama reward timer (seconds), and the read red packet and golden egg circle
 * switches (1 on).
 */
public class AppVersionConfig {
    public String user_id;
    public int is_register;
    public int drama_reward_timer_num;
    public int golden_egg_circle;
    public ReadRed read_red = new ReadRed();
    /** The task center's popup, its calendar sign reminder and the store review offer; none when absent. */
    public TaskCenterPopup task_center_popup;
    public CalenderEvent calender_event;
    public PositiveReviewPopup positive_review_popup;
    /** How often a day, and how many seconds apart, the task center tells of balance changes. */
    public int task_account_change_count;
    public int task_account_change_interval;
    /** 1: the daily treasure box always opens through its dialog. */
    public int task_box_reward_use_ecpm;
    /** The new-user red packet's amount as its pop-up shows it. */
    public String new_user_red_popup;
    /** 1: the user is in the task center login dialog's test group; 1: that dialog is on; 1: logged-out taps get the login guide. */
    public int task_login_experiment;
    public int task_login_dialog;
    public int login_guide;

    public TaskCenterPopup getTask_center_popup() {
        return task_center_popup;
    }

    public int getTask_account_change_count() {
        return task_account_change_count;
    }

    public int getTask_account_change_interval() {
        return task_account_change_interval;
    }

    public int getTask_box_reward_use_ecpm() {
        return task_box_reward_use_ecpm;
    }

    /** The read red packet's switches. */
    public static class ReadRed {
        public int read_circle_red;
    }

    // Drama and short video (video area).
    /** Free episodes at the start of each drama, before the unlock asks. */
    public int free_drama_size;
    /** Episodes that one unlock opens. */
    public int once_unlock_size;
    /** The short-video login banner's text (HTML). */
    public String short_video_unlogin_tip;
    /** The user's registration time, in seconds. */
    public long register_time;
    /** Whether the Douyin short-video feed may be used. */
    public boolean isCanUseDouYinSdk;
    /** 1: the Douyin feed shows the app's own draw ads. */
    public int douyin_ad_use_custom;
    /** The least eCPM at which the short-video golden egg is opened by itself. */
    public float small_video_auto_click_min_ecpm;
    /** The least time between two such openings, in seconds. */
    public int small_video_auto_click_time_interval;
}
