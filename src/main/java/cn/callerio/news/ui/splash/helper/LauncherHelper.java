/*
 * Starts the app's crash reporting, analytics, push, ad and anti-fraud SDKs and its own modules
 * once the privacy-agreement preference is true, and offers delayed cache cleanup. Bugly and Umeng
 * start on the calling thread. BDConvert waits for device-info collection through a callback
 * field. Most other work is handed to DelayUtils, YouthThreadUtils or SplashHelper.runAsync.
 * Boolean flags stop BDConvert, X5 and the anti-fraud SDK from starting twice. The ad-mediation
 * SDK reports each started platform to onPlatformInitialized, which then starts the features that
 * depend on that platform.
 */
package cn.callerio.news.ui.splash.helper;

import com.blankj.utilcode.util.ProcessUtils;
import com.liulishuo.filedownloader.FileDownloader;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.application.BaseApplication;
import cn.callerio.news.basic.event.EventBus;
import cn.callerio.news.basic.receiver.helper.ReceiverHelper;
import cn.callerio.news.basic.utils.DelayUtils;
import cn.callerio.news.basic.utils.YouthThreadUtils;
import cn.callerio.news.basic.utils.log.LogUtils;
import cn.callerio.news.config.AppConfig;
import cn.callerio.news.config.ConfigKeys;
import cn.callerio.news.mob.cache.ModuleMediaCacheManager;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.helper.ModuleMediaParamsHelper;
import cn.callerio.news.mob.ui.activity.MobOnlineRetaActivity;
import cn.callerio.news.model.event.InitYouthMobMediaEvent;
import cn.callerio.news.service.cache.CacheCleaner;
import cn.callerio.news.service.cache.TimerCleaner;
import cn.callerio.news.service.point.sensors.SensorsTracker;
import cn.callerio.news.service.point.sensors.manager.SensorsManager;
import cn.callerio.news.third.jpush.JPushManager;
import cn.callerio.news.third.sdk.ThirdSdkManager;
import cn.callerio.news.ui.homearticle.articledetail.local.LocalArticleDetailHelper;
import cn.callerio.news.ui.splash.manager.SplashUiHelper;
import cn.callerio.news.utils.DeviceInfoUtils;
import cn.callerio.news.utils.JsonUtils;
import cn.callerio.news.utils.PackageUtils;
import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.utils.X5WebManager;
import cn.callerio.news.utils.YouthUtils;
import cn.callerio.news.utils.old.YouthDateUtils;
import cn.callerio.news.utils.sputils.DebugSpUtils;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;
import com.bytedance.ads.convert.depend.CustomOaidCallback;
import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.ishumei.smantifraud.SmAntiFraud;
import com.kwad.sdk.api.KsAdSDK;
import com.sigmob.windad.WindAds;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.youth.mob.basic.bean.params.PlatformInitialParams;
import com.youth.mob.media.YouthMobMedia;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

/**
 * Holds only static state and static methods, so the init flags are shared by every caller in the
 * process.
 */
public class LauncherHelper {

    /**
     * Shared by startLauncherInit and initSdks. It is volatile so a write on one thread is seen by
     * a check on another.
     */
    private volatile static boolean initStarted;

    /**
     * Not volatile. It is only read and written inside initBDConvertConfig, which runs on
     * YouthThreadUtils.
     */
    private static boolean bdConvertInited;
    private static boolean x5Inited;
    /**
     * Public, so other code can read whether the anti-fraud SDK has been started.
     */
    public volatile static boolean smAntiFraudInited;

    /**
     * Returns at once when isAgreed() is false. Otherwise it runs initSdks(false) only on the first
     * call, which skips the agreement check inside initSdks.
     */
    public static void startLauncherInit() {
        // A false or unset agreement flag leaves initStarted untouched, so a later call can still
        // start the SDKs once the user agrees.
        if (!isAgreed()) {
            return;
        }
        if (initStarted) {
            return;
        }
        initStarted = true;
        initSdks(false);
    }

    /**
     * 初始化各种SDK
     *
     * @param onlyAgreed 为 true 时仅在已同意隐私协议后初始化
     */
    public static void initSdks(boolean onlyAgreed) {
        //隐私协议提示窗口后初始化 这里判断一下隐私协议是否已同意
        if (onlyAgreed && !isAgreed()) {
            // With onlyAgreed false the agreement is not checked, so the caller must already know
            // consent was given.
            return;
        }
        // A later startLauncherInit then finds the SDKs started and does not start them again.
        initStarted = true;
        //初始化Bugly
        initBugly(MyApp.getAppContext());
        //Umeng Init
        initUmeng();

        //【订阅】需要设备信息的三方初始化逻辑会在这里初始化
        DeviceInfoUtils.deviceInfoInitComplete = LauncherHelper::initBDConvert;
        //采集设备信息
        DeviceInfoUtils.initPermissionDeviceInfo(MyApp.getAppContext());

        //部分第三方SDK初始化
        DelayUtils.execute(LauncherHelper::initThirdPartySdks);

        // Queued after initThirdPartySdks on the same DelayUtils. initSmAntiFraud's own flag turns
        // any repeat call into a no-op.
        DelayUtils.execute(LauncherHelper::initAntiFraud);

        //必备的App模块初始化
        initAppModules();
    }

    /**
     * Runs on DelayUtils from initSdks. SplashIniHelper.initSplash starts the splash data chain
     * after the Sensors tracker is set up.
     */
    public static void initThirdPartySdks() {
        SensorsTracker.init(MyApp.getAppContext());
        SensorsManager.init();
        SplashIniHelper.initSplash();
        //极光
        JPushManager.getInstance().init(MyApp.getAppContext());
        ThirdSdkManager.getInstance().init();
        SensorsManager.init();

    }

    public static void initAntiFraud() {
        initSmAntiFraud(MyApp.getAppContext());
    }

    /**
     * Assigned to DeviceInfoUtils.deviceInfoInitComplete before device info is collected. It logs
     * the current IDs and moves the BDConvert setup onto YouthThreadUtils.
     */
    private static void initBDConvert() {
        LogUtils.e("LauncherHelper", " init BDConvert  OAID = " + DeviceInfoUtils.DEVICE_OAID + ", ANDROID_ID = " + DeviceInfoUtils.DEVICE_ANDROID_ID);
        YouthThreadUtils.execute(LauncherHelper::initBDConvertConfig);
    }

    /**
     * Builds a fresh config on every call, but passes it to BDConvert.init only while
     * bdConvertInited is false.
     */
    private static void initBDConvertConfig() {
        BDConvertConfig bdConvertConfig = new BDConvertConfig();
        //自动发送
        bdConvertConfig.setAutoSendLaunchEvent(true);
        bdConvertConfig.setEnableLog(false);
        //是否开启播放会话
        bdConvertConfig.setPlaySessionEnable(true);
        //oaid 使用自己的，关闭 SDK 获取
        bdConvertConfig.setEnableOAID(false);
        // The callback reads DeviceInfoUtils.DEVICE_OAID each time get() is called, not when the
        // config is built. BDConvert therefore sees later updates to the field.
        bdConvertConfig.setCustomOaidCallback(new CustomOaidCallback() {
            @Override
            public String get() {
                LogUtils.e("LauncherHelper", " BDConvert  CustomOaidCallback OAID = " + DeviceInfoUtils.DEVICE_OAID);
                return DeviceInfoUtils.DEVICE_OAID;
            }
        });
        bdConvertConfig.setCustomAndroidIDCallback(new CustomAndroidIDCallback() {
            @Override
            public String get() {
                LogUtils.e("LauncherHelper", "BDConvert  CustomAndroidIDCallback ANDROID_ID = " + DeviceInfoUtils.DEVICE_ANDROID_ID);
                return DeviceInfoUtils.DEVICE_ANDROID_ID;
            }
        });
        if (!bdConvertInited) {
            BDConvert.INSTANCE.init(MyApp.getAppContext(), bdConvertConfig);
        }
        // Set even when init was skipped, so later calls only rebuild and drop the config.
        bdConvertInited = true;
    }

    /**
     * 数美反欺诈初始化
     */
    public static void initSmAntiFraud(Context context) {
        // The flag is set before create runs. If create throws, the exception is only printed and
        // the SDK is not tried again in this process.
        if (smAntiFraudInited) {
            return;
        }
        smAntiFraudInited = true;
        try {
            SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
            option.setChannel(MyApp.getChannel());
            option.setOrganization("YOUR_SM_ORGANIZATION");
            option.setAppId("YOUR_SM_APP_ID");
            option.setPublicKey("MIIDOzCCAiOgAwIBAgIBMDANBgkqhkiG9w0BAQUFADA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wHhcNMTgwMjExMDg0NTIyWhcNMzgwMjA2MDg0NTIyWjA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCkF+2AicVKj7SaHw3dbJt3i6fkL1WfLw1WRqe8r8Cc7qJOshaqNvCzW1qRX6E5H/umtl1Uj99V07uewUFk96xY/+s/GuBnbGoSrcu3OAHDgEGuY5atZo+umIk7LufAif2VUcNGY3nWxGcig20ExO/6nAf/G3Xxo4QL8fBdPG/prOXxSvtJiPls1Qg9zzSgAH+HMCAINMsuJmzDQiTt6Me8k7YHts+jWQF7KF25plITcW1Qmy3Aw8qYjVhbHn8KTAEeuQhmM5RS6KP1Hu71q4DYOWcx44QThSbiAYwG1JQBBwM8XnBfVYMpr6Qi0owibNYoZ/S6xwfRFGB0W1HeG9WfAgMBAAGjUDBOMB0GA1UdDgQWBBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAfBgNVHSMEGDAWgBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQB5MWz1RGFG537rJCtHp+LqxR9iJSFsHiW3ZoLIAeyD0oJ69RcL2gE/TNWmE9zYUkd9TdNtXqxlNPpj1P1/+x781neWnGou/n/XFS82T5S339X3DIjHc/IqOzwnxEOKH2V0NmK9iKgx6H05Q9MMvUXFsL3QK2hDMAVY28roRiC4S1yfJJaA08DfvXZf6cVx1xfWl+ks57+3knkoWap1rjwh1RdGk5ChPbzD0AnAcWTMWRCbjuJnttlmWZnI1I6mhcQUKUEMoj8sR8m11YJ5woscYPsIle/rJOOosuMghczD1vRcg3eLUaWn1A5rsBa82RyxhiuYocEQVX59Hy6v3npT");
            SmAntiFraud.create(context, option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * X5 初始化异步
     */
    public static void initX5Async() {
        // Setup is deferred through DelayUtils, and initX5's flag means repeat calls queue work
        // that returns at once.
        DelayUtils.execute(LauncherHelper::initX5);
    }

    /**
     * 初始化 X5，只执行一次
     */
    private static void initX5() {
        if (x5Inited) {
            return;
        }
        x5Inited = true;
        X5WebManager.getInstance().init(MyApp.getAppContext());
    }

    /**
     * 初始化自己写的一些模块代码
     */
    public static void initAppModules() {
        //FileDownloader 初始化
        FileDownloader.setup(BaseApplication.getApplication());
        //模块媒体配置
        ModuleMediaConfigHelper.initialization();
        // Submitted through SplashHelper.runAsync, so ModuleMediaCacheManager and the calls after
        // it do not wait for the ad SDK.
        initYouthMobMedia();
        //模块媒资缓存
        ModuleMediaCacheManager.initialization();
        ReceiverHelper.register();
        YouthUtils.INSTANCE.init(MyApp.getApplication());
        AppConfig.init();
    }

    /**
     * Called from initSdks before Umeng, so crashes during the rest of startup can be reported.
     */
    private static void initBugly(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(MyApp.getChannel());
        strategy.setAppVersion(ConfigKeys.APP_VERSION);
        // Uploads are allowed only when the current process is the main process.
        strategy.setUploadProcess(ProcessUtils.isMainProcess());
        strategy.setAppPackageName(context.getPackageName());
        //非调试版本关闭 Native 崩溃监控
        if (!MyApp.isDebug()) {
            strategy.setEnableNativeCrashMonitor(false);
        }

        // An empty or null user ID is not registered, so reports from logged-out users carry no
        // user ID.
        String userId = MyApp.getUser().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(context, userId);
        }

        try {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化友盟统计
     */
    private static void initUmeng() {
        try {
            UMConfigure.setLogEnabled(MyApp.isDebug());
            // 1000 * 60 = 60,000 ms is passed as the session continuation time.
            MobclickAgent.setSessionContinueMillis(1000 * 60);
            UMConfigure.init(MyApp.getAppContext(), "YOUR_UMENG_APP_KEY", MyApp.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, ConfigKeys.UMENG_PUSH_SECRET);
        } catch (Exception e) {
            Log.e("init", "initUmengCommon -->" + e.getMessage());
        }
    }

    /**
     * 友盟预初始化
     */
    public static void preInitUmeng() {
        // Only pre-initialises Umeng with the same key and channel. The full UMConfigure.init call
        // happens in initUmeng after agreement.
        UMConfigure.preInit(MyApp.getAppContext(), "YOUR_UMENG_APP_KEY", MyApp.getChannel());
    }

    /**
     * 异步初始化青盟SDK
     */
    public static void initYouthMobMedia() {
        // The method reference defers the whole SDK setup to SplashHelper.runAsync.
        SplashHelper.runAsync(LauncherHelper::initYouthMobMediaSdk);
    }

    /**
     * Skips all setup when SplashHelper.isPureVersion is true. Otherwise it builds
     * PlatformInitialParams from the device IDs, user and channel, then initialises the SDK.
     */
    private static void initYouthMobMediaSdk() {
        if (!SplashHelper.isPureVersion()) {
            LogUtils.e("LauncherHelper", "初始化青盟SDK");
            PlatformInitialParams params = new PlatformInitialParams();
            params.setTestMode(false);
            params.setDebugMode(false);
            params.setOaid(DeviceInfoUtils.DEVICE_OAID);
            params.setImei(DeviceInfoUtils.DEVICE_IMEI);
            params.setAndroidId(DeviceInfoUtils.DEVICE_ANDROID_ID);
            params.setWeChartId("YOUR_WECHAT_APP_ID");
            params.setUserId(UserUtil.getUser().getUserId());
            params.setChannel(MyApp.getChannel());
            params.setLaunchUser(UserUtil.getUser().checkPromoteChannel());
            params.setLandingPageActivity(MobOnlineRetaActivity.class);

            ArrayList<String> ignoreList = new ArrayList<>();
            // The list holds this app's own package name and is passed as the ignore list for
            // media activities.
            ignoreList.add("cn.callerio.news");
            params.setIgnoreMediaActivityPackage(ignoreList);

            params.setAllowUseDevicePrivacyParams(SplashHelper.isAllowDevicePrivacy());
            params.setDelayedShowSplashClose(SplashHelper.isDelayedShowSplashClose());
            // The wifi-only setting gives an empty array. Otherwise the array holds the single
            // value 4.
            params.setAutoDownloadNetworkType(SplashHelper.isAutoDownloadWifiOnly() ? new int[]{} : new int[]{4});
            params.setExtraParams(buildExtraParams());

            params.setPlatformInitialCallback(LauncherHelper::onPlatformInitialized);
            params.setUserCharacteristicValue(ModuleMediaParamsHelper.loadUserCharacteristicValue());

            // The debug preference value is cast to Boolean and unboxed.
            YouthMobMedia.INSTANCE.insertDebugMode((Boolean) DebugSpUtils.INSTANCE.getYOUTH_MOB_MEDIA_DEBUG_MODE().getValue());
            YouthMobMedia.INSTANCE.insertAuditMode(SplashHelper.isPureVersion());
            YouthMobMedia.INSTANCE.insertApplication(MyApp.getAppContext());
            // The three insert calls come first, so the SDK already has debug mode, audit mode and
            // the context when initialize runs.
            YouthMobMedia.INSTANCE.initialize("YOUR_YOUTH_MOB_MEDIA_ID", params);

        } else {
            LogUtils.e("LauncherHelper", "纯净版不初始化青盟SDK");
        }
    }

    /**
     * Invoked by the SDK once per platform with its name. It returns null typed as kotlin Unit to
     * fit the Kotlin callback type.
     */
    private static Unit onPlatformInitialized(String platform, Boolean result) {
        // Only CSJ or GM posts InitYouthMobMediaEvent and starts the drama and splash UI setup. If
        // both are reported, that setup runs twice.
        if (platform.equals("CSJ") || platform.equals("GM")) {
            LogUtils.debug("MyApp", "initialYouthMobMedia platform-> " + platform);
            EventBus.getInstance().post(new InitYouthMobMediaEvent());
            DramaInitHelper.INSTANCE.init(MyApp.getApplication());
            SplashUiHelper.onLauncherInit();
        }

        if (platform.equals("KS")) {
            KsAdSDK.start();
        }

        // Runs for every platform reported, including ones that match neither branch.
        WindAds.sharedAds().setDebugEnable((Boolean) DebugSpUtils.INSTANCE.getYOUTH_MOB_MEDIA_DEBUG_MODE().getValue());

        return null;
    }

    /**
     * Collects version and device identifiers into a HashMap and serialises it with JsonUtils. The
     * key order in the JSON is not fixed.
     */
    public static String buildExtraParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("inner_version", PackageUtils.getInnerVersion());
        map.put("app_version", "1.5.9");
        map.put("partner_sm_device_id_md5", DeviceInfoUtils.getSmMd5());
        map.put("app_device_id", DeviceInfoUtils.getCommonDeviceId());
        // This is the device ID that SplashIniHelper.extractDeviceId stores under preference key
        // 109. It is null until that request has succeeded.
        map.put("partner_device_id", PrefernceUtils.getString(109));
        map.put("oaid", DeviceInfoUtils.DEVICE_OAID);
        return JsonUtils.toJson(map);
    }

    /**
     * Reads preference key 0 with a default of false, so a fresh install counts as not agreed.
     */
    public static boolean isAgreed() {
        return PrefernceUtils.getBoolean(0, false);
    }

    /**
     * 清理本地文章详情数据
     */
    public static void cleanLocalArticleDetail() {
        // LocalArticleDetailHelper.clean runs on DelayUtils, so the caller is not blocked.
        DelayUtils.execute(new Runnable() {
            @Override
            public void run() {
                LocalArticleDetailHelper.clean();
            }
        });
    }

    /**
     * 缓存清除
     */
    public static void cleanCache() {
        cleanCacheAsync();
    }

    /**
     * Uses executeLater rather than execute.
     */
    private static void cleanCacheAsync() {
        DelayUtils.executeLater(LauncherHelper::logCacheCleanup);
    }

    /**
     * Deletes article-detail rows and timer rows older than two cutoffs, then logs how many were
     * removed.
     */
    private static void logCacheCleanup() {
        long now = System.currentTimeMillis();
        //文章详情数据库清理
        int count = CacheCleaner.clearBefore(String.valueOf(!isClearCacheSwitchOn() ? YouthDateUtils.getHotTime(now) - SplashHelper.getAppConfig().getFeed_cache_time() * 60000L : now));
        // With the clear-cache switch on, the cutoff is now, so all rows stamped earlier are
        // cleared. With it off, the cutoff is getHotTime(now) minus feed_cache_time minutes. For
        // example, 30 minutes gives 30 * 60000 = 1,800,000 ms.
        LogUtils.e("LauncherHelper", "文章详情删除数据 count -->" + count);

        //转圈表数据库清理
        int rollCount = TimerCleaner.clearBefore(String.valueOf(now - 72 * 60 * 60 * 1000));
        // The timer cutoff is 72 * 60 * 60 * 1000 = 259,200,000 ms (three days) before now. This
        // product still fits in int arithmetic.
        LogUtils.e("LauncherHelper", "转圈计时器 count -->" + rollCount);
    }

    /**
     * 是否开启清除缓存开关
     */
    public static boolean isClearCacheSwitchOn() {
        //1 开启
        return SplashHelper.getSystemConfig().getClear_cache_switch() == 1;
    }


    /**
     * Turns on the utilcode library's own logger, which is separate from the app's LogUtils.
     */
    public static void enableUtilCodeLog() {
        com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(true);
    }
}
