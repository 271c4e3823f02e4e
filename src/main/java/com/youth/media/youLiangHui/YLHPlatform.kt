/*
 * Adapts the YLH ad SDK (GDTAdSdk) to the IPlatform contract used by the mediation layer. initial
 * applies privacy and personalization switches to GlobalSetting, then runs the SDK's two-step
 * init. The start listener records success in initialSuccess, registers this instance in
 * MobMediaConstants.platforms, clears the initializing flag, and notifies both the direct callback
 * and the one carried in the params. Once initialSuccess is true, repeat calls skip all setup and
 * report success at once. Each request method builds a new YLH media object from the request's
 * slot config and request info and hands it the whole params to run the load.
 */
package com.youth.media.youLiangHui

import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.SDKStatus
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

class YLHPlatform : IPlatform {

    /** 类目标 */
    private val classTarget = YLHPlatform::class.java.simpleName

    /**
     * Written from the SDK start listener and read at the top of initial; Volatile lets a value
     * set in the listener be seen by a later call on another thread.
     */
    @Volatile
    override var initialSuccess: Boolean = false

    override val platformName: String = "YLH"

    /**
     * Read from the integrated SDK on every access rather than stored, so it always reflects the
     * SDK build that is linked.
     */
    override val platformVersion: String
        get() {
            return SDKStatus.getIntegrationSDKVersion()
        }

    override fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams,
        platformInitialCallback: ((Boolean) -> Unit)?
    ) {

        // 输出日志
        MobMediaLogger.e(
            classTarget,
            "初始化优量汇SDK: ${platformInitialInfo.platformAppId}"
        )

        // On this repeat-init path only the direct callback gets true;
        // platformInitialParams.platformInitialCallback is not invoked here.
        if (initialSuccess) {
            MobMediaLogger.i(
                classTarget,
                "优量汇广告SDK已初始化成功，限制再次初始化: PlatformAppId=${platformInitialInfo.platformAppId}"
            )
            platformInitialCallback?.invoke(true)
            return
        }

        // 处理隐私问题
        if (platformInitialParams.allowUseDevicePrivacyParams) {
            // 设置是否允许 SDK 采集设备 ID、Android ID 等
            GlobalSetting.setAgreeReadDeviceId(true)
            GlobalSetting.setAgreeReadAndroidId(true)
            GlobalSetting.setAgreePrivacyStrategy(true)
            GlobalSetting.setEnableCollectAppInstallStatus(true)

            // 设置是否允许 SDK 采集的隐私字段
            GlobalSetting.setAgreeReadPrivacyInfo(
                hashMapOf(
                    "cell_id" to true,
                    "mac_address" to true,
                    "device_id" to true,
                    "android_id" to true,
                    "oaid" to true
                )
            )
            // Every switch in this branch is true only when allowUseDevicePrivacyParams is set,
            // and the else branch writes false to the same settings and keys, so a later run never
            // inherits an earlier consent value.
            GlobalSetting.setConvOptimizeInfo(
                hashMapOf(
                    "hieib" to true,
                    "soate" to true
                )
            )
        } else {
            // 设置是否允许 SDK 采集设备 ID、Android ID 等
            GlobalSetting.setAgreeReadDeviceId(false)
            GlobalSetting.setAgreeReadAndroidId(false)
            GlobalSetting.setAgreePrivacyStrategy(false)
            GlobalSetting.setEnableCollectAppInstallStatus(false)

            // 设置是否允许 SDK 采集的隐私字段
            GlobalSetting.setAgreeReadPrivacyInfo(
                hashMapOf(
                    "cell_id" to false,
                    "mac_address" to false,
                    "device_id" to false,
                    "android_id" to false,
                    "oaid" to false
                )
            )
            GlobalSetting.setConvOptimizeInfo(
                hashMapOf(
                    "hieib" to false,
                    "soate" to false
                )
            )
        }

        // 设置是否允许广告个性化
        // 设置个性化推荐开关
        if (platformInitialParams.limitPersonalizedRecommendation) {
            // A true limitPersonalizedRecommendation passes 1 and false passes 0; the state is
            // applied on every non-repeat init, before the SDK starts.
            GlobalSetting.setPersonalizedState(1)
        } else {
            GlobalSetting.setPersonalizedState(0)
        }

        // 初始化SDK
        GDTAdSdk.initWithoutStart(
            MobMediaConstants.application,
            platformInitialInfo.platformAppId
        )
        // Init is split: initWithoutStart registers the application and app ID after the settings
        // above are applied, and start reports its outcome only through this listener, so initial
        // returns before success or failure is known.
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {

            override fun onStartSuccess() {
                MobMediaLogger.v(
                    classTarget,
                    "优量汇广告SDK初始化成功"
                )
                // The flag and registry entry are set before any callback fires, so a callback
                // that immediately requests ads finds YLH registered, and a later initial call
                // short-circuits.
                initialSuccess = true
                MobMediaConstants.platforms["YLH"] = this@YLHPlatform
                MobMediaConstants.platformInitializingMaps["YLH"] = false
                platformInitialCallback?.invoke(true)
                platformInitialParams.platformInitialCallback?.invoke(
                    "YLH",
                    true
                )
            }

            // On failure the instance is not added to MobMediaConstants.platforms and
            // initialSuccess is false, so the next initial call runs the full setup again.
            override fun onStartFailed(e: Exception?) {
                MobMediaLogger.e(
                    classTarget,
                    "优量汇广告SDK初始化失败: Exception=$e"
                )
                initialSuccess = false
                // Cleared as the other platforms do, so a later start tries YLH again.
                MobMediaConstants.platformInitializingMaps["YLH"] = false
                platformInitialCallback?.invoke(false)

                e?.printStackTrace()
                platformInitialParams.platformInitialCallback?.invoke(
                    "YLH",
                    false
                )
                // Reported with null request IDs because no ad request exists at init time; a null
                // exception or message puts "Unknown" in the text.
                MobMediaReportHelper.reportSlotExceptionEvent(
                    sdkOuterMediaRequestId = null,
                    innerMediaRequestId = null,
                    errorCode = 26001,
                    errorMessage = "优量汇广告SDK初始化失败: Exception=${e?.message ?: "Unknown"}"
                )
            }
        })
    }

    /**
     * Splash is the only format here that passes the activity to its media object; like every
     * request method in this class it creates a fresh media object per call, so no ad state is
     * shared between requests.
     */
    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        YLHSplashMedia(
            activity = mediaRequestParams.activity,
            mobSlotConfig = mediaRequestParams.mobSlotConfig,
            mediaRequestInfo = mediaRequestParams.mediaRequestInfo
        ).requestMediaSplash(
            mediaRequestParams = mediaRequestParams
        )
    }

    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        YLHListFlowMedia(
            mobSlotConfig = mediaRequestParams.mobSlotConfig,
            mediaRequestInfo = mediaRequestParams.mediaRequestInfo
        ).requestMediaListFlow(
            mediaRequestParams = mediaRequestParams
        )
    }

    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        return YLHRewardVideoMedia(
            mobSlotConfig = mediaRequestParams.mobSlotConfig,
            mediaRequestInfo = mediaRequestParams.mediaRequestInfo
        ).requestMediaRewardVideo(
            mediaRequestParams = mediaRequestParams
        )
    }

    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        return YLHInterstitialMedia(
            mobSlotConfig = mediaRequestParams.mobSlotConfig,
            mediaRequestInfo = mediaRequestParams.mediaRequestInfo
        ).requestMediaInterstitial(
            mediaRequestParams = mediaRequestParams
        )
    }


    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        YLHDrawFeedMedia(
            mobSlotConfig = mediaRequestParams.mobSlotConfig,
            mediaRequestInfo = mediaRequestParams.mediaRequestInfo
        ).requestMediaDrawFeed(
            mediaRequestParams = mediaRequestParams
        )
    }

    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        YLHTemplateMaterialMedia(
            mobSlotConfig = mediaRequestParams.mobSlotConfig,
            mediaRequestInfo = mediaRequestParams.mediaRequestInfo
        ).requestMediaTemplateMaterial(
            mediaRequestParams = mediaRequestParams
        )
    }

    override fun updateUserCharacteristicValue(value: String) {
        // 无逻辑
    }
}
