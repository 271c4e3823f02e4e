/*
 * A plain field holder that Gson fills (jump_type maps to jumpType) or that the static getInfo
 * factories build, all of them through the eight-argument form. needLogin and isWap test their
 * string flags against "1" exactly, so null, "0" or "true" read as false.
 */
package cn.callerio.news.service.nav;

import cn.callerio.news.model.YouthMediaConfig;
import cn.callerio.news.model.mob.bean.MediaSceneConfig;

import com.google.gson.annotations.SerializedName;

/**
 * Where a tap leads: a native action with its param, or a web page (jump type "1"); whether it
 * needs login, the reward action it reports, and the ad that it may play.
 */
public class NavInfo {
    public String action;
    public String param;
    public String url;
    public String title;
    public String title_num;
    public String reward_action;
    public String is_login;
    @SerializedName("jump_type")
    public String jumpType;
    public YouthMediaConfig youthMediaConfig;
    public MediaSceneConfig mediaSceneConfig;

    public boolean needLogin() {
        return "1".equals(is_login);
    }

    public boolean isWap() {
        return "1".equals(jumpType);
    }

    /**
     * Two seven-argument overloads differ only in their last type, so a caller passing a bare null
     * there must cast it to choose one. This one leaves title_num null.
     */
    public static NavInfo getInfo(String jumpType, String action, String url, String title, String rewardAction, String param, YouthMediaConfig config) {
        return getInfo(jumpType, action, url, title, rewardAction, param, null, config);
    }

    public static NavInfo getInfo(String jumpType, String action, String url, String title, String rewardAction, String param, MediaSceneConfig config) {
        // Both configs are passed as null here, and only mediaSceneConfig is set afterwards, so
        // youthMediaConfig and title_num stay null.
        NavInfo info = getInfo(jumpType, action, url, title, rewardAction, param, null, (YouthMediaConfig) null);
        info.mediaSceneConfig = config;
        return info;
    }

    public static NavInfo getInfo(String jumpType, String action, String url, String title, String rewardAction, String param, String titleNum, YouthMediaConfig config) {
        NavInfo info = new NavInfo();
        info.jumpType = jumpType;
        info.action = action;
        info.url = url;
        info.title = title;
        info.reward_action = rewardAction;
        info.param = param;
        info.title_num = titleNum;
        info.youthMediaConfig = config;
        return info;
    }

    /** A web page. */
    public static NavInfo getWapInfo(String url, String title, String param) {
        // Jump type "1" makes isWap true and leaves action null, so the nav opens the url as a
        // page.
        return getInfo("1", null, url, title, null, param, null, (YouthMediaConfig) null);
    }

    /** A native action. */
    public static NavInfo getNativeInfo(String action) {
        return getNativeInfo(action, null);
    }

    public static NavInfo getNativeInfo(String action, String param) {
        // Jump type "0" makes isWap false, with url, title and the configs all null.
        return getInfo("0", action, null, null, null, param, null, (YouthMediaConfig) null);
    }
}
