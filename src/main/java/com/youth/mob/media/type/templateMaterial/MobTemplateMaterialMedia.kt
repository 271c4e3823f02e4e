/*
 * Loads a template-material ad for one position and forwards its events to the listeners held by
 * MobTemplateMaterialMediaBase. A load first checks the SDK's init status, then tries a cached
 * instance, and otherwise fetches the position's strategy config over the network and passes it to
 * MobTemplateMaterialMediaLoader. Both the cache path and the loader path store the ad in the
 * shared templateMaterialMedia field, attach the same five forwarding listeners, and then report
 * success.
 */
package com.youth.mob.media.type.templateMaterial

import android.app.Activity
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.dispatcher.loader.MobTemplateMaterialMediaLoader

internal class MobTemplateMaterialMedia(positionId: String) :
    MobTemplateMaterialMediaBase(positionId) {

    /**
     * Used only as the tag for MobMediaLogger calls below.
     */
    private val classTarget = MobTemplateMaterialMedia::class.java.simpleName

    /**
     * 拉取聚合模板素材广告
     * @param activity 上下文
     * @param slotRequestParams 广告参数封装类
     */
    fun loadTemplateMaterialMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // 核对初始化状态（2：初始化中，0：初始化失败）
        if (YouthMobMedia.getInitialStatus() == 2) {
            // Status 2 reports code 10012 and stops. This request is not queued, so the caller
            // must load again once init finishes.
            invokeMediaRequestFailedListener(10012, "聚合广告SDK正在初始化中～")
            return
        } else if (YouthMobMedia.getInitialStatus() == 0) {
            invokeMediaRequestFailedListener(10013, "聚合广告SDK正在初始化失败～")
            // Status 0 reports 10013 and then asks the SDK to retry init. This load still returns,
            // so a later call is needed.
            YouthMobMedia.checkRetryInitialize()
            return
        }

        // 检测本地是否存在缓存的广告实例
        if (checkLocalMobMediaCache()) {
            // A cache hit has already reported success inside checkLocalMobMediaCache, so no
            // config request is made.
            return
        }

        // 请求广告策略配置
        requestMobMediaPositionConfig(activity, slotRequestParams)
    }

    /**
     * 判断当前广告位是否存在已被缓存模板素材广告实例
     * @return true 存在有效广告实例 false 不存在有效广告
     */
    private fun checkLocalMobMediaCache(): Boolean {
        // 优先从本地缓存中获取实例
        val mobMedia = MobMediaCacheManager.checkMobMediaCache(positionId)
        // A null result, or a cached object of any other media type, returns false, and the caller
        // goes on to request config.
        if (mobMedia !is ITemplateMaterialMedia) {
            return false
        }
        // The instance is stored before the listeners are attached, so each forwarder below routes
        // the ad's events through this wrapper's own invoke methods.
        templateMaterialMedia = mobMedia
        // 设置回调监听
        templateMaterialMedia?.setMediaShowListener {
            invokeMediaShowListener()
        }
        templateMaterialMedia?.setMediaClickListener {
            invokeMediaClickListener()
        }
        templateMaterialMedia?.setMediaCloseListener {
            invokeMediaCloseListener()
        }
        templateMaterialMedia?.setMediaStatusListener {
            invokeMediaStatusListener(it)
        }
        templateMaterialMedia?.setMediaRewardedListener {
            invokeMediaRewardedListener(it)
        }
        // 请求成功
        invokeMediaRequestSuccessListener()

        return true
    }

    private fun requestMobMediaPositionConfig(
        activity: Activity,
        slotRequestParams: SlotRequestParams
    ) {
        // The first lambda receives an error message and the second receives the parsed
        // MobPositionConfig.
        MobMediaNetworkManager.requestPositionConfig(
            positionId,
            {
                MobMediaLogger.e(classTarget, "请求中青广告位策略配置异常: Message=${it}")
                // Only the failure path is wrapped in runMainThread here; the success lambda calls
                // the loader on whatever thread the manager uses.
                runMainThread {
                    invokeMediaRequestFailedListener(10014, it)
                }
            },
            {
                // 混合类型
                if (it.mixedMediaType) {
                    // A mixed-mode config only logs a warning, and loading continues with it
                    // anyway.
                    MobMediaLogger.w(classTarget, "当前广告位策略为混合模式配置，请使用MobMixedMedia请求该广告位。")
                }
                requestTemplateMaterialMedia(
                    activity = activity,
                    config = it,
                    slotRequestParams = slotRequestParams,
                )
            })
    }

    private fun requestTemplateMaterialMedia(
        activity: Activity,
        config: MobPositionConfig,
        slotRequestParams: SlotRequestParams,
    ) {
        // Each request builds a new loader and a new MobPositionLog from the config.
        // handleMobTacticsConfigs starts the work, and the outcome arrives through the callback
        // object.
        MobTemplateMaterialMediaLoader(
            activity,
            config,
            MobPositionLog(config),
            object : IMobMediaCallback<ITemplateMaterialMedia> {
                override fun mediaRequestFailed(code: Int, message: String) {
                    // The loader's own code and message are passed on unchanged.
                    invokeMediaRequestFailedListener(code, message)
                }

                override fun mediaRequestSuccess(result: ITemplateMaterialMedia) {
                    // This repeats the cache-path wiring, so any listener added there must also be
                    // added here.
                    templateMaterialMedia = result
                    templateMaterialMedia?.setMediaShowListener {
                        invokeMediaShowListener()
                    }
                    templateMaterialMedia?.setMediaClickListener {
                        invokeMediaClickListener()
                    }
                    templateMaterialMedia?.setMediaCloseListener {
                        invokeMediaCloseListener()
                    }
                    templateMaterialMedia?.setMediaStatusListener {
                        invokeMediaStatusListener(it)
                    }
                    templateMaterialMedia?.setMediaRewardedListener {
                        invokeMediaRewardedListener(it)
                    }
                    invokeMediaRequestSuccessListener()
                }
            }
        ).handleMobTacticsConfigs(slotRequestParams)
    }
}
