/*
 * Starts the short-video SDK at most once while an attempt stands, and only when the remote app
 * config allows it and LauncherHelper reports agreement. init builds a privacy config that denies
 * MAC, IMEI, operator, ICCID and Wi-Fi state. It then hands the SDK a listener whose failure
 * callback clears the shared initialized flag. After that it sets the feed-ad config, starts the
 * SDK and sends the ad-ready notice if TTAdSdk has already finished. restart repeats only the
 * start and that notice.
 */
package cn.callerio.news.ui.shortvideo2

import android.app.Application
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.ui.splash.helper.LauncherHelper
import cn.callerio.news.ui.splash.helper.SplashHelper
import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.api.InitializeListener
import com.bytedance.android.dy.sdk.api.SdkInitConfig
import com.bytedance.android.dy.sdk.api.log.DYLogger
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig
import com.bytedance.android.dy.sdk.internal.awemeopen.VideoInitConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

object DouyinSdkInitializer {

    /**
     * This flag is set before the SDK reports its result, so repeated init calls return early
     * while an attempt is pending or has succeeded. Only onInitializeFail resets it.
     */
    private var initialized = false

    fun init(application: Application) {
        val splashBean = SplashHelper.getAppConfig()
        if (!splashBean.isCanUseDouYinSdk) {
            return
        }
        if (!LauncherHelper.isAgreed()) {
            return
        }
        if (initialized) {
            return
        }
        initialized = true
        if (MyApp.isDebug()) {
            DYLogger.openDebugMode()
        }
        val clientKey = "YOUR_DOUYIN_CLIENT_KEY"
        val appid = "YOUR_DOUYIN_APP_ID"
        val version = "1.5.9"
        val channel = MyApp.getChannel()
        val privacyConfig = DYPrivacyConfig.Builder()
            .isCanUseMac(false)
            .isCanUseImei(false)
            .isCanUseOperatorInfo(false)
            .isCanUseIccId(false)
            .isCanUseWifiState(false)
            .build()
        DouYinSDK.getInstance().init(
            SdkInitConfig.Builder(application, clientKey, appid, version, 30L)
                .isDebug(MyApp.isDebug())
                .channel(channel)
                .privacyConfig(privacyConfig)
                .initializeListener(DouyinInitializeListener())
                .build()
        )
        val adConfig = VideoInitConfig.Builder()
            .setFeedDrawAdConfig { shouldUseCustomFeedAd() }
            .build()
        DouYinSDK.getInstance().intVideoConfig(adConfig)
        DouYinSDK.getInstance().registerPluginLoadListener { i, s -> onPluginLoadStatus(i, s) }
        LogUtils.log("DouyinSDKInitUtil", "DouyinSDKInitUtil TTAdSdk isSdkReady " + TTAdSdk.isSdkReady())
        DouYinSDK.getInstance().start()
        // When TTAdSdk has not finished initializing, the notice is skipped here. restart repeats
        // the same check.
        if (TTAdSdk.isInitSuccess()) {
            DouYinSDK.getInstance().notifyTTAdLoadFinished()
        }
    }

    private fun shouldUseCustomFeedAd(): Boolean {
        val splashBean = SplashHelper.getAppConfig()
        // Only the value 1 turns on custom feed ads. 0 or any other value gives false.
        return splashBean.douyin_ad_use_custom == 1
    }

    private fun onPluginLoadStatus(state: Int, msg: String?) {
        LogUtils.log("DouyinSDKInitUtil", "小视频插件加载状态($state,$msg)")
    }


    /**
     * Checks none of init's gates and never calls init. It only starts the SDK again and sends the
     * ad-ready notice if TTAdSdk is initialized.
     */
    fun restart() {
        LogUtils.log("DouyinSDKInitUtil", "DouyinSDKInitUtil restart: ${TTAdSdk.isInitSuccess()}")
        DouYinSDK.getInstance().start()
        if (TTAdSdk.isInitSuccess()) {
            DouYinSDK.getInstance().notifyTTAdLoadFinished()
        }
    }

    /**
     * This is a nested class, not an inner one. It can still write initialized because that flag
     * belongs to the enclosing object.
     */
    class DouyinInitializeListener : InitializeListener {
        override fun onInitializeSuccess() {
            LogUtils.log("DouyinSDKInitUtil", "初始化成功")
        }

        override fun onInitializeFail(code: Int) {
            // Allow a later init call to try again
            initialized = false
            LogUtils.log("DouyinSDKInitUtil", "初始化失败($code)")
        }
    }
}
