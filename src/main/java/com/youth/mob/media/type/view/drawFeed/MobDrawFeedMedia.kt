/*
 * Loads a draw-feed ad for one position. It refuses the request while the SDK is initializing or
 * after initialization failed, and otherwise reuses a cached IDrawFeedMedia for positionId. With
 * no usable cached entry, it fetches the position's config over the network and hands it to
 * MobDrawFeedMediaLoader. Either way, the resulting media is stored in drawFeedMedia and its show,
 * click, close and status events are forwarded to the base listeners before request success is
 * reported.
 */
package com.youth.mob.media.type.view.drawFeed

import android.app.Activity

import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.dispatcher.loader.MobDrawFeedMediaLoader

class MobDrawFeedMedia(positionId: String) : MobDrawFeedMediaBase(positionId) {

    private val classTarget = MobDrawFeedMedia::class.java.simpleName

    /**
     * Any initial status other than 2 or 0 goes on to the cache check.
     */
    fun loadDrawFeed(activity: Activity, slotRequestParams: SlotRequestParams) {
        // 2: initialization in progress
        if (YouthMobMedia.getInitialStatus() == 2){
            invokeMediaRequestFailedListener(10012, "聚合广告SDK正在初始化中～")
            return
        }

        // 0: initialization failed
        if (YouthMobMedia.getInitialStatus() == 0){
            invokeMediaRequestFailedListener(10013, "聚合广告SDK正在初始化失败～")
            // This request ends here after retry initialization is triggered, so the caller must
            // call loadDrawFeed again.
            YouthMobMedia.checkRetryInitialize()
            return
        }

        // The network path runs only when the cache yields nothing usable.
        if (!checkLocalMobMediaCache()) {
            requestMobMediaPositionConfig(activity, slotRequestParams)
        }
    }

    /**
     * 从本地中检查有效的MobMedia实体并且具备IDrawFeedMedia接口
     */
    private fun checkLocalMobMediaCache() : Boolean {
        val mobMedia = MobMediaCacheManager.checkMobMediaCache(positionId)
        // The is check also rejects a null result or a cached object of another media type, and
        // both lead to a network request.
        if (mobMedia is IDrawFeedMedia) {
            drawFeedMedia = mobMedia
            drawFeedMedia?.setMediaShowListener {
                invokeMediaShowListener()
            }
            drawFeedMedia?.setMediaClickListener {
                invokeMediaClickListener()
            }
            drawFeedMedia?.setMediaCloseListener {
                invokeMediaCloseListener()
            }
            drawFeedMedia?.setMediaStatusListener {status ->
                invokeMediaStatusListener(status)
            }
            // Listeners are attached before success is signalled, so events raised from a success
            // handler already reach the base class.
            invokeMediaRequestSuccessListener()
            return true
        }
        return false
    }

    private fun requestMobMediaPositionConfig(activity: Activity, slotRequestParams: SlotRequestParams) {
        MobMediaNetworkManager.requestPositionConfig(positionId, { message ->
            MobMediaLogger.e(classTarget, "请求中青广告位策略配置异常: Message=$message")
            // Only this failure branch is wrapped in runMainThread, and the success branch below
            // calls requestDrawFeed without switching threads.
            runMainThread {
                invokeMediaRequestFailedListener(10011, message)
            }
        }, { positionConfig ->
            if (positionConfig.mixedMediaType) {
                // A mixed-mode config only logs this warning, and loading still proceeds as a draw
                // feed.
                MobMediaLogger.w(classTarget, "当前广告位策略为混合模式配置，请使用MobMixedMedia请求该广告位。")
            }
            requestDrawFeed(activity, positionConfig, slotRequestParams)
        })
    }

    private fun requestDrawFeed(activity: Activity, mobPositionConfig: MobPositionConfig, slotRequestParams: SlotRequestParams) {
        // Each request builds a new loader with its own MobPositionLog, and
        // handleMobTacticsConfigs starts it with the slot params.
        MobDrawFeedMediaLoader(activity, mobPositionConfig, MobPositionLog(mobPositionConfig), object : IMobMediaCallback<IDrawFeedMedia> {
            override fun mediaRequestFailed(code: Int, message: String) {
                invokeMediaRequestFailedListener(code, message)
            }

            override fun mediaRequestSuccess(result: IDrawFeedMedia) {
                // This mirrors the listener wiring in checkLocalMobMediaCache, so both paths
                // expose the same events.
                drawFeedMedia = result
                drawFeedMedia?.setMediaShowListener {
                    invokeMediaShowListener()
                }
                drawFeedMedia?.setMediaClickListener {
                    invokeMediaClickListener()
                }
                drawFeedMedia?.setMediaCloseListener {
                    invokeMediaCloseListener()
                }
                drawFeedMedia?.setMediaStatusListener {status ->
                    invokeMediaStatusListener(status)
                }
                invokeMediaRequestSuccessListener()
            }
        }).handleMobTacticsConfigs(slotRequestParams)
    }

}
