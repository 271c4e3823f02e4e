package cn.callerio.news.model.login;

import android.app.Activity;

/**
 * Told when a login started through {@link LoginModel} has succeeded. It holds no activity, so the callers'
 * anonymous subclasses open their pages with their own.
 */
public abstract class AbLoginCallBack {

    public AbLoginCallBack() {
    }

    /** The settings page names an activity (null) that nothing reads. */
    public AbLoginCallBack(Activity activity) {
    }

    public void loginSuccess(LoginSuccessModel loginSuccessModel) {
        onSuccess();
    }

    public void onSuccess() {
    }
}
