package cn.callerio.news.ui.splash;

import android.app.Activity;

/**
 * A blank page kept under a page that a push opened at launch, so that closing that page leads to
 * the splash (see ThirdStartAppMessageHelper.handleLaunch).
 */
public class SplashEmptyActivity extends Activity {
}
