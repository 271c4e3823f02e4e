/*
 * Loads one feed ad for a position id and relays its events to the listeners held by the base
 * class. loadListFlowMedia first checks the SDK initial status. A status of 2 or 0 reports a
 * failure and stops. Otherwise it uses a cached IListFlowMedia if one exists, or fetches the
 * position config and runs MobListFlowMediaLoader with it. Either way, a loaded media is stored in
 * listFlowMedia, its show, click, close, status and reward callbacks are wired to the invoke
 * methods, and request success is reported.
 */
package com.youth.mob.media.type.listFlow

import android.app.Activity
import android.widget.FrameLayout
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.dispatcher.loader.MobListFlowMediaLoader

/**
 * 功能：信息流广告管理类
 */
class MobListFlowMedia(positionId: String) : MobListFlowMediaBase(positionId) {

    private val classTarget = MobListFlowMedia::class.java.simpleName

    /**
     * Call this before show or showTemplate, which do nothing while listFlowMedia is null.
     */
    fun loadListFlowMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        //检查聚合广告SDK初始化状态
        if (YouthMobMedia.getInitialStatus() == 2) {
            // Status 2 reports code 10012 and returns without reading the cache or the network.
            invokeMediaRequestFailedListener(
                10012,
                "聚合广告SDK正在初始化中～"
            )
            return
        }
        if (YouthMobMedia.getInitialStatus() == 0) {
            // Status 0 reports 10013 and asks for a retry of initialization, but this request is
            // still dropped, so the caller must request again. Any other status falls through to
            // the cache check.
            invokeMediaRequestFailedListener(
                10013,
                "聚合广告SDK正在初始化失败～"
            )
            //检查是否能够重试初始化
            YouthMobMedia.checkRetryInitialize()
            return
        }
        //检查本地广告缓存
        if (!checkLocalMobMediaCache()) {
            //请求信息流广告策略配置
            requestMobMediaPositionConfig(activity, slotRequestParams)
        }
    }

    /**
     * 检查本地对应广告位的广告缓存
     */
    private fun checkLocalMobMediaCache(): Boolean {
        //获取缓存
        val iMob = MobMediaCacheManager.checkMobMediaCache(positionId)
        //检查媒体类型
        if (iMob is IListFlowMedia) {
            // Only a cached object that is an IListFlowMedia is taken; anything else, including no
            // cache entry, returns false, so the caller goes to the network.
            listFlowMedia = iMob
        } else {
            return false
        }
        //加载成功 设置全局监听并通知上层
        listFlowMedia?.setMediaShowListener { invokeMediaShowListener() }
        listFlowMedia?.setMediaClickListener { invokeMediaClickListener() }
        listFlowMedia?.setMediaCloseListener { invokeMediaCloseListener() }
        listFlowMedia?.setMediaStatusListener { params ->
            invokeMediaStatusListener(params)
        }
        listFlowMedia?.setMediaPromotionRewardListener { awardType, awardInfo ->
            invokeMediaPromotionRewardListener(
                awardType,
                awardInfo
            )
        }
        // Success is reported only after the listeners are attached, so later events reach the
        // base listeners; returning true makes loadListFlowMedia skip the config request.
        invokeMediaRequestSuccessListener()
        return true
    }

    /**
     * 请求广告位策略配置
     */
    private fun requestMobMediaPositionConfig(
        activity: Activity,
        slotRequestParams: SlotRequestParams?
    ) {
        // The first lambda handles failure and the trailing lambda receives the parsed config.
        MobMediaNetworkManager.requestPositionConfig(this.positionId, { message ->
            MobMediaLogger.e(
                classTarget,
                "请求中青广告位策略配置异常: Message=$message"
            )
            // The failure is passed to the request-failed listener on the main thread through a
            // task holding this instance and the message.
            runMainThread(
                MobListFlowMediaRequestFailedTask(
                    this,
                    message
                )
            )
        }) { positionConfig: MobPositionConfig ->
            if (positionConfig.mixedMediaType) {
                // A mixed-mode config only logs a warning; the feed request still goes ahead with
                // it.
                MobMediaLogger.w(
                    classTarget,
                    "当前广告位策略为混合模式配置，请使用MobMixedMedia请求该广告位。"
                )
            }
            //请求信息流广告
            requestListFlowMedia(
                activity,
                positionConfig,
                slotRequestParams
            )
        }
    }

    /**
     * 请求信息流广告
     */
    private fun requestListFlowMedia(
        activity: Activity,
        mobPositionConfig: MobPositionConfig,
        slotRequestParams: SlotRequestParams?
    ) {
        // The loader works through the tactics in the config using the slot params, and reports
        // one outcome through the callback below.
        MobListFlowMediaLoader(
            activity,
            mobPositionConfig,
            MobPositionLog(mobPositionConfig),
            object :
                IMobMediaCallback<IListFlowMedia> {
                override fun mediaRequestFailed(code: Int, message: String) {
                    invokeMediaRequestFailedListener(code, message)
                }

                override fun mediaRequestSuccess(result: IListFlowMedia) {
                    // This replaces any earlier media, and then gets the same listener wiring as
                    // the cache path.
                    listFlowMedia = result
                    //加载成功 设置全局监听并通知上层
                    listFlowMedia?.setMediaShowListener {
                        invokeMediaShowListener()
                    }
                    listFlowMedia?.setMediaClickListener {
                        invokeMediaClickListener()
                    }
                    listFlowMedia?.setMediaCloseListener {
                        invokeMediaCloseListener()
                    }
                    listFlowMedia?.setMediaStatusListener { params ->
                        invokeMediaStatusListener(
                            params
                        )
                    }
                    listFlowMedia?.setMediaPromotionRewardListener { awardType, awardInfo ->
                        invokeMediaPromotionRewardListener(
                            awardType,
                            awardInfo
                        )
                    }
                    invokeMediaRequestSuccessListener()
                }
            }).handleMobTacticsConfigs(
            slotRequestParams
        )
    }

    override fun show(activity: Activity) {
        listFlowMedia?.show(activity)
    }

    override fun showTemplate(activity: Activity) {
        listFlowMedia?.showTemplate(activity)
    }

    /**
     * No permission map is offered for this ad type; the result is always null.
     */
    override fun getPermissionInterpretMap(): Map<String, String>? {
        return null
    }

    /**
     * Empty here, so binding a container has no effect.
     */
    override fun bindCreativeView(viewContainer: FrameLayout, size: Int) {
    }
}
