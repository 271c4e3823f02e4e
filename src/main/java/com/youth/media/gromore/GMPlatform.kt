/*
 * Adapts the GroMore ad SDK (TTAdSdk) to the IPlatform contract: initial builds a
 * TTAdConfig.Builder once, caches it, and then, inside runMainThread, either accepts an SDK that
 * already reports ready or calls TTAdSdk.init and start. Success, whether immediate or from start,
 * sets initialSuccess, registers this instance in MobMediaConstants.platforms, clears its flag in
 * platformInitializingMaps and fires up to three callbacks. Each request method checks
 * TTAdSdk.isSdkReady(), then either builds a per-request media object and hands it the params, or
 * answers through requestResultWrapper with no media and an error code and reports an exception
 * event. updateUserCharacteristicValue reuses the cached builder, so it does nothing until initial
 * has created one.
 */
package com.youth.media.gromore

import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

/**
 * GroMore 平台媒体实现层。
 * 主要用于统一初始化并分发具体的媒体实现（目前支持：开屏、信息流、激励视频、插屏、模板、Draw Feed）。
 */
class GMPlatform : IPlatform {

    /**
     * Simple class name used as the tag for every log line and nothing else.
     */
    private val classTarget = GMPlatform::class.java.simpleName

    // 平台初始化成功后的标识
    @Volatile
    override var initialSuccess = false

    // 缓存 SDK 全局配置 Builder，供用户特征更新时复用
    private var builder: TTAdConfig.Builder? = null

    /**
     * "GM" is the key this platform uses in MobMediaConstants.platforms and
     * platformInitializingMaps, and the name passed to both initial callbacks in params.
     */
    override val platformName = "GM"

    override val platformVersion: String
        get() = "6.2.1.7"

    /**
     * The early exit when initialSuccess is already true invokes only platformInitialCallback; the
     * two callbacks held in platformInitialParams are invoked only on the main-thread paths below.
     */
    override fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams,
        platformInitialCallback: ((Boolean) -> Unit)?
    ) {
        MobMediaLogger.e(classTarget, "初始化GroMore广告SDK: ${platformInitialInfo.platformAppId}")

        // 如果平台已经初始化成功，则不再执行初始化
        if (initialSuccess) {
            MobMediaLogger.i(classTarget, "GroMore广告SDK已初始化成功，限制再次初始化: PlatformAppId=${platformInitialInfo.platformAppId}")
            platformInitialCallback?.invoke(true)
            return
        }

        // 构建初始化配置
        if (builder == null) {
            // The builder is created only on the first call, so a later call to initial, for
            // example after a failure, reuses the first appId and settings and ignores the new
            // info and params.
            builder = initialMediaConfig(platformInitialInfo, platformInitialParams)
        }

        // initialMediaConfig never returns null, so this block always runs after the line above.
        builder?.let { config ->
            runMainThread {

                // 关闭转化优化信息上报
                GlobalSetting.setConvOptimizeInfo(hashMapOf("hieib" to false))

                // 已初始化成功则不需重复初始化
                if (TTAdSdk.isSdkReady()) {
                    // This branch does the same steps as success() and then returns before init,
                    // so state and callbacks match whether the SDK was already ready or has just
                    // started.
                    initialSuccess = true
                    MobMediaLogger.e(classTarget, "GroMore广告SDK初始化成功")
                    MobMediaConstants.platforms[platformName] = this@GMPlatform
                    MobMediaConstants.platformInitializingMaps[platformName] = false
                    platformInitialCallback?.invoke(true)
                    platformInitialParams.platformInitialCallback?.invoke(platformName, true)
                    platformInitialParams.innerPlatformInitialCallback?.invoke(platformName, true)
                    return@runMainThread
                }

                // init receives the built config before start is called; start's callback then
                // reports the result.
                TTAdSdk.init(MobMediaConstants.application as Context, config.build())

                // 初始化结果监听
                TTAdSdk.start(object : TTAdSdk.Callback {

                    // initialSuccess is set before any callback runs, so a callback that
                    // immediately requests ads sees the platform as initialised.
                    override fun success() {
                        initialSuccess = true
                        MobMediaLogger.e(classTarget, "GroMore广告SDK初始化成功")
                        MobMediaConstants.platforms[platformName] = this@GMPlatform
                        MobMediaConstants.platformInitializingMaps[platformName] = false
                        platformInitialCallback?.invoke(true)
                        platformInitialParams.platformInitialCallback?.invoke(platformName, true)
                        platformInitialParams.innerPlatformInitialCallback?.invoke(platformName, true)
                    }

                    // Unlike success, the failure path does not register the platform, and it
                    // clears the initializing flag only after the callbacks. A null message is
                    // logged as an empty string, e.g. code 5 with null prints "Code=5, Message=".
                    override fun fail(code: Int, message: String?) {
                        initialSuccess = false
                        MobMediaLogger.e(
                            classTarget, "GroMore广告SDK初始化失败: " +
                                    "Code=$code, Message=${message?.plus("") ?: ""}"
                        )
                        platformInitialCallback?.invoke(false)
                        platformInitialParams.platformInitialCallback?.invoke(platformName, false)
                        platformInitialParams.innerPlatformInitialCallback?.invoke(platformName, false)
                        MobMediaConstants.platformInitializingMaps[platformName] = false
                        // No slot config or request info exists during initialisation, so both are
                        // passed as null.
                        MobMediaReportHelper.reportSlotExceptionEvent(
                            null,
                            null,
                            22001, // GroMore广告SDK初始化失败
                            "GroMore广告SDK初始化失败: " +
                                    "Code=$code, Message=${message?.plus("") ?: ""}"
                        )
                    }
                })
            }
        }
    }

    /**
     * 统一构建 TTAdConfig.Builder。
     * 会将 MobMedia 的配置（Debug、DirectDownload、Multiprocess、CustomController 等）映射到 GroMore 的配置项。
     */
    private fun initialMediaConfig(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams,
    ): TTAdConfig.Builder {
        // debugMode, allowShowNotify and supportMultiProcess come straight from the params;
        // BuilderCustomController receives the whole params object.
        val config = TTAdConfig.Builder()
            // 应用 ID
            .appId(platformInitialInfo.platformAppId)
            .debug(platformInitialParams.debugMode)
            .allowShowNotify(platformInitialParams.allowShowNotify)
            // 启用聚合
            .useMediation(true)
            // 设置为 -1，不显示导航栏
            .titleBarTheme(-1)
            .supportMultiProcess(platformInitialParams.supportMultiProcess)
            // 隐私相关合规配置
            .customController(BuilderCustomController(platformInitialParams))

        // 如果设置过立即下载的网络类型，则也给GroMore设置一下
        if (MobMediaConstants.autoDownloadNetworkType.isNotEmpty()) {
            // The spread operator passes the converted IntArray as varargs, in the same order as
            // the configured types.
            config.directDownloadNetworkType(
                *MobMediaConstants.autoDownloadNetworkType.transformation()
            )
        }

        // 如果设置过用户特征值，则也更新一下
        if (platformInitialParams.userCharacteristicValue.isNotEmpty()) {
            // An empty characteristic string leaves data unset on the builder.
            config.data(platformInitialParams.userCharacteristicValue)
        }

        return config
    }

    /**
     * 将 MobMedia 的网络类型转换为 GroMore 的网络类型，未知类型对应 0。
     */
    private fun IntArray.transformation(): IntArray {
        // The output has the same length and order as the input; the empty branch is not reached
        // from initialMediaConfig, which checks isNotEmpty first.
        return when {
            isEmpty() -> intArrayOf()

            else -> IntArray(size).also { array ->
                var index = 0
                forEach { type ->
                    array[index++] = when (type) {
                        // Worked example: input [1, 5, 9] becomes [2, 1, 0], since 1 maps to 2, 5
                        // to 1, and the unlisted 9 to 0.
                        1 -> 2
                        2 -> 3
                        3 -> 5
                        4 -> 4
                        5 -> 1
                        else -> 0
                    }
                }
            }
        }
    }

    /**
     * 将用户特征值写入缓存的 Builder，并刷新 SDK 全局配置
     */
    override fun updateUserCharacteristicValue(value: String) {
        // An empty value returns without touching the builder or the SDK.
        if (value.isNullOrEmpty()) return
        // The cached builder is changed in place, so the value also stays in any later
        // config.build(), and updateAdConfig pushes the rebuilt config to the running SDK.
        builder?.let { config ->
            config.data(value)
            TTAdSdk.updateAdConfig(config.build())
        }
    }

    /**
     * Splash is the only request type whose media object also receives the activity.
     */
    override fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        // Every request method checks the SDK's own readiness rather than initialSuccess.
        if (TTAdSdk.isSdkReady()) {
            GMSplashMedia(
                mediaRequestParams.activity,
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaSplash(mediaRequestParams)
        } else {
            // The caller gets a result with null media and code 22002, then the same code is
            // reported as a slot exception event.
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    null,
                    22002,
                    "GroMore激励视频广告请求失败，GroMore广告SDK未初始化成功",
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                22002,
                "GroMore广告SDK未初始化成功就请求广告"
            )
        }
    }

    /**
     * Same ready check and failure handling as splash, using GMListFlowMedia.
     */
    override fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        if (TTAdSdk.isSdkReady()) {
            GMListFlowMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaListFlow(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    null,
                    22002,
                    "GroMore激励视频广告请求失败，GroMore广告SDK未初始化成功",
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                22002,
                "GroMore广告SDK未初始化成功就请求广告"
            )
        }
    }

    /**
     * Same ready check and failure handling, using GMRewardVideoMedia.
     */
    override fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        if (TTAdSdk.isSdkReady()) {
            GMRewardVideoMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaRewardVideo(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    null,
                    22002,
                    "GroMore激励视频广告请求失败，GroMore广告SDK未初始化成功",
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                22002,
                "GroMore广告SDK未初始化成功就请求广告"
            )
        }
    }

    /**
     * Same flow, using GMInterstitialMedia; the caller and the report both get the same message.
     */
    override fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        if (TTAdSdk.isSdkReady()) {
            GMInterstitialMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaInterstitial(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    null,
                    22002,
                    "GroMore广告SDK未初始化成功就请求广告",
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                22002,
                "GroMore广告SDK未初始化成功就请求广告"
            )
        }
    }

    /**
     * When the SDK is not ready, this path returns and reports code 21003 with its own message
     * instead of 22002.
     */
    override fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        if (TTAdSdk.isSdkReady()) {
            GMDrawFeedMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaDrawFeed(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    null,
                    21003,
                    "GroMore广告SDK暂不支持Draw信息流广告",
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                21003,
                "GroMore广告SDK暂不支持Draw信息流广告"
            )
        }
    }

    /**
     * Same flow as the interstitial request, using GMTemplateMaterialMedia.
     */
    override fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        if (TTAdSdk.isSdkReady()) {
            GMTemplateMaterialMedia(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo
            ).requestMediaTemplateMaterial(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(
                    null,
                    22002,
                    "GroMore广告SDK未初始化成功就请求广告",
                )
            )
            MobMediaReportHelper.reportSlotExceptionEvent(
                mediaRequestParams.mobSlotConfig,
                mediaRequestParams.mediaRequestInfo,
                22002,
                "GroMore广告SDK未初始化成功就请求广告"
            )
        }
    }

}
