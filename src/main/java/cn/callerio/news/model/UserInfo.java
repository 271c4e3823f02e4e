package cn.callerio.news.model;

/**
 * The signed-in user as the backend answers it: identity and session token, coins ({@code score})
 * and cash ({@code red_packet}, in ten-thousandths of a yuan), check-in and binding states.
 */
public class UserInfo {
    public String userId;
    public String token;
    public String nickname;
    public String avatar;
    public String mobile;
    public String score;
    public String income_url;
    public int red_packet;
    public int register_days;
    public int sign_status;
    public int wx_status;
    public int phone_status;
    public int new_red_packet_system;
    public int red_packet_new_user;

    public String getUserId() {
        return userId;
    }

    /** Whether the user has checked in today. */
    public boolean isSign() {
        return sign_status == 1;
    }

    public boolean isBindPhone() {
        return phone_status == 1;
    }

    /** Whether the user came in on the launch that registered them, that is on their first day. */
    public boolean checkPromoteChannel() {
        return register_days == 0;
    }
}
