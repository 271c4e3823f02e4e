/*
 * Lists the account's bindings as setting rows. The phone row opens the phone binding flow, and
 * both rows' right-hand text is refreshed from the logged-in user each time the page resumes.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.TitleBar;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.view.SettingItemView;
import cn.callerio.news.view.swipeback.app.SwipeBackActivity;

/**
 * 账号管理: the logged-in user's phone and WeChat bindings; tapping the phone row binds a phone.
 */
public class UserManagerActivity extends SwipeBackActivity {

    public static void start(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, UserManagerActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manager);
        TitleBar titleBar = findViewById(R.id.titlebar_container);
        titleBar.setTitle(R.string.account_manage);
        titleBar.setBackListener(v -> finish());
        findViewById(R.id.row_phone).setOnClickListener(v -> BindPhoneFirstActivity.start(this, 1));
    }

    @Override
    protected void onResume() {
        // Done here rather than in onCreate, so coming back from binding a phone shows the new
        // number without reopening the page.
        super.onResume();
        // A number shows only when the user counts as phone-bound and has a non-empty mobile,
        // otherwise 未绑定; WeChat counts as bound only when wx_status is 1.
        UserInfo user = MyApp.getLoginUser();
        ((SettingItemView) findViewById(R.id.row_phone)).setRightText(user.isBindPhone() && !TextUtils.isEmpty(user.mobile) ? user.mobile : "未绑定");
        ((SettingItemView) findViewById(R.id.row_wechat)).setRightText(user.wx_status == 1 ? "已绑定" : "未绑定");
    }
}
