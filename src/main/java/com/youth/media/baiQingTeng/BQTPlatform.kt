/*
 * Starts the Baidu ad SDK and then turns each slot request into the matching BQT media object.
 * initial builds the SDK config with the platform app id and records the outcome in
 * initialSuccess. It registers the platform in MobMediaConstants.platforms only on success, clears
 * its initializing flag and notifies both callbacks. Every request method goes through whenReady,
 * which checks initialSuccess. A request made before the start or after a failed start is
 * therefore answered at once with code 25002 and never reaches the SDK.
 */
package com.youth.media.baiQingTeng

import com.baidu.mobads.sdk.api.BDAdConfig
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

/** Baidu (BQT) platform: starts the Baidu SDK and turns slot requests into Baidu ads. */
class BQTPlatform : IPlatform {

    private val classTarget = BQTPlatform::class.java.simpleName

    /**
     * Written by initial and read by request calls that may run on other threads, hence volatile.
     */
    @Volatile
    override var initialSuccess = false

    override val platformName = "BQT"

    override val platformVersion = "stand-in"

    override fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams,
        platformInitialCallback: ((Boolean) -> Unit)?
    ) {
        initialSuccess = try {
            // Any exception while building or starting the config is caught below and turned into
            // a false result.
            BDAdConfig.Builder().setAppsid(platformInitialInfo.platformAppId).build(MobMediaConstants.application).init()
            true
        } catch (e: Exception) {
            MobMediaLogger.e(classTarget, "百青藤广告SDK初始化失败: Exception=$e")
            // The exception event carries no slot or request info, since no slot is involved in
            // starting the SDK.
            MobMediaReportHelper.reportSlotExceptionEvent(null, null, 25001, "百青藤广告SDK初始化失败: Exception=${e.message}")
            false
        }
        // Only a started platform is registered, but the initializing flag is cleared either way
        // so that waiting code sees the start as finished.
        if (initialSuccess) MobMediaConstants.platforms[platformName] = this
        MobMediaConstants.platformInitializingMaps[platformName] = false
        // The direct callback runs before the one carried in the parameters.
        platformInitialCallback?.invoke(initialSuccess)
        platformInitialParams.platformInitialCallback?.invoke(platformName, initialSuccess)
    }

    /**
     * User characteristic values are not passed on to this SDK.
     */
    override fun updateUserCharacteristicValue(value: String) {
    }

    /** Runs the request when the SDK started; else it fails with 25002. */
    private fun <T> MediaRequestParams<T>.whenReady(request: () -> Unit) {
        // The failure goes straight to the request's result wrapper with no media object, and no
        // exception event is reported.
        if (initialSuccess) request() else requestResultWrapper(MobMediaRequestResultWrapper(null, 25002, "百青藤广告SDK未初始化成功就请求广告"))
    }

    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) = mediaRequestParams.whenReady {
        // Splash is the only media here that takes the activity in its constructor; the others
        // read it from the params when they load.
        BQTSplashMedia(mediaRequestParams.activity, mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaSplash(mediaRequestParams)
    }

    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) = mediaRequestParams.whenReady {
        BQTListFlowMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo).requestMediaListFlow(mediaRequestParams)
    }

    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) = mediaRequestParams.whenReady {
        BQTRewardVideoMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo).requestMediaRewardVideo(mediaRequestParams)
    }

    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) = mediaRequestParams.whenReady {
        BQTInterstitialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo).requestMediaInterstitial(mediaRequestParams)
    }

    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) = mediaRequestParams.whenReady {
        BQTDrawFeedMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo).requestMediaDrawFeed(mediaRequestParams)
    }

    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) = mediaRequestParams.whenReady {
        BQTTemplateMaterialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            .requestMediaTemplateMaterial(mediaRequestParams)
    }
}
