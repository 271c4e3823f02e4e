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
        /** How many circles an article page gives at most, and how long (seconds) each scroll runs its circle. */
        public int article_max_circle;
        public int article_trigger_duration;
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

    /** How many circles fill the golden egg's progress. */
    public int reward_max_progress_for_egg;
    /** How long (ms) the new user's reward circle takes. */
    public int new_user_circle_time;
    // Drama and short video (video area).
    /** Free episodes at the start of each drama, before the unlock asks. */
    public int free_drama_size;
    /** Episodes that one unlock opens. */
    public int once_unlock_size;
    /** The short-video login banner's text (HTML). */
    public String short_video_unlogin_tip;
    /** Whether the Douyin short-video feed may be used. */
    public boolean isCanUseDouYinSdk;
    /** 1: the Douyin feed shows the app's own draw ads. */
    public int douyin_ad_use_custom;
    /** The least eCPM at which the short-video golden egg is opened by itself. */
    public float small_video_auto_click_min_ecpm;
    /** The least time between two such openings, in seconds. */
    public int small_video_auto_click_time_interval;
    /** The video feed's settings (read by the settings page). */
    public Object video_feed_conf;

    /** The share panel's reward tags on the Moments and friend ways (read by the share dialog). */
    public ShareUiConfig share_ui_config;

    /** The feedback page that the share panel offers; none hides the way (read by the share dialog). */
    public String feedback_url;

    public String getFeedback_url() {
        return feedback_url;
    }

    /** 1 tags a share way with a reward, 0 or none shows no tag. */
    public static class ShareUiConfig {
        public Integer share_moment_label;
        public Integer share_friend_label;
    }
    /** 1: the premium user dialog (PremiumUserDialog) shows, once. */
    public int high_ecmp_2051021_pop_dialog;
}
