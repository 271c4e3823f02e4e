package cn.callerio.news.model;

/** The user's balances as the task center shows them: coins, cash and what reading earned. */
public class SignUserInfo {
    public int score;
    public int red_packet;
    public int beread_money;
    public int beread_red;
    public int is_one_withdraw;
    public int is_back_user;
    public Object red_show_data;

    public int getScore() {
        return score;
    }

    public int getRed_packet() {
        return red_packet;
    }

    public int getBeread_money() {
        return beread_money;
    }

    public int getBeread_red() {
        return beread_red;
    }

    /** Whether the user has not withdrawn yet. */
    public boolean isFirstExtract() {
        return is_one_withdraw == 0;
    }

    public int is_back_user() {
        return is_back_user;
    }

    public Object getRed_show_data() {
        return red_show_data;
    }
}
