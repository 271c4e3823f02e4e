/*
 * Loads a reward video ad for one position and forwards the loaded ad's events to the listener
 * methods inherited from MobRewardVideoMediaBase. A load first checks the SDK's init status, then
 * tries a cached ad from MobMediaCacheManager. Only on a cache miss does it fetch the position's
 * strategy config over the network and pass it to MobRewardVideoMediaLoader. Both the cache path
 * and the loader path store the ad in rewardVideoMedia and attach its show, click, close, status,
 * reward and promotion-reward callbacks before reporting success.
 */
package com.youth.mob.media.type.rewardVideo

import android.app.Activity

import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.dispatcher.loader.MobRewardVideoMediaLoader

class MobRewardVideoMedia(
    positionId: String
) : MobRewardVideoMediaBase(positionId) {

    private val classTarget = MobRewardVideoMedia::class.java.simpleName

    fun loadRewardVideoMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Status 2 fails with 10012 and status 0 fails with 10013, which also asks YouthMobMedia
        // to retry init. Any other value falls through to loading.
        when (YouthMobMedia.initialStatus) {
            2 -> {
                invokeMediaRequestFailedListener(10012, "聚合广告SDK正在初始化中～")
                return
            }
            0 -> {
                invokeMediaRequestFailedListener(10013, "聚合广告SDK正在初始化失败～")
                YouthMobMedia.checkRetryInitialize()
                return
            }
        }

        // A cache hit has already reported success, so no network request is made.
        if (!checkLocalMobMediaCache()) requestMobMediaPositionConfig(activity, slotRequestParams)
    }

    /*检查本地缓存广告位*/
    private fun checkLocalMobMediaCache(): Boolean {
        val mobRewardVideo: IMob? = MobMediaCacheManager.checkMobMediaCache(positionId)

        // A null result, or a cached IMob that is not an IRewardVideoMedia, counts as a miss.
        if (mobRewardVideo is IRewardVideoMedia) {
            rewardVideoMedia = mobRewardVideo
            // Wiring each ad callback to this instance's invoke methods lets the caller's
            // listeners receive events from the cached ad.
            rewardVideoMedia?.setMediaShowListener { invokeMediaShowListener() }
            rewardVideoMedia?.setMediaClickListener { invokeMediaClickListener() }
            rewardVideoMedia?.setMediaCloseListener { invokeMediaCloseListener() }
            rewardVideoMedia?.setMediaStatusListener { status -> invokeMediaStatusListener(status) }
            rewardVideoMedia?.setMediaRewardedListener { rewarded -> invokeMediaRewardedListener(rewarded) }
            rewardVideoMedia?.setMediaPromotionRewardListener{ awardType, amount -> invokeMediaPromotionRewardListener(awardType, amount) }

            invokeMediaRequestSuccessListener()
            return true
        }

        return false
    }

    /*请求中青广告位策略配置*/
    private fun requestMobMediaPositionConfig(activity: Activity, slotRequestParams: SlotRequestParams) {
        MobMediaNetworkManager.requestPositionConfig(
            positionId,
            { errorMessage ->
                MobMediaLogger.e(classTarget, "请求中青广告位策略配置异常: Message=$errorMessage")
                // The failure is reported on the main thread with code 10014 and the network error
                // message.
                runMainThread { invokeMediaRequestFailedListener(10014, errorMessage) }
            },
            { positionConfig ->
                if (positionConfig.mixedMediaType) MobMediaLogger.w(classTarget, "当前广告位策略为混合模式配置，请使用MobMixedMedia请求该广告位。")
                requestRewardVideoMedia(activity, positionConfig, slotRequestParams)
            }
        )
    }

    /*从各个组件加载激励视频广告*/
    private fun requestRewardVideoMedia(activity: Activity, mobPositionConfig: MobPositionConfig, slotRequestParams: SlotRequestParams) {
        val rewardVideoMediaLoader = MobRewardVideoMediaLoader(
            activity,
            mobPositionConfig,
            MobPositionLog(mobPositionConfig),
            object : IMobMediaCallback<IRewardVideoMedia> {
                override fun mediaRequestFailed(code: Int, message: String) {
                    // Loader failure codes and messages pass through unchanged.
                    invokeMediaRequestFailedListener(code, message)
                }

                override fun mediaRequestSuccess(result: IRewardVideoMedia) {
                    // The loaded ad replaces any earlier one before its callbacks are attached, as
                    // on the cache path.
                    rewardVideoMedia = result
                    rewardVideoMedia?.setMediaShowListener { invokeMediaShowListener() }
                    rewardVideoMedia?.setMediaClickListener { invokeMediaClickListener() }
                    rewardVideoMedia?.setMediaCloseListener { invokeMediaCloseListener() }
                    rewardVideoMedia?.setMediaStatusListener { status -> invokeMediaStatusListener(status) }
                    rewardVideoMedia?.setMediaRewardedListener { rewarded -> invokeMediaRewardedListener(rewarded) }
                    rewardVideoMedia?.setMediaPromotionRewardListener{ awardType, amount -> invokeMediaPromotionRewardListener(awardType, amount) }

                    invokeMediaRequestSuccessListener()
                }
            }
        )

        // Starts the loader with the slot params. Results come back only through the callback
        // object above.
        rewardVideoMediaLoader.handleMobTacticsConfigs(slotRequestParams)
    }

}
