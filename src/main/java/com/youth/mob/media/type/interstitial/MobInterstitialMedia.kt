/*
 * Loads an interstitial ad for one position and reports the outcome through the listeners of
 * MobInterstitialMediaBase. First the SDK initialisation state is checked. Next a cached media
 * object for the position is reused if it exists. Otherwise the position strategy config is
 * fetched over the network and handed to MobInterstitialMediaLoader. Whichever path provides the
 * media, its show, click, close, status and reward events are forwarded to this object's
 * listeners, and request success is then reported.
 */
package com.youth.mob.media.type.interstitial

import android.app.Activity
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.dispatcher.loader.MobInterstitialMediaLoader

/**
 * @desc 插屏媒体。
 */
class MobInterstitialMedia(positionId: String) : MobInterstitialMediaBase(positionId) {

    /**
     * Tag used for log messages.
     */
    private val classTarget = MobInterstitialMedia::class.java.simpleName

    /**
     * 加载插屏。
     */
    fun loadInterstitialMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Status 2 and status 0 both fail right away with their own codes. Any other status goes
        // on to loading.
        when {
            YouthMobMedia.initialStatus == 2 -> {
                invokeMediaRequestFailedListener(10012, "聚合广告SDK正在初始化中～")
            }
            YouthMobMedia.initialStatus == 0 -> {
                invokeMediaRequestFailedListener(10013, "聚合广告SDK正在初始化失败～")
                // A failed initialisation is reported first, then a retry is asked for; this
                // request is not repeated.
                YouthMobMedia.checkRetryInitialize()
            }
            else -> {
                // A cache hit reports success at once and skips the network request.
                val localMediaCacheMounting = checkLocalMobMediaCache()
                if (!localMediaCacheMounting) {
                    requestMobMediaPositionConfig(activity, slotRequestParams)
                }
            }
        }
    }

    /**
     * 检查本地媒体缓存。
     */
    private fun checkLocalMobMediaCache(): Boolean {
        val localMediaCache = MobMediaCacheManager.checkMobMediaCache(positionId)
        // A cached entry of another media type is ignored, and loading falls through to the
        // network request.
        if (localMediaCache != null && localMediaCache is IInterstitialMedia) {
            interstitialMedia = localMediaCache
            // The same forwarding is wired on both paths, so callers see identical events whether
            // the media came from cache or from the loader.
            interstitialMedia?.setMediaShowListener {
                invokeMediaShowListener()
            }
            interstitialMedia?.setMediaClickListener {
                invokeMediaClickListener()
            }
            interstitialMedia?.setMediaCloseListener {
                invokeMediaCloseListener()
            }
            interstitialMedia?.setMediaStatusListener {
                invokeMediaStatusListener(it)
            }
            interstitialMedia?.setMediaPromotionRewardListener { awardType, awardAmount ->
                invokeMediaPromotionRewardListener(awardType, awardAmount)
            }
            // Success is reported only after all listeners are attached, so events raised during
            // success handling are not lost.
            invokeMediaRequestSuccessListener()
            return true
        }
        return false
    }

    /**
     * 请求广告位策略配置。
     */
    private fun requestMobMediaPositionConfig(activity: Activity, slotRequestParams: SlotRequestParams) {
        // The first lambda handles failure and the second receives the parsed MobPositionConfig.
        MobMediaNetworkManager.requestPositionConfig(positionId, {
            MobMediaLogger.e(classTarget, "请求星河广告位策略配置异常: Message=${it}")
            // Failure is posted to the main thread so that the failure listener runs there.
            runMainThread {
                invokeMediaRequestFailedListener(-1, it)
            }
        }, {
            // A mixed-mode config only produces a warning, and the interstitial load still
            // continues with it.
            if (it.mixedMediaType) {
                MobMediaLogger.w(classTarget, "当前广告位策略为混合模式配置，请使用MobMixedMedia请求该广告位。")
            }
            requestInterstitialMedia(activity, it, slotRequestParams)
        })
    }

    /**
     * 请求插屏媒体。
     */
    private fun requestInterstitialMedia(activity: Activity, mobPositionConfig: MobPositionConfig, slotRequestParams: SlotRequestParams) {
        // The loader gets a MobPositionLog built from the same config and runs the config's
        // tactics with the caller's slot parameters. The result arrives through the callback.
        MobInterstitialMediaLoader(activity, mobPositionConfig, MobPositionLog(mobPositionConfig), object : IMobMediaCallback<IInterstitialMedia> {
            override fun mediaRequestFailed(code: Int, message: String) {
                invokeMediaRequestFailedListener(code, message)
            }

            override fun mediaRequestSuccess(result: IInterstitialMedia) {
                // The result is stored in the base-class field, replacing any earlier media,
                // before the listeners are wired and success is reported.
                interstitialMedia = result
                interstitialMedia?.setMediaShowListener {
                    invokeMediaShowListener()
                }
                interstitialMedia?.setMediaClickListener {
                    invokeMediaClickListener()
                }
                interstitialMedia?.setMediaCloseListener {
                    invokeMediaCloseListener()
                }
                interstitialMedia?.setMediaStatusListener {
                    invokeMediaStatusListener(it)
                }
                interstitialMedia?.setMediaPromotionRewardListener { awardType, awardAmount ->
                    invokeMediaPromotionRewardListener(awardType, awardAmount)
                }
                invokeMediaRequestSuccessListener()
            }
        }).handleMobTacticsConfigs(slotRequestParams)
    }

}
