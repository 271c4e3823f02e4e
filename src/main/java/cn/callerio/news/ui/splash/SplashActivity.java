package cn.callerio.news.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.callerio.news.R;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.splash.helper.SplashHelper;
import cn.callerio.news.ui.splash.helper.ThirdStartAppMessageHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.component.common.core.control.preference.preference.PrefernceUtils;

/**
 * The launcher. Asks once for the user agreement, then runs the start-up (LauncherHelper) and
 * opens the page that a push or deep link names (a guest is asked to log in first); the home page follows the
 * splash ad (SplashAdActivity).
 */
public class SplashActivity extends AppCompatActivity implements DialogInterface.OnCancelListener {
    private boolean targetOpened;
    /** A link that came while home runs: home opens its target, and this page only closes. */
    private boolean linkToRunningHome;
    /** A page was started from here (the one that the push or link names). */
    private boolean pageStarted;

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashHelper.setSplashShowing(true);
        SplashHelper.setRedirectPending(getIntent().getData() != null);
        linkToRunningHome = getIntent().getData() != null && ActivityUtils.isActivityExistsInStack(HomeActivity.class);
        ThirdStartAppMessageHelper.getInstance().onUriReceived(getIntent().getData());
        if (LauncherHelper.isAgreed()) {
            launch();
            return;
        }
        setContentView(R.layout.activity_splash);
        findViewById(R.id.splash_agree).setOnClickListener(v -> {
            PrefernceUtils.setBoolean(0, true);
            launch();
        });
        findViewById(R.id.splash_disagree).setOnClickListener(v -> finish());
    }

    private void launch() {
        LauncherHelper.initSdks(true);
        SplashHelper.setRedirectPending(false);
        ThirdStartAppMessageHelper helper = ThirdStartAppMessageHelper.getInstance();
        if (helper.handleLaunch(this) && (pageStarted || isFinishing() || helper.hasPushBean())) {
            // The pushed page is open above this one, or opens there after the login that its question
            // asks for; the splash ad and home follow when it closes. A link that opens nothing goes on to them now.
            targetOpened = !isFinishing();
            SplashHelper.setRedirecting(targetOpened);
            return;
        }
        if (!linkToRunningHome) {
            SplashAdActivity.start(this);
        }
        finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        pageStarted = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    /** The login question declined: on to the splash ad and home, as a link that opens nothing. */
    @Override
    public void onCancel(DialogInterface dialog) {
        ThirdStartAppMessageHelper.getInstance().clearPushBean();
        SplashHelper.setRedirecting(false);
        SplashAdActivity.start(this);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from WeChat's login for the question, the page is not open yet.
        if (targetOpened && pageStarted) {
            SplashHelper.setRedirecting(false);
            SplashAdActivity.start(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SplashHelper.setSplashShowing(false);
    }
}
