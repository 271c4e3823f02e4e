package cn.callerio.news.model.login;

import android.app.Activity;

/** Told when a login started through {@link LoginModel} has succeeded. */
public abstract class AbLoginCallBack {
    protected final Activity activity;

    public AbLoginCallBack() {
        this(null);
    }

    public AbLoginCallBack(Activity activity) {
        this.activity = activity;
    }

    public void loginSuccess(LoginSuccessModel loginSuccessModel) {
        onSuccess();
    }

    public void onSuccess() {
    }
}
