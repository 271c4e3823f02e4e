/*
 * Starts the network and configuration work launched from the splash screen. init loads the app
 * config at once if a user id exists, or once the user is ready otherwise. It then starts several
 * refreshes and schedules device registration on the UI thread after 200 ms. Registration stores a
 * server-issued device id under preference key 109 and then sends a start report, and that report
 * may wait on a user-info request. delayInit refreshes user info for logged-in users and sends a
 * version activation when the app version changes.
 */
package cn.callerio.news.ui.splash.helper;

import android.text.TextUtils;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.utils.YouthThreadUtils;
import cn.callerio.news.basic.utils.log.YouthLogger;
import cn.callerio.news.helper.InitHelper;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.SystemInitModel;
import cn.callerio.news.network.RxSchedulers;
import cn.callerio.news.network.SimpleObserver;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.ui.homearticle.helper.HomeArticleHelper;
import cn.callerio.news.ui.homearticle.helper.HomeArticleRefresher;
import cn.callerio.news.ui.homearticle.helper.HotSearchHelper;
import cn.callerio.news.utils.DeviceInfoUtils;
import cn.callerio.news.utils.PackageUtils;
import cn.callerio.news.utils.SP2Util;

import com.component.common.core.control.preference.preference.PrefernceUtils;

import io.reactivex.Observable;

public class SplashDataHelper {

    public static final String TAG = "SplashIniHelper";


    public static void init() {
        // With a user id present, the config loads right away. Otherwise the load waits in
        // runAfterUserReady and is then called with false.
        if (!TextUtils.isEmpty(MyApp.getUser().getUserId())) {
            YouthLogger.e(TAG, "用户ID不为空，Init AppConfigHelper");
            SplashHelper.initAppConfig();
        } else {
            YouthLogger.e(TAG, "用户ID为空，等待 Init AppConfigHelper");
            InitHelper.runAfterUserReady(
                    () -> {
                        YouthLogger.e(TAG, "获取到用户ID，Init AppConfigHelper");
                        SplashHelper.initAppConfig(false);
                    }
            );
        }

        //获取置顶文章数据
        HomeArticleHelper.init();
        //注册设备
        YouthThreadUtils.runOnUiThreadDelayed(SplashDataHelper::httpRegisterDeviceID, 200L);
        //初始化 首页提示App
        SplashConfigHelper.init();
        //获取热搜数据
        HotSearchHelper.getInstance().refresh();
        //获取新手引导
        HomeArticleRefresher.refresh();
        //初始化渠道信息
        SplashStartupHelper.init();
    }


    /**
     * 延迟执行的 初始化
     */
    public static void delayInit() {
        //同步用户信息
        if (MyApp.isLogin()) {
            UserCenterHelper.refreshUserInfo(null);
        }
        //发送统计激活信息
        httpSendVersionActive();
    }

    /**
     * 版本更新 激活统计
     */
    private static void httpSendVersionActive() {
        // Key 47 holds the last version name seen. On first run it is seeded with the current
        // version, so a fresh install sends no activation.
        String localVersionName = PrefernceUtils.getString(47);
        String apkVersionPrompt = PackageUtils.getAppVersoin();
        if (TextUtils.isEmpty(localVersionName)) {
            PrefernceUtils.setString(47, apkVersionPrompt);
            localVersionName = apkVersionPrompt;
        }
        // Example: stored version A while running version B stores B and sends one activation. On
        // the next start both match, so nothing is sent.
        if (!localVersionName.equals(apkVersionPrompt)) {
            //版本存在变化 发送激活
            PrefernceUtils.setString(47, apkVersionPrompt);
            String updateId = SP2Util.getString("update_id");
            if (!TextUtils.isEmpty(updateId)) {
                // The activation is sent only when an update_id is stored. Otherwise the version
                // change is just recorded.
                ApiService.Companion.getInstance().appUpdateActive(updateId)
                        .subscribe(additionBaseResponseModel -> {
                        }, throwable -> {
                        });
            }
        }
    }


    /**
     * 注册设备DeviceID
     */
    public static void httpRegisterDeviceID() {
        // A stored device id skips registration and goes straight to the start report.
        if (!TextUtils.isEmpty(PrefernceUtils.getString(109))) {
            httpSendCountStart();
            return;
        }

        // Errors are swallowed, so a failed registration sends no start report. Key 109 stays
        // empty, so the next call registers again.
        ApiService.Companion.getInstance()
                .init(DeviceInfoUtils.DEVICE_ANDROID_ID)
                .compose(RxSchedulers.io_io())
                .map(systemInitModelBaseResponseModel -> {
                    SystemInitModel initModel = systemInitModelBaseResponseModel.getItems();
                    // The id is saved before httpSendCountStart runs, because that method reads it
                    // back from key 109.
                    PrefernceUtils.setString(109, initModel.device_id);
                    return initModel.device_id;
                })
                .subscribe(s -> httpSendCountStart(), throwable -> {
                });
    }


    /**
     * 发送启动
     */
    private static void httpSendCountStart() {
        String pDeviceId = PrefernceUtils.getString(109);
        String userId = MyApp.getUser().getUserId();
        // The response passes through checkAndResetUid before SimpleObserver receives it.
        ApiService.Companion.getInstance().countStart(
                pDeviceId,
                userId,
                "",
                DeviceInfoUtils.DEVICE_ANDROID_ID,
                DeviceInfoUtils.DEVICE_IMEI
        )
                .compose(RxSchedulers.io_io())
                .flatMap(matcher -> checkAndResetUid(matcher))
                .subscribe(new SimpleObserver());
    }


    /**
     * 检查和重置uid
     */
    private static Observable<BaseResponseModel<SystemInitModel>> checkAndResetUid(BaseResponseModel<SystemInitModel> matcher) {
        // When the message is "1", the response is re-emitted for each item that observeUserInfo
        // emits, so the chain waits for that user-info request. Any other message passes the
        // response straight through.
        if (matcher.getMessage().equals("1")) {
            return InitHelper.observeUserInfo()
                    .flatMap(unused -> Observable.just(matcher));
        } else {
            return Observable.just(matcher);
        }
    }
}
