/*
 * Wraps the KsAdSDK as an IPlatform: initial configures and starts the SDK, and each request
 * method hands its params to a format-specific media object that performs the load. Two volatile
 * flags, initialSuccess and initialing, are set by the SDK's asynchronous init callback. initial
 * uses them to skip a repeat call, and every request method checks initialSuccess before loading.
 * On success the instance registers itself in MobMediaConstants.platforms under "KS". Any request
 * made before that point gets error 24002 through its own result wrapper.
 */
package com.youth.media.kuaiShou

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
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

/**
 * 快手联盟广告SDK平台
 * */
class KSPlatform: IPlatform{

    /**
     * "KS" is also the key used in MobMediaConstants maps and in the params-level init callback,
     * so these literals must stay in step.
     */
    override val platformName: String
        get() = "KS"

    /**
     * Read from the SDK on every access rather than cached.
     */
    override val platformVersion: String
        get() = KsAdSDK.getSDKVersion()

    /**
     * 记录当前SDK是否成功初始化
     * */
    @Volatile
    override var initialSuccess = false

    /**
     * True from just before KsAdSDK.init until either init callback runs; while true, further
     * initial calls return early.
     */
    @Volatile
    private var initialing = false

    private val classTarget = KSPlatform::class.java.simpleName

    /**
     * Only the initial setup runs synchronously; the outcome arrives later through the
     * KsInitCallback built below.
     */
    override fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams,
        platformInitialCallback: ((Boolean) -> Unit)?
    ) {
        MobMediaLogger.e(classTarget, "初始化快手联盟广告SDK: ${platformInitialInfo.platformAppId}")

        // 防止重复初始化
        if (initialSuccess) {
            MobMediaLogger.i(classTarget, "快手联盟广告SDK已初始化成功，限制再次初始化: PlatformAppId=${platformInitialInfo.platformAppId}")
            // A call after success still gets a positive answer at once, but the params-level
            // callback is not invoked again.
            platformInitialCallback?.invoke(true)
            return
        }

        if(initialing){
            MobMediaLogger.i(classTarget, "快手联盟广告SDK正在初始化，等待SDK初始化成功: PlatformAppId=${platformInitialInfo.platformAppId}")
            // The callback passed to this call is never invoked, so only the first caller's
            // callbacks report the pending result.
            return
        }

        // Set before the SDK is touched so a second call arriving during configuration is turned
        // away.
        initialing = true

        // 构建SDK配置
        val config = SdkConfig.Builder()
            .appId(platformInitialInfo.platformAppId)
            .debug(platformInitialParams.debugMode) // 是否开启debug模式
            .showNotification(platformInitialParams.allowShowNotify) // 可选项，是否允许sdk展示通知栏
            .canReadNearbyWifiList(platformInitialParams.allowUseDevicePrivacyParams) // WIFI列表信息是否可读可选项
            .customController(KSPlatformInitialCustomController(platformInitialParams))
            .setInitCallback(object : KsInitCallback {
                // Registration in the platforms map and clearing of the initializing entry happen
                // before initialSuccess flips, and KsAdSDK.start() is reached only on this success
                // path.
                override fun onSuccess() {
                    (MobMediaConstants.platforms)["KS"] = this@KSPlatform
                    (MobMediaConstants.platformInitializingMaps)["KS"] = false

                    initialing = false
                    initialSuccess = true
                    MobMediaLogger.e(classTarget, "快手联盟广告SDK初始化成功")
                    KsAdSDK.start() // 启动SDK
                    // The direct callback fires before the params-level one, which also receives
                    // the platform key.
                    platformInitialCallback?.invoke(true)
                    platformInitialParams.platformInitialCallback?.invoke("KS", true)
                }

                // Clearing initialing here lets a later initial call retry; initialSuccess is
                // explicitly reset in case it was set.
                override fun onFail(code: Int, message: String?) {
                    initialing = false
                    initialSuccess = false
                    MobMediaLogger.e(classTarget, "快手联盟广告SDK初始化失败: Code=$code, Message=${message?:""}")
                    platformInitialCallback?.invoke(false)
                    (MobMediaConstants.platformInitializingMaps)["KS"] = false
                    // The initializing map entry is cleared after the direct callback but before
                    // the params-level one, the reverse of the success path.
                    platformInitialParams.platformInitialCallback?.invoke("KS", false)

                    // 上报平台SDK初始化异常事件
                    MobMediaReportHelper.reportSlotExceptionEvent(
                        null,
                        null,
                        24001,
                        "快手联盟广告SDK初始化失败: Code=$code, Message=${message?:""}"
                    )
                }
            })
            .build()

        // The limit flags are inverted for the SDK: limitPersonalizedRecommendation = true passes
        // false, meaning personalised ads are disallowed. Both settings are applied before
        // KsAdSDK.init runs.
        if (platformInitialParams.limitPersonalizedRecommendation){
            KsAdSDK.setPersonalRecommend(false) // 设置广告是否允许个性化
        }else{
            KsAdSDK.setPersonalRecommend(true) // 设置广告是否允许个性化
        }

        // Same inversion: limitProgrammaticRecommendation = false passes true.
        if (platformInitialParams.limitProgrammaticRecommendation){
            KsAdSDK.setProgrammaticRecommend(false) // 设置广告是否允许程序化广告推荐
        }else{
            KsAdSDK.setProgrammaticRecommend(true) // 设置广告是否允许程序化广告推荐
        }

        // 初始化SDK
        KsAdSDK.init(MobMediaConstants.application, config)
    }

    /**
     * Unlike the other formats, the splash media also receives the request's activity.
     */
    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        if (initialSuccess){
            val splashMedia = KSSplashMedia(mediaRequestParams.activity, mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            splashMedia.requestMediaSplash(mediaRequestParams)
        }else{
            val platformError = MobMediaRequestResultWrapper(null, 24002, "快手联盟广告SDK未初始化成功就请求广告")
            mediaRequestParams.requestResultWrapper.invoke(platformError)
        }
    }

    /**
     * Follows the same pattern as requestSplash: create the list-flow media from slot config and
     * request info, then let it deliver results through the params.
     */
    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        if (initialSuccess){
            val mediaListFlowMedia = KSListFlowMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            mediaListFlowMedia.requestMediaListFlow(mediaRequestParams)
        }else{
            val platformError = MobMediaRequestResultWrapper(null, 24002, "快手联盟广告SDK未初始化成功就请求广告")
            mediaRequestParams.requestResultWrapper.invoke(platformError)
        }
    }

    /**
     * Reward video uses the same init check and 24002 failure path.
     */
    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        if (initialSuccess){
            val rewardVideoMedia = KSRewardVideoMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            rewardVideoMedia.requestMediaRewardVideo(mediaRequestParams)
        }else{
            val platformError = MobMediaRequestResultWrapper(null, 24002, "快手联盟广告SDK未初始化成功就请求广告")
            mediaRequestParams.requestResultWrapper.invoke(platformError)
        }
    }

    /**
     * Interstitial uses the same init check and 24002 failure path.
     */
    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        if (initialSuccess){
            val interstitialMedia = KSInterstitialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            interstitialMedia.requestMediaInterstitial(mediaRequestParams)
        }else{
            val platformError = MobMediaRequestResultWrapper(null, 24002, "快手联盟广告SDK未初始化成功就请求广告")
            mediaRequestParams.requestResultWrapper.invoke(platformError)
        }
    }

    /**
     * Draw feed uses the same init check and 24002 failure path.
     */
    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        if (initialSuccess){
            val drawFeedMedia = KSDrawFeedMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            drawFeedMedia.requestMediaDrawFeed(mediaRequestParams)
        }else{
            val platformError = MobMediaRequestResultWrapper(null, 24002, "快手联盟广告SDK未初始化成功就请求广告")
            mediaRequestParams.requestResultWrapper.invoke(platformError)
        }
    }

    /**
     * Template material uses the same init check and 24002 failure path.
     */
    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        if (initialSuccess){
            val templateMaterialMedia = KSTemplateMaterialMedia(mediaRequestParams.mobSlotConfig, mediaRequestParams.mediaRequestInfo)
            templateMaterialMedia.requestMediaTemplateMaterial(mediaRequestParams)
        }else{
            val platformError = MobMediaRequestResultWrapper(null, 24002, "快手联盟广告SDK未初始化成功就请求广告")
            mediaRequestParams.requestResultWrapper.invoke(platformError)
        }
    }

    /**
     * Does nothing for this platform; the value is ignored.
     */
    override fun updateUserCharacteristicValue(value: String) {

    }


}
