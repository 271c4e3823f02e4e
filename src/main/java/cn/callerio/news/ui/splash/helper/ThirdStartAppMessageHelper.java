/*
 * Keeps one pending jump target, a PushBean, and opens the matching screen once an activity can
 * show it. Targets arrive from a push, from a URI with the "sread" scheme, or from a WeChat
 * message, and each goes through onPushArrived. That method stores the bean and posts
 * ThirdStartAppOnlineMessageEvent when HomeActivity is already in the stack. handleLaunch or
 * handlePush later call checkLoginAndOpen, which may first ask for a WeChat login; openTarget then
 * dispatches on the action and clears the bean. The bean lives in one field of the single
 * instance, so a newer arrival replaces one that has not been opened.
 */
package cn.callerio.news.ui.splash.helper;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import cn.callerio.news.MyApp;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.event.EventBus;
import cn.callerio.news.basic.utils.log.YouthLogger;
import cn.callerio.news.config.AppConstants;
import cn.callerio.news.model.Article;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.event.ThirdStartAppOnlineMessageEvent;
import cn.callerio.news.model.login.AbLoginCallBack;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.service.point.sensors.SensorsTracker;
import cn.callerio.news.service.point.sensors.bean.base.SensorImportParam;
import cn.callerio.news.service.webview.X5WebViewFragment;
import cn.callerio.news.third.jpush.bean.PushBean;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity;
import cn.callerio.news.ui.homearticle.dialog.CommonDialog;
import cn.callerio.news.ui.splash.SplashActivity;
import cn.callerio.news.ui.splash.SplashAdActivity;
import cn.callerio.news.ui.splash.SplashEmptyActivity;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.JsonUtils;

import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class ThirdStartAppMessageHelper {
    private static class InstanceHolder {
        private static final ThirdStartAppMessageHelper INSTANCE = new ThirdStartAppMessageHelper();
    }

    public static ThirdStartAppMessageHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Pending target; null means nothing is waiting. Every arrival path sets it, and openTarget or
     * clearPushBean clears it.
     */
    private PushBean pushBean;
    /**
     * Last non-null URI passed to onUriReceived, from which handleScheme reads its query
     * parameters.
     */
    private Uri pendingUri;
    /**
     * Kept so the next handleLaunch can unregister this listener before adding a new one.
     */
    private Utils.ActivityLifecycleCallbacks activityCallback;

    /**
     * Stores the bean even when it is null, which drops any pending target. The event is posted
     * only when the home screen already exists; otherwise the bean waits for handleLaunch.
     */
    public void onPushArrived(PushBean pushBean) {
        this.pushBean = pushBean;
        if (pushBean != null && ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            EventBus.getInstance().post(new ThirdStartAppOnlineMessageEvent());
        }
    }

    /**
     * Replaces the pending bean; a null push clears it and opens nothing.
     */
    public void handlePush(PushBean push, Activity activity) {
        pushBean = push;
        if (this.pushBean != null) {
            checkLoginAndOpen(activity, this.pushBean);
        }
    }

    /**
     * Returns false only when nothing is waiting; otherwise it opens the target or shows the login
     * question, and returns true.
     */
    public boolean handleLaunch(Activity activity) {
        if (pushBean == null) {
            return false;
        }
        SP2Util.putLong("LEVE_TIME", System.currentTimeMillis());
        // On a task-root launch whose target is not a home tab, the target opens over the splash
        // with no transition, and a listener watches activity destruction instead of the splash
        // finishing here.
        if (activity.isTaskRoot() && isNavigable()) {
            checkLoginAndOpen(activity, pushBean);
            activity.overridePendingTransition(0, 0);
            // Drops the listener from an earlier launch so listeners do not pile up.
            ActivityUtils.removeActivityLifecycleCallbacks(activityCallback);
            ActivityUtils.addActivityLifecycleCallbacks(activityCallback = new Utils.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    super.onActivityDestroyed(activity);
                    YouthLogger.debug("ThirdStartAppMessageHelper", "onActivityDestroyed-> activity: " + activity);
                    Activity currentActivity = ActivityUtils.getTopActivity();
                    // Matches once the top activity is SplashEmptyActivity after an activity other
                    // than SplashActivity is destroyed; it unregisters itself first, so
                    // SplashAdActivity starts once per registration.
                    if (currentActivity instanceof SplashEmptyActivity && !(activity instanceof SplashActivity)) {
                        ActivityUtils.removeActivityLifecycleCallbacks(this);
                        SplashAdActivity.start(currentActivity);
                    }
                }
            });
            return true;
        }
        // All other launches, including every home-tab action, open the target and then close the
        // splash.
        checkLoginAndOpen(activity, pushBean);
        if (activity instanceof SplashActivity) {
            activity.finish();
        }
        return true;
    }

    // Actions that open a home tab are not treated as navigable targets
    private boolean isNavigable() {
        if (pushBean == null) {
            return false;
        }
        return pushBean.action != 31
                && pushBean.action != 33
                && pushBean.action != 35
                && pushBean.action != 36;
    }

    public void clearPushBean() {
        pushBean = null;
    }

    /** A push waits to be opened: its login question is up. */
    public boolean hasPushBean() {
        return pushBean != null;
    }


    private void checkLoginAndOpen(Activity activity, PushBean push) {
        // Only a logged-out user whose push needs login sees the dialog. The bean stays set until
        // openTarget runs, so without a confirmed login the target is still pending.
        if (!MyApp.isLogin() && !push.isNotLoginRequire()) {
            CommonDialog.Builder.create(activity).message("前往页面，请先登录").hideTitle().positiveText("前往").onPositiveClick(() -> loginThenOpen(activity, push)).show();
        } else {
            openTarget(activity, push);
        }
    }

    private void loginThenOpen(Activity activity, PushBean push) {
        // The target opens only from onSuccess; no other outcome of the WeChat login opens
        // anything here.
        ZqModel.getLoginModel().wxLogin(new AbLoginCallBack() {
            @Override
            public void onSuccess() {
                openTarget(activity, push);
            }
        });
    }

    private void openTarget(Activity activity, PushBean push) {
        // Example: action 10 opens the content as a web page, 0 opens an article and 31 opens the
        // short-video tab. 37 opens nothing, and any unlisted action opens the home tab.
        switch (push.action) {
            case 3:
                openNativeById(activity, push);
                break;
            case 10:
                openWebPage(activity, push);
                break;
            case 0:
                openArticle(activity, push);
                break;
            case 31:
                HomeActivity.start(activity, HomeActivity.TabId.SHORT_VIDEO);
                break;
            case 32:
                NavHelper.navigate(activity, NavInfo.getNativeInfo("to_hot_feed_page", ""));
                break;
            case 33:
                HomeActivity.start(activity, HomeActivity.TabId.MINE);
                break;
            case 34:
                MoreActivity.start(activity);
                break;
            case 35:
                HomeActivity.start(activity, HomeActivity.TabId.TASK);
                break;
            case 36:
                HomeActivity.start(activity, HomeActivity.TabId.EXTRA);
                break;
            case 37:
                break;
            default:
                HomeActivity.start(activity, HomeActivity.TabId.HOME);
                break;
        }
        // Clears the shared field after every action, including 37 and the cases where the helper
        // below opened nothing.
        clearPushBean();
    }

    private void openArticle(Activity activity, PushBean push) {
        Article article = JsonUtils.fromJson(push.content, Article.class);
        // An article without a signature, or content that does not parse, opens nothing; the bean
        // is still cleared.
        if (article != null && !TextUtils.isEmpty(article.signature)) {
            article.is_read = true;
            article.scene_id = push.scene_id;
            article.msg_id = push.msgId;
            ContentCommonActivity.start(activity, article);
        }
    }

    private void openNativeById(Activity activity, PushBean push) {
        int id = 0;
        try {
            // Empty content gives id 0. Non-numeric content such as "abc" throws, is caught here
            // and also leaves id 0.
            id = !TextUtils.isEmpty(push.content) ? Integer.parseInt(push.content) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        NavHelper.openMessageCenterTab(activity, id);
    }

    private void openWebPage(Context context, PushBean push) {
        if (!URLUtil.isNetworkUrl(push.content)) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("url", push.content);
            bundle.putParcelable(AppConstants.KEY_DIALOG_TIPS, push.dialogTips);
            bundle.putBoolean(AppConstants.KEY_WEB_OPTION, false);
            bundle.putString("from", push.scene_id);
            MoreActivity.startFragment(context, X5WebViewFragment.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onUriReceived(Uri uri) {
        // A null URI is ignored and leaves pendingUri as it was. Any other URI is stored, but only
        // the "sread" scheme is parsed.
        if (uri == null) {
            return;
        }
        pendingUri = uri;
        String scheme = pendingUri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        if ("sread".equals(scheme)) {
            handleScheme(scheme);
        }
    }

    public void onWxMessage(Context context, ShowMessageFromWX.Req req) {
        if (req != null && req.message != null) {
            // messageExt is URL-decoded before it is parsed; a null result still goes to
            // onPushArrived and clears any pending target.
            PushBean pushBean = PushBean.getData(Uri.decode(req.message.messageExt), "outer_push");
            onPushArrived(pushBean);
            if (pushBean != null && !TextUtils.isEmpty(pushBean.sensor)) {
                SensorsTracker.track(new SensorImportParam(pushBean.sensor));
            }
        }
        // The splash starts whenever the home screen is absent, even when req or its message is
        // null.
        if (!ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            SplashActivity.start(context);
        }
    }

    private void handleScheme(String scheme) {
        try {
            // The sensor parameter is tracked before action is checked, so a URI that has a sensor
            // but no action is still tracked.
            String sensor = pendingUri.getQueryParameter("sensor");
            if (!TextUtils.isEmpty(sensor)) {
                SensorsTracker.track(new SensorImportParam(sensor));
            }
            String action = pendingUri.getQueryParameter("action");
            if (TextUtils.isEmpty(action)) {
                return;
            }
            PushBean pushBean = new PushBean();
            pushBean.scheme = scheme;
            // A non-numeric action such as "abc" throws NumberFormatException, which is caught
            // below, so no bean is stored.
            pushBean.action = Integer.parseInt(action);
            String content = pendingUri.getQueryParameter("content");
            if (!TextUtils.isEmpty(content)) {
                pushBean.content = content;
            }
            pushBean.addData(content, "outer_push");
            onPushArrived(pushBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
