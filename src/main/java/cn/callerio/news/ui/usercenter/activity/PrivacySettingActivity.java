/*
 * Opens the app's privacy settings page, whose one row leads to the system screen of this app's
 * details, where its permissions are granted or revoked.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.TitleBar;
import cn.callerio.news.utils.YouthUtils;
import cn.callerio.news.view.swipeback.app.SwipeBackActivity;

/**
 * 隐私设置: leads to the system's page of the app's permissions.
 */
public class PrivacySettingActivity extends SwipeBackActivity {

    /**
     * Does nothing when no activity is given.
     */
    public static void start(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, PrivacySettingActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        TitleBar titleBar = findViewById(R.id.titlebar_container);
        titleBar.setTitle(R.string.privacy_setting);
        titleBar.setBackListener(v -> finish());
        // The package Uri names this app, so the system opens this app's own detail screen rather
        // than a list of apps; the start goes through YouthUtils.safeStartActivity.
        findViewById(R.id.row_permission).setOnClickListener(v -> YouthUtils.safeStartActivity(this,
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
    }
}
