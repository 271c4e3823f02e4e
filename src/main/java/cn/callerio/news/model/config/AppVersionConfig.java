package cn.callerio.news.model.config;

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

    /** The read red packet's switches. */
    public static class ReadRed {
        public int read_circle_red;
    }
}
