/*
 * Loads an ad of whatever type a position's strategy yields for one position ID, and relays that
 * ad's events to the listeners kept by MobMixedMediaBase. loadMixedMedia first checks the SDK's
 * initialization status. It then tries an ad held in the in-memory cache, and only on a miss does
 * it fetch the position's strategy config over the network and hand it to MobMixedMediaLoader. On
 * either path the resulting IMob is stored in mixedMedia, and its show, click, close and status
 * callbacks are rewired to the invoke* methods before the request-success listener fires. Callers
 * therefore see one event surface whatever the concrete ad type.
 */
package com.youth.mob.media.type.mixed

import android.app.Activity
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.dispatcher.loader.MobMixedMediaLoader

/**
 * 混合广告位。
 * 1.根据开发者配置的广告位 ID，请求对应广告位策略信息，并据此加载生成广告对象。
 * 2.负责广告加载成功、加载失败、广告展示、广告点击、广告关闭等事件状态的流转处理。
 */
class MobMixedMedia(positionId: String) : MobMixedMediaBase(positionId) {
    /**
     * Simple class name used as the log tag for every MobMediaLogger call here.
     */
    private val classTarget = MobMixedMedia::class.java.simpleName
    /**
     * Status 2 is reported as "still initializing" (code 10012) and status 0 as "initialization
     * failed" (code 10013); both return without loading. Any other status continues to the cache
     * and then the network.
     */
    fun loadMixedMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        if (YouthMobMedia.initialStatus == 2) {
            invokeMediaRequestFailedListener(10012, "聚合广告SDK正在初始化中～")
            return
        }
        if (YouthMobMedia.initialStatus == 0) {
            invokeMediaRequestFailedListener(10013, "聚合广告SDK正在初始化失败～")
            // Only the failed state triggers a retry of initialization, and this call still
            // reports failure, so the caller must call loadMixedMedia again later.
            YouthMobMedia.checkRetryInitialize()
            return
        }
        //  优先读取本地缓存广告对象，当本地缓存中不存在时才进行广告请求
        if (!checkLocalMobMediaCache()) requestMobMediaPositionConfig(
            activity,
            slotRequestParams
        )
    }

    /**
     * Counts as a hit only when the cached ad exists and its mobSlotConfig is non-null. A cached
     * object with a null config is treated like a miss and leads to a network request.
     */
    private fun checkLocalMobMediaCache(): Boolean {
        //  如果当前运行时在内存缓存中找到了对应可用广告对象，则直接使用缓存的广告对象
        val mob = MobMediaCacheManager.checkMobMediaCache(positionId)
        return if (mob?.mobSlotConfig != null) {
            mixedMedia = mob
            mixedMedia?.setMediaShowListener { invokeMediaShowListener() }
            mixedMedia?.setMediaClickListener { invokeMediaClickListener() }
            mixedMedia?.setMediaCloseListener { invokeMediaCloseListener() }
            mixedMedia?.setMediaStatusListener { params: HashMap<String, Any> ->
                invokeMediaStatusListener(
                    params
                )
            }
            // The branches are exclusive and checked in order, so an ad implementing several
            // interfaces gets only the first match's hooks. A reward video forwards both reward
            // and promotion reward, an interstitial only promotion reward, and a list-flow ad
            // registers its reward on the shared MobMediaParams instead of on the ad object.
            if (mixedMedia is IRewardVideoMedia) {
                (mixedMedia as IRewardVideoMedia?)?.setMediaRewardedListener { rewarded: Boolean ->
                    invokeMediaRewardedListener(
                        rewarded
                    )
                }
                (mixedMedia as IRewardVideoMedia?)?.setMediaPromotionRewardListener { awardType: String, awardAmount: Int ->
                    invokeMediaPromotionRewardListener(
                        awardType,
                        awardAmount
                    )
                }
            } else if (mixedMedia is IInterstitialMedia) {
                (mixedMedia as IInterstitialMedia?)?.setMediaPromotionRewardListener { awardType: String, awardAmount: Int ->
                    invokeMediaPromotionRewardListener(
                        awardType,
                        awardAmount
                    )
                }
            } else if (mixedMedia is IListFlowMedia) {
                //  媒体内部发放激励
                MobMediaParams.setMediaRewardedListener { rewarded: Boolean ->
                    invokeMediaRewardedListener(
                        rewarded
                    )
                }
            }
            // Success is reported only after every listener is attached, so events raised right
            // after the callback already reach the caller.
            invokeMediaRequestSuccessListener()
            true
        } else {
            false
        }
    }

    private fun requestMobMediaPositionConfig(
        activity: Activity,
        slotRequestParams: SlotRequestParams
    ) {
        // The first lambda handles errors and the trailing lambda receives the config. Only the
        // error path is posted with runMainThread; the config path calls requestMixedMedia on
        // whatever thread the network manager uses.
        MobMediaNetworkManager.requestPositionConfig(positionId, { message: String ->
            MobMediaLogger.e(classTarget, "请求中青广告位策略配置异常: Message=$message")
            runMainThread { invokeMediaRequestFailedListener(10014, message) }
        }) { positionConfig: MobPositionConfig ->
            if (!positionConfig.mixedMediaType) {
                MobMediaLogger.w(classTarget, "当前广告位策略为非混合模式配置，请使用配置的广告类型对象请求该广告位。")
            }
            // A config with mixedMediaType false still loads; the warning above is its only
            // effect.
            requestMixedMedia(activity, positionConfig, slotRequestParams)
        }
    }

    private fun requestMixedMedia(
        activity: Activity,
        mobPositionConfig: MobPositionConfig,
        slotRequestParams: SlotRequestParams
    ) {
        // The loader reports its outcome only through this callback, which on the network path is
        // the sole place mixedMedia is assigned.
        val attachCall = object : IMobMediaCallback<IMob> {
            override fun mediaRequestFailed(code: Int, message: String) {
                invokeMediaRequestFailedListener(
                    code,
                    message
                )
            }

            override fun mediaRequestSuccess(result: IMob) {
                mixedMedia = result
                mixedMedia?.setMediaShowListener { invokeMediaShowListener() }
                mixedMedia?.setMediaClickListener { invokeMediaClickListener() }
                mixedMedia?.setMediaCloseListener { invokeMediaCloseListener() }
                mixedMedia?.setMediaStatusListener { params: HashMap<String, Any> ->
                    invokeMediaStatusListener(
                        params
                    )
                }
                // This differs from the cache path: for a list-flow ad, the show and close
                // listeners are set a second time through the IListFlowMedia view, and the show
                // one logs before forwarding.
                if (mixedMedia is IRewardVideoMedia) {
                    (mixedMedia as IRewardVideoMedia?)?.setMediaRewardedListener { rewarded: Boolean ->
                        invokeMediaRewardedListener(
                            rewarded
                        )
                    }
                    (mixedMedia as IRewardVideoMedia?)?.setMediaPromotionRewardListener { awardType: String, awardAmount: Int ->
                        invokeMediaPromotionRewardListener(
                            awardType,
                            awardAmount
                        )
                    }
                } else if (mixedMedia is IInterstitialMedia) {
                    (mixedMedia as IInterstitialMedia?)?.setMediaPromotionRewardListener { awardType: String, awardAmount: Int ->
                        invokeMediaPromotionRewardListener(
                            awardType,
                            awardAmount
                        )
                    }
                } else if (mixedMedia is IListFlowMedia) {
                    //  原生自渲染广告相关事件监听
                    (mixedMedia as IListFlowMedia?)?.setMediaShowListener {
                        MobMediaLogger.e(classTarget, "自渲染激励视频展示")
                        invokeMediaShowListener()
                    }
                    (mixedMedia as IListFlowMedia?)?.setMediaCloseListener { invokeMediaCloseListener() }
                    //  媒体内部发放激励
                    MobMediaParams.setMediaRewardedListener { rewarded: Boolean ->
                        invokeMediaRewardedListener(
                            rewarded
                        )
                    }
                }
                // Fired after all wiring, matching the order used on the cache path.
                invokeMediaRequestSuccessListener()
            }
        }
        //  执行当前广告位的策略配置
        val mobMediaLoader = MobMixedMediaLoader(
            activity,
            mobPositionConfig,
            MobPositionLog(mobPositionConfig),
            attachCall
        )
        // Starts executing the strategy configs; failures from the loader arrive through
        // mediaRequestFailed with the loader's own code and message.
        mobMediaLoader.handleMobTacticsConfigs(slotRequestParams)
    }
}
