/*
 * Runs the splash-time data chain started from LauncherHelper.initThirdPartySdks. App config loads
 * at once when a user ID exists, or later through InitHelper.runAfterUserReady. Home articles and
 * hot search are refreshed, and device registration runs on a delay. Registration fetches a device
 * ID only when none is stored under preference key 109, then calls countStart. The response may
 * wait for user info before it completes. onAppStart separately refreshes a logged-in user and
 * reports an app update when the stored version differs from the installed one.
 */
package cn.callerio.news.ui.splash.helper;

import android.text.TextUtils;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.utils.YouthThreadUtils;
import cn.callerio.news.basic.utils.log.LogUtils;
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
import io.reactivex.ObservableSource;

import java.util.Map;

public class SplashIniHelper {

    /**
     * The config path depends on whether a user ID exists yet. The other startup steps run right
     * away in either case.
     */
    public static void initSplash() {
        if (!TextUtils.isEmpty(MyApp.getUser().getUserId())) {
            //获取到用户ID，直接初始化AppConfig
            LogUtils.e("SplashIniHelper", "用户ID不为空，Init AppConfigHelper");
            SplashHelper.initAppConfig();
        } else {
            //等待用户ID初始化完成，再初始化AppConfig
            LogUtils.e("SplashIniHelper", "用户ID为空，等待 Init AppConfigHelper");
            InitHelper.runAfterUserReady(SplashIniHelper::onUserIdReady);
        }
        HomeArticleHelper.init();
        //延迟 200ms 异步初始化设备信息
        YouthThreadUtils.execute(SplashIniHelper::initDeviceInfo, 200);
        SplashConfigHelper.init();
        HotSearchHelper.getInstance().refresh();

        HomeArticleRefresher.refresh();
        SplashStartupHelper.init();
    }

    private static void onUserIdReady() {
        LogUtils.e("SplashIniHelper", "获取到用户ID，Init AppConfigHelper");
        // The user-ready path calls initAppConfig with false, unlike the no-argument call used
        // when the ID already exists.
        SplashHelper.initAppConfig(false);
    }

    public static void onAppStart() {
        if (MyApp.isLogin()) {
            UserCenterHelper.refreshUserInfo(null);
        }
        checkAppVersion();
    }

    /**
     * On first run the current version is stored and nothing is reported. For example, a stored
     * "1.5.8" and an installed "1.5.9" store "1.5.9" and send update_id if one is saved.
     */
    private static void checkAppVersion() {
        String versionName = PrefernceUtils.getString(47);
        String appVersoin = PackageUtils.getAppVersoin();
        if (TextUtils.isEmpty(versionName)) {
            versionName = appVersoin;
            PrefernceUtils.setString(47, appVersoin);
        }
        if (!versionName.equals(appVersoin)) {
            PrefernceUtils.setString(47, appVersoin);
            String updateId = SP2Util.getString("update_id");
            if (!TextUtils.isEmpty(updateId)) {
                ApiService.getInstance().appUpdateActive(updateId)
                        .subscribe(SplashIniHelper::onUpdateSuccess, SplashIniHelper::onUpdateError);

            }
        }
    }

    private static void onUpdateError(Throwable throwable) throws Exception {

    }

    private static void onUpdateSuccess(BaseResponseModel models) throws Exception {
    }

    /**
     * A non-empty key 109 skips the network call. Otherwise extractDeviceId stores the fetched ID
     * first, so initSystemConfig reads it from preferences.
     */
    public static void initDeviceInfo() {
        if (!TextUtils.isEmpty(PrefernceUtils.getString(109))) {
            initSystemConfig();
        } else {
            ApiService.getInstance().init(DeviceInfoUtils.DEVICE_ANDROID_ID)
                    .compose(RxSchedulers.io_main())
                    .map(SplashIniHelper::extractDeviceId)
                    .subscribe(SplashIniHelper::onDeviceIdFetched, SplashIniHelper::onDeviceIdError);
        }
    }

    /**
     * 提取设备ID并存储
     */
    private static String extractDeviceId(BaseResponseModel models) throws Exception {
        // Casts the response items to SystemInitModel and writes device_id under key 109 before
        // passing it downstream.
        SystemInitModel data = (SystemInitModel) models.getItems();
        PrefernceUtils.setString(109, data.device_id);
        return data.device_id;
    }

    /**
     * 处理设备ID获取后的逻辑
     */
    private static void onDeviceIdFetched(String s) throws Exception {
        // The emitted ID is unused, because initSystemConfig reads the stored value itself.
        initSystemConfig();
    }

    /**
     * 处理设备ID获取错误
     */
    private static void onDeviceIdError(Throwable throwable) throws Exception {

    }

    /**
     * 初始化系统配置
     */
    private static void initSystemConfig() {
        // Sends the stored device ID, user ID, an empty string, Android ID and IMEI. checkInitFlag
        // decides whether to wait for user info, and SimpleObserver consumes the result.
        ApiService.getInstance()
                .countStart(PrefernceUtils.getString(109), MyApp.getUser().getUserId(),
                        "", DeviceInfoUtils.DEVICE_ANDROID_ID, DeviceInfoUtils.DEVICE_IMEI)
                .compose(RxSchedulers.io_main())
                .flatMap(SplashIniHelper::checkInitFlag)
                .subscribe(new SimpleObserver());
    }

    /**
     * 检查初始化标志，为 "1" 时先等待用户信息
     */
    private static Observable<BaseResponseModel<SystemInitModel>> checkInitFlag(BaseResponseModel<SystemInitModel> models) {
        // A message of "1" delays emitting the response until InitHelper.observeUserInfo emits.
        // Any other message emits it at once.
        if (models.getMessage().equals("1")) {
            return InitHelper.observeUserInfo()
                    .flatMap(userInfoModel -> combineInitResponse(models, userInfoModel));
        }
        return Observable.just(models);
    }

    /**
     * 忽略用户信息，返回原初始化响应
     */
    private static ObservableSource combineInitResponse(BaseResponseModel models, Map map) throws Exception {
        return Observable.just(models);
    }
}
