package cn.callerio.news.model.config;

import cn.callerio.news.model.PositiveReviewPopup;
import cn.callerio.news.service.nav.NavInfo;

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
    /** When the user registered, in epoch seconds. */
    public long register_time;
    /** 1: the home page is drawn in grey; 1: the launcher badge counts pushes; 0: the push SDK stays off. */
    public int is_gray_style;
    public int is_show_badge;
    public int normal_version;
    /** Whether the drama tab shows. */
    public boolean isShowDramaTab;
    /** Minutes that the feed's cached articles are kept. */
    public int feed_cache_time;
    public String withdraw_page_url;
    /** 1: the lite mode, with no task tab and no tab bar; 1: the reward floats are switched on. */
    public int lite_mode;
    public int reward_switch;
    public ShareConfig share_config = new ShareConfig();
    public SystemConfig system_config = new SystemConfig();
    public SplashInfo splash_info = new SplashInfo();
    public UserConfig user_info = new UserConfig();

    public int getFeed_cache_time() {
        return feed_cache_time;
    }

    public String getWithdraw_page_url() {
        return withdraw_page_url;
    }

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

    /** How often and how far apart a day Moments shares count, the share host and its Moments replacement, and 1: a failed Moments share falls back to a friend share. */
    public static class ShareConfig {
        public int share_pyq_times;
        public int share_pyq_interval;
        public int share_fai_share_wxhy;
        public String share_url;
        public String share_pyq_url;
    }

    /** 1: the start clears the whole article cache. */
    public static class SystemConfig {
        public int clear_cache_switch;

        public int getClear_cache_switch() {
            return clear_cache_switch;
        }
    }

    /** Where the reward circle leads when its reward gives no place; none when absent. */
    public static class SplashInfo {
        public NavInfo circle_jump;
    }

    /** 1: the user came through a promotion. */
    public static class UserConfig {
        public int is_promote_user;

        public boolean isPromoteUser() {
            return is_promote_user == 1;
        }
    }

    /** 1: the premium user dialog (PremiumUserDialog) shows, once. */
    public int high_ecmp_2051021_pop_dialog;
}
