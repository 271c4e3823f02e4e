package cn.callerio.news.model.taskcenter;

import cn.callerio.news.model.Sign;
import cn.callerio.news.model.SignUserInfo;
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo;

import java.util.ArrayList;

/**
 * The old task center's head: the week of check-in days, the user's balances and the red packet
 * tasks under the check-in strip.
 */
public class TaskCenterSignInfo {
    public String sign_type;
    public String withdraw_remind;
    public int is_double_task;
    public ArrayList<Sign> sign;
    public SignUserInfo user;
    public ArrayList<TaskCenterItemInfo> red_packet_task = new ArrayList<>();
    public ShareConfig share_red_popup;
    public HttpDialogRewardButtonInfo watch_video_ad_conf;
    public HttpDialogRewardButtonInfo popup_jump_conf;
    /** A newcomer's withdraw that reward videos unlock, while it is offered. */
    public VideoWithdraw video_withdraw;

    public ArrayList<Sign> getSign() {
        return sign;
    }

    public SignUserInfo getUser() {
        return user;
    }

    /** Whether the check-in days pay red packets (the strip shows only then). */
    public boolean isRedpackSign() {
        return "red_packet_sign".equals(sign_type);
    }

    public boolean isCanDoDoubleTask() {
        return is_double_task == 1;
    }

    public ShareConfig getShare_red_popup() {
        return share_red_popup;
    }

    public HttpDialogRewardButtonInfo getWatch_video_ad_conf() {
        return watch_video_ad_conf;
    }

    public HttpDialogRewardButtonInfo getPopup_jump_conf() {
        return popup_jump_conf;
    }
}
