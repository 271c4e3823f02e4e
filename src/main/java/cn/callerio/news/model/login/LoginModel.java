package cn.callerio.news.model.login;

import android.app.Activity;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.event.ConfigRefreshEvent;
import cn.callerio.news.basic.event.EventBus;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.ui.usercenter.activity.LoginByWechatActivity;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.wxapi.WXEntryActivity;
import kotlin.Unit;

/**
 * The login: WeChat sign-in through the WeChat SDK and the backend's code login, and the stored user.
 * A finished login is posted as {@link ConfigRefreshEvent} and told to the waiting callback.
 */
public class LoginModel {
    private AbLoginCallBack callBack;

    public void wxLogin() {
        wxLogin(null);
    }

    public void wxLogin(AbLoginCallBack callBack) {
        wxLogin(callBack, "", "", false);
    }

    public void wxLogin(AbLoginCallBack callBack, String sceneId, String loginPosition, boolean silent) {
        if (callBack != null) {
            this.callBack = callBack;
        }
        WXEntryActivity.auth(MyApp.getAppContext(), "login", code -> {
            if (code == null) {
                ToastUtils.showToast("微信授权失败");
            } else {
                ApiService.getInstance().wxLogin(code).subscribe(
                        response -> setUserInfo(response.getItems()),
                        error -> ToastUtils.showToast(error.getMessage()));
            }
            return Unit.INSTANCE;
        });
    }

    public void toWxLoginPage(Activity activity, AbLoginCallBack callBack) {
        toWxLoginPage(activity, callBack, "", "");
    }

    /** Opens the WeChat login page; callBack is told when the login finishes, or at once for a logged-in user. */
    public void toWxLoginPage(Activity activity, AbLoginCallBack callBack, String sceneId, String loginPosition) {
        if (UserUtil.isLogin()) {
            if (callBack != null) {
                callBack.loginSuccess(new LoginSuccessModel(UserUtil.getUser()));
            }
            return;
        }
        if (callBack != null) {
            this.callBack = callBack;
        }
        LoginByWechatActivity.start(activity, "", sceneId, loginPosition);
    }

    /** Stores the user of a finished login and tells the app and the waiting callback. */
    public void setUserInfo(UserInfo userInfo) {
        UserUtil.setUserInfo(userInfo);
        EventBus.getInstance().post(new ConfigRefreshEvent());
        AbLoginCallBack waiting = callBack;
        callBack = null;
        if (waiting != null) {
            waiting.loginSuccess(new LoginSuccessModel(userInfo));
        }
    }

    /** Stores a fresh copy of the signed-in user (the session token stays when the copy has none). */
    public void updateUser(UserInfo userInfo) {
        if (userInfo.token == null) {
            userInfo.token = UserUtil.getUser().token;
        }
        UserUtil.setUserInfo(userInfo);
    }

    public void logout() {
        UserUtil.setUserInfo(null);
    }
}
