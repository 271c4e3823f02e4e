package cn.callerio.news.model;

/**
 * The signed-in (or device) user as the server's user endpoints return it and UserUtil stores
 * it: account, balances (score in coins, red_packet in 1/10000 yuan) and login/bind states.
 */
public class UserInfo {
    public String userId;
    public String nickname;
    public String avatar;
    public String mobile;
    /** Coins, as a number string. */
    public String score;
    public int red_packet;
    public int register_days;
    public boolean isSign;
    public int sign_status;
    /** 1 when logged in through WeChat. */
    public int wx_status;
    /** 1 when a phone number is bound (and logged in through it). */
    public int phone_status;
    public int new_red_packet_system;
    public int red_packet_new_user;
    /** 1 for a user that came through a promotion channel. */
    public int promote_channel;
    public String income_url;

    public String getUserId() {
        return userId;
    }

    public boolean isBindPhone() {
        return phone_status == 1;
    }

    public boolean checkPromoteChannel() {
        return promote_channel == 1;
    }
}
