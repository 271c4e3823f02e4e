package cn.callerio.news.model;

import cn.callerio.news.model.mob.bean.MediaSceneConfig;

/**
 * The new-user bonus float: coins and cash won, the totals, the next step's progress and reward,
 * and whether the daily maximum ({@code max} "1") is reached.
 */
public class BonusComplete {
    public String max;
    public String max_notice;
    public String next_progress;
    public String next_score;
    public String red;
    public String score;
    public String total_red;
    public String total_score;
    public String show_login;
    public VideoAd video_ad;

    /** A reward video offered after the bonus, and the reward actions it reports. */
    public static class VideoAd {
        public String title;
        public String score;
        public String reward_action;
        public String send_reward_action;
        public MediaSceneConfig media_with_scene_config;
    }

    /** A reward shown as a dialog. */
    public static class Toast {
        public String type;
        public String title;
        public String red;
        public String score;
        public String desc;
        public String button;

        public Toast(String type, String title, String red, String score, String desc, String button) {
            this.type = type;
            this.title = title;
            this.red = red;
            this.score = score;
            this.desc = desc;
            this.button = button;
        }
    }

    /** A tip over the reward circle: a text, or a reward with the cash total. */
    public static class CircleTip {
        public String type;
        public String text;
        public String score;
        public String red;
        public String desc;
        public String total_red;

        public CircleTip(String type, String text) {
            this(type, text, null, null, null, null);
        }

        public CircleTip(String type, String text, String score, String red, String desc, String total_red) {
            this.type = type;
            this.text = text;
            this.score = score;
            this.red = red;
            this.desc = desc;
            this.total_red = total_red;
        }
    }
}
