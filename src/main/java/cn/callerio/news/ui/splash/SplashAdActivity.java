package cn.callerio.news.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.callerio.news.ui.homearticle.HomeActivity;

/**
 * The splash shown on the way home after a page that a push opened. The splash ad itself is the ad
 * SDK's, which isn't rebuilt here, so this page goes straight on to the home page.
 */
public class SplashAdActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SplashAdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeActivity.start(this);
        finish();
    }
}
