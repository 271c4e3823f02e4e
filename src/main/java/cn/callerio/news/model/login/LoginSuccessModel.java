package cn.callerio.news.model.login;

import cn.callerio.news.model.UserInfo;

/** What a finished login hands to its callback: the signed-in user. */
public class LoginSuccessModel {
    public final UserInfo user;

    public LoginSuccessModel(UserInfo user) {
        this.user = user;
    }
}
