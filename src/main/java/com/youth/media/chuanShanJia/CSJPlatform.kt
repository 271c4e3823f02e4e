/*
 * Starts the Pangle SDK with mediation turned off and serves its slots through the GroMore media
 * classes. initial builds a TTAdConfig.Builder, keeps it, and then calls init and start on the
 * main thread. start's callback decides the outcome through handleInitialResult, so initialSuccess
 * and the registration change only after the SDK answers. updateUserCharacteristicValue rebuilds
 * the kept builder with new data. Requests go through whenReady, which asks the SDK itself whether
 * it is ready and fails with 23002 otherwise.
 */
package com.youth.media.chuanShanJia

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.youth.media.gromore.BuilderCustomController
import com.youth.media.gromore.GMDrawFeedMedia
import com.youth.media.gromore.GMInterstitialMedia
import com.youth.media.gromore.GMListFlowMedia
import com.youth.media.gromore.GMRewardVideoMedia
import com.youth.media.gromore.GMSplashMedia
import com.youth.media.gromore.GMTemplateMaterialMedia
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

/**
 * Pangle (CSJ) platform: the same SDK as GroMore, started without mediation, so its slots load
 * through the same Pangle media classes.
 */
class CSJPlatform : IPlatform {

    private val classTarget = CSJPlatform::class.java.simpleName

    @Volatile
    override var initialSuccess = false

    override val platformName = "CSJ"

    override val platformVersion = "6.2.1.7"

    /**
     * Kept so that later config updates reuse the same settings; it is null until initial runs.
     */
    private var builder: TTAdConfig.Builder? = null

    override fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams,
        platformInitialCallback: ((Boolean) -> Unit)?
    ) {
        // Location and phone-state access and the OAID are decided by BuilderCustomController,
        // which reads the same initial params.
        val config = TTAdConfig.Builder()
            .appId(platformInitialInfo.platformAppId)
            .debug(platformInitialParams.debugMode)
            .allowShowNotify(platformInitialParams.allowShowNotify)
            .useMediation(false)
            .supportMultiProcess(platformInitialParams.supportMultiProcess)
            .customController(BuilderCustomController(platformInitialParams))
            .also { builder = it }
        // Init and start run on the main thread, so initial can return before the result is known
        // and callers must wait for the callbacks.
        runMainThread {
            TTAdSdk.init(MobMediaConstants.application as Context, config.build())
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() = handleInitialResult(true, platformInitialParams, platformInitialCallback)

                // On failure the callbacks run first, and the exception event with code 23001 is
                // reported after them.
                override fun fail(code: Int, message: String?) {
                    MobMediaLogger.e(classTarget, "穿山甲广告SDK初始化失败: Code=$code, Message=${message ?: ""}")
                    handleInitialResult(false, platformInitialParams, platformInitialCallback)
                    MobMediaReportHelper.reportSlotExceptionEvent(null, null, 23001, "穿山甲广告SDK初始化失败: Code=$code, Message=${message ?: ""}")
                }
            })
        }
    }

    /**
     * Shared by success and failure. It registers the platform only on success and always clears
     * the initializing flag. Then it notifies the direct callback, the parameters' callback and
     * the inner callback, in that order.
     */
    private fun handleInitialResult(success: Boolean, params: PlatformInitialParams, callback: ((Boolean) -> Unit)?) {
        initialSuccess = success
        if (success) MobMediaConstants.platforms[platformName] = this
        MobMediaConstants.platformInitializingMaps[platformName] = false
        callback?.invoke(success)
        params.platformInitialCallback?.invoke(platformName, success)
        params.innerPlatformInitialCallback?.invoke(platformName, success)
    }

    override fun updateUserCharacteristicValue(value: String) {
        // Does nothing before initial has stored a builder.
        val config = builder ?: return
        // The kept builder is rebuilt with the new value as data, so every other setting from
        // initial stays the same.
        TTAdSdk.updateAdConfig(config.data(value).build())
    }

    /** Runs the request when the SDK started; else it fails with 23002. */
    private fun <T> MediaRequestParams<T>.whenReady(request: () -> Unit) {
        // Readiness is read from the SDK, not from initialSuccess, so a start that is still
        // running counts as not ready.
        if (TTAdSdk.isSdkReady()) return request()
        requestResultWrapper(MobMediaRequestResultWrapper(null, 23002, "穿山甲广告SDK未初始化成功就请求广告"))
        // Unlike the BQT platform, this failure is also reported as an exception event with the
        // slot and request info.
        MobMediaReportHelper.reportSlotExceptionEvent(mobSlotConfig, mediaRequestInfo, 23002, "穿山甲广告SDK未初始化成功就请求广告")
    }

    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) = mediaRequestParams.whenReady {
        GMSplashMedia(mediaRequestParams.activity, mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaSplash(mediaRequestParams)
    }

    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) = mediaRequestParams.whenReady {
        GMListFlowMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo).requestMediaListFlow(mediaRequestParams)
    }

    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) = mediaRequestParams.whenReady {
        GMRewardVideoMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo).requestMediaRewardVideo(mediaRequestParams)
    }

    /**
     * GMInterstitialMedia takes its platform name from the slot config, so its events carry
     * whichever platform configured the slot.
     */
    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) = mediaRequestParams.whenReady {
        GMInterstitialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo).requestMediaInterstitial(mediaRequestParams)
    }

    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) = mediaRequestParams.whenReady {
        GMDrawFeedMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo).requestMediaDrawFeed(mediaRequestParams)
    }

    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) = mediaRequestParams.whenReady {
        GMTemplateMaterialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaTemplateMaterial(mediaRequestParams)
    }
}
