package cn.callerio.news.third.jpush.bean;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * A push message, deep link or WeChat launch as the app routes it: {@code action} picks the
 * screen (0 article, 3 message center, 10 web page, 31-36 home tabs ...) and {@code content}
 * carries its argument.
 */
public class PushBean {
    public int action;
    public String content;
    public String msgId;
    public String push_title;
    public String push_content;
    public int custom_msg_type;
    public int is_ring;
    public int is_vibrate;
    public int show_type;
    /** 0: the target opens without login. */
    public int login_require;
    public long out_time;
    public String invite_code;
    public String scene_id;
    public String sensor;
    public String scheme;
    /** Where the message came from ("inner_push", "outer_push"). */
    public String from;
    /** The raw message it was read from. */
    public String data;
    public transient Bundle dialogTips;

    public boolean isNotLoginRequire() {
        return login_require == 0;
    }

    /** Keeps the raw message and where it came from. */
    public void addData(String data, String from) {
        this.data = data;
        this.from = from;
    }

    /** Reads a message's JSON; null when it is empty or not a message. */
    public static PushBean getData(String json, String from) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            PushBean bean = new Gson().fromJson(json, PushBean.class);
            if (bean != null) {
                bean.addData(json, from);
            }
            return bean;
        } catch (Exception e) {
            return null;
        }
    }
}
