/*
 * Loads a splash ad for one position id and relays the loaded ad's show, click, close and status
 * events to the listeners kept by MobSplashMediaBase. loadSplashMedia first checks the SDK
 * initialization status. Status 0 fails with 10013 and asks for a retry of initialization. Status
 * 2, with GroMore present but no "GM" platform registered yet, reschedules the call one second
 * later, up to three times; any other status-2 case fails with 10012. Past those checks, a cached
 * ISplashMedia is reused, or the position config is fetched and passed to MobSplashMediaLoader.
 * Both success paths assign splashMedia and attach its listeners before reporting success.
 */
package com.youth.mob.media.type.view.splash

import android.app.Activity
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.runMainThreadDelay
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.view.splash.ISplashMedia
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.dispatcher.loader.MobSplashMediaLoader

/**
 *    开屏广告类，提供加载开屏广告及设置相关监听。
 */
internal class MobSplashMedia(positionId: String) : MobSplashMediaBase(positionId) {

    private val classTarget = MobSplashMedia::class.java.simpleName
    /**
     * Only ever incremented, so the three-retry limit covers every call made on this instance, not
     * just one load attempt.
     */
    private var delayCount = 0

    /**
     * 加载开屏广告
     *
     * @param activity 使用方的Activity对象。
     * @param slotRequestParams 广告请求参数配置对象。
     */
    fun loadSplashMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        if (YouthMobMedia.initialStatus == 0) {
            invokeMediaRequestFailedListener(10013, "聚合广告SDK正在初始化失败～")
            YouthMobMedia.checkRetryInitialize()
            return
        }
        // Example: on calls with delayCount 0, 1 and 2 the load is retried, about three seconds in
        // all. On the next call the count is 3, so control falls through to the status-2 check and
        // fails with 10012 if initialization is still running.
        if (delayCount < 3
            && YouthMobMedia.initialStatus == 2
            && YouthMobMedia.existGroMore
            && MobMediaConstants.platforms["GM"] == null
        ) {
            // SDK仍在初始化且GroMore平台尚未就绪时，延迟重试（最多3次）
            MobMediaLogger.i(classTarget, "GroMore未初始化成功，延迟等待其初始化成功: DelayCount=$delayCount")
            delayCount++
            runMainThreadDelay(1000L) {
                loadSplashMedia(activity, slotRequestParams)
            }
            return
        }
        if (YouthMobMedia.initialStatus == 2) {
            invokeMediaRequestFailedListener(10012, "聚合广告SDK正在初始化中～")
            return
        }
        // A cache hit reports success at once and skips the network request.
        if (!checkLocalMobMediaCache()) {
            requestMobMediaPositionConfig(activity, slotRequestParams)
        }
    }

    /**
     * 检查是否存在对应广告位的本地缓存数据
     */
    private fun checkLocalMobMediaCache(): Boolean {
        val mobMediaCache = MobMediaCacheManager.checkMobMediaCache(positionId)
        // A cached object of another media type counts as no cache, so a network request is made
        // instead.
        if (mobMediaCache == null || mobMediaCache !is ISplashMedia) {
            // 无本地缓存
            return false
        }
        splashMedia = mobMediaCache
        // Listeners are attached before success is reported, so a caller that shows the ad from
        // its success callback already has events relayed.
        splashMedia?.setMediaShowListener { invokeMediaShowListener() }
        splashMedia?.setMediaClickListener { invokeMediaClickListener() }
        splashMedia?.setMediaCloseListener { invokeMediaCloseListener() }
        splashMedia?.setMediaStatusListener { data -> invokeMediaStatusListener(data) }
        invokeMediaRequestSuccessListener()
        return true
    }

    /**
     * 请求广告位策略配置
     */
    private fun requestMobMediaPositionConfig(activity: Activity, slotRequestParams: SlotRequestParams) {
        MobMediaNetworkManager.requestPositionConfig(positionId, { message ->
            MobMediaLogger.e(classTarget, "请求中青广告位策略配置异常: Message=$message")
            // Failure is posted to the main thread; the success branch below calls
            // requestSplashMedia directly on the callback's thread.
            runMainThread {
                invokeMediaRequestFailedListener(10010, message)
            }
        }, { positionConfig ->

            if (positionConfig.mixedMediaType) {
                MobMediaLogger.w(classTarget, "当前广告位策略为混合模式配置，请使用MobMixedMedia请求该广告位。")
            }

            requestSplashMedia(activity, positionConfig, slotRequestParams)
        })
    }

    /**
     * 根据广告位策略配置请求对应的聚合广告实例对象
     */
    private fun requestSplashMedia(activity: Activity, mobPositionConfig: MobPositionConfig, slotRequestParams: SlotRequestParams) {
        val mediaCallback = object : IMobMediaCallback<ISplashMedia> {
            override fun mediaRequestFailed(code: Int, message: String) {
                this@MobSplashMedia.invokeMediaRequestFailedListener(code, message)
            }

            override fun mediaRequestSuccess(result: ISplashMedia) {
                this@MobSplashMedia.splashMedia = result
                this@MobSplashMedia.splashMedia?.setMediaShowListener { invokeMediaShowListener() }
                this@MobSplashMedia.splashMedia?.setMediaClickListener { invokeMediaClickListener() }
                this@MobSplashMedia.splashMedia?.setMediaCloseListener { invokeMediaCloseListener() }
                this@MobSplashMedia.splashMedia?.setMediaStatusListener { data ->
                    invokeMediaStatusListener(data)
                }
                invokeMediaRequestSuccessListener()
            }
        }
        // Each request builds a new loader and position log. The loader reports back only through
        // mediaCallback.
        MobSplashMediaLoader(activity, mobPositionConfig, MobPositionLog(mobPositionConfig), mediaCallback)
            .handleMobTacticsConfigs(slotRequestParams)
    }

}
