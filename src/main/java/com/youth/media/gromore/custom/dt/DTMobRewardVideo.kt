/*
 * Adapts a list-flow template media object into a GroMore custom reward-video loader. load
 * validates its inputs, enforces a per-network, per-slot request interval through DTMobVariable,
 * records the request time and starts the load, reporting the result through the base-class
 * callbacks. After a successful load, show, click, close and reward events are forwarded as
 * reward-video callbacks. showAd, isReadyCondition and onDestroy all act on the shared
 * listFlowInstance.
 */
package com.youth.media.gromore.custom.dt

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.youth.media.gromore.GMPlatform
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.loadBackgroundThreadFuture
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper
import com.youth.mob.media.type.listFlow.MobListFlowMedia

import java.util.concurrent.TimeUnit

/**
 * <pre>
 *     Title    点推模板激励视频广告对象
</pre> *
 */
class DTMobRewardVideo : MediationCustomRewardVideoLoader() {

    private val classTarget: String = DTMobRewardVideo::class.java.simpleName

    /**
     * Set only after load passes every check; null means nothing was requested or the ad was
     * destroyed, and every other method tolerates that.
     */
    private var listFlowInstance: MobListFlowMedia? = null

    private val slotRequestParams: SlotRequestParams by lazy {
        SlotRequestParams()
    }

    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?
    ) {
        // Each failed check reports its own code from 91001 to 91005 and returns before any
        // timestamp is stored, so rejected calls do not count against the interval.
        if (context == null || adSlot == null || serviceConfig == null) {

            MobMediaLogger.e(
                classTarget,
                "点推模板视频广告请求失败: 参数错误"
            )
            callLoadFail(
                91001, "点推模板激励视频广告请求参数异常"
            )
            return
        }

        val adnNetworkSlotId = serviceConfig.adnNetworkSlotId
        if (adnNetworkSlotId.isNullOrEmpty()) {

            MobMediaLogger.e(
                classTarget,
                "点推模板激励视频广告请求失败: 代码位ID不合法"
            )
            callLoadFail(
                91002, "点推模板激励视频广告代码位ID异常"
            )
            return
        }
        // Only an Activity is accepted; the smart cast lets it be passed to loadListFlowMedia.
        if (context !is Activity) {
            callLoadFail(
                91003, "点推模板激励视频广告Context参数异常"
            )
            return
        }

        if ((MobMediaConstants.platforms["GM"] as GMPlatform?) == null) {
            MobMediaLogger.e(
                classTarget,
                "点推模板激励视频广告请求失败: 平台未初始化"
            )
            callLoadFail(
                91004, "点推模板激励视频广告平台初始化异常"
            )
            return
        }

        // A missing network name falls back to an empty string, so all such requests share one
        // throttle key per slot.
        val adnNetworkId = serviceConfig.adnNetworkName ?: ""

        MobMediaLogger.e(
            classTarget,
            "点推模板激励视频广告请求信息: NetworkId=$adnNetworkId, SlotId=$adnNetworkSlotId"
        )

        // 判断请求时长是否超过间隔时长
        if (System.currentTimeMillis() - DTMobVariable.loadSlotRequestTime(
                adnNetworkId, adnNetworkSlotId
            ) < MobMediaConstants.getRewardRequestInterval() * 1000L
        ) {
            // Reached when the slot was requested too recently: with a 30 s interval and a last
            // request 10 s ago, 10000 ms < 30000 ms fails with 91005. A slot never requested reads
            // 0, so the elapsed time is the whole epoch time.
            MobMediaLogger.e(
                classTarget,
                "点推模板激励视频广告请求失败: 请求时长间隔过短: NetworkId=$adnNetworkId, SlotId=$adnNetworkSlotId, Interval=" +
                        "${System.currentTimeMillis() - DTMobVariable.loadSlotRequestTime(adnNetworkId, adnNetworkSlotId)}"
            )
            callLoadFail(
                91005, "点推模板激励视频广告请求失败: 请求时长间隔过短"
            )
            return
        }

        MobMediaLogger.i(
            classTarget,
            "点推模板激励视频广告请求: NetworkId=$adnNetworkId, SlotId=$adnNetworkSlotId"
        )

        // The time is stored before loading, so a request that later fails still blocks the slot
        // for the full interval.
        DTMobVariable.insertSlotRequestTime(adnNetworkId, adnNetworkSlotId)
        listFlowInstance = MobListFlowMedia(adnNetworkSlotId).apply {

            setMediaRequestFailedListener { code, error ->
                MobMediaLogger.e(
                    classTarget,
                    "点推模板激励视频广告请求失败: Code=$code, Message=$error"
                )
                // The media's own error code is passed through unchanged, unlike the fixed 9100x
                // codes used for local checks.
                callLoadFail(
                    code, "点推模板激励视频广告请求失败: Code=$code, Message=$error"
                )
            }

            setMediaRequestSuccessListener {
                // Event forwarding is wired only after a successful load, so failed loads register
                // no show or reward handlers.
                insertMediaActionListener()

                MobMediaLogger.i(
                    classTarget,
                    "点推模板激励视频广告请求成功: eCPM=${listFlowInstance?.eCPM ?: 0}"
                )

                // When the base class reports bidding type 1, the media's eCPM, or 0 if
                // unavailable, is reported as the bid price; otherwise success carries no price.
                if (isClientBidding()) {
                    callLoadSuccess((listFlowInstance?.eCPM ?: 0).toDouble())
                } else {
                    callLoadSuccess()
                }
                callAdVideoCache()
            }

        }

        listFlowInstance?.loadListFlowMedia(context, slotRequestParams)
    }

    /**
     * 展示激励视频广告，建议传入当前页面activity
     */
    override fun showAd(activity: Activity) {
        // Showing is posted to the main thread; if the media is missing or fails
        // checkMediaValidity, nothing is shown and no callback fires.
        runMainThread {
            MobMediaLogger.i(
                classTarget,
                "点推模板激励视频广告展示"
            )
            if (listFlowInstance != null && listFlowInstance?.checkMediaValidity() == true) {
                listFlowInstance?.showTemplate(activity)
            }
        }
    }

    fun isClientBidding(): Boolean {
        return getBiddingType() == 1
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // Readiness only checks that a media instance exists, computed on a background thread.
        val future = loadBackgroundThreadFuture {
            if (listFlowInstance != null) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        }
        return try {
            // Waits at most 500 ms; a timeout, interruption, execution error or null result all
            // yield AD_IS_NOT_READY.
            future.get(500L, TimeUnit.MILLISECONDS) ?: MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        MobMediaLogger.i(
            classTarget,
            "点推模板激励视频广告竞价结果: Win=$win, WinnerPrice=$winnerPrice, LoseReason=$loseReason, Extra=$extra"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        MobMediaLogger.i(
            classTarget,
            "点推模板激励视频广告销毁"
        )
        // Clearing the reference makes later showAd calls do nothing and isReadyCondition report
        // not ready.
        listFlowInstance?.destroy()
        listFlowInstance = null
    }

    /**
     * 插入广告展示等事件监听
     */
    private fun insertMediaActionListener() {
        // Event setters exist only on ListFlowMediaWrapper; any other media type leaves show,
        // click, close and reward unreported.
        if (listFlowInstance?.listFlowMedia !is ListFlowMediaWrapper) return

        (listFlowInstance?.listFlowMedia as ListFlowMediaWrapper).also {

            it.setMediaShowListenerWrapper {
                MobMediaLogger.i(
                    classTarget,
                    "点推模板激励视频广告曝光"
                )
                callRewardVideoAdShow()
            }

            it.setMediaClickListenerWrapper {
                MobMediaLogger.i(
                    classTarget,
                    "点推模板激励视频广告点击"
                )
                callRewardVideoAdClick()
            }

            it.setMediaCloseListenerWrapper {
                MobMediaLogger.i(
                    classTarget,
                    "点推模板激励视频广告关闭"
                )
                callRewardVideoAdClosed()
            }

            it.setMediaRewardListenerWrapper { awardVerify ->
                MobMediaLogger.i(
                    classTarget,
                    "点推模板激励视频广告奖励回调: awardVerify=$awardVerify"
                )
                // Only the verify flag is carried over; the amount is always 0, the name empty and
                // custom data null.
                callRewardVideoRewardVerify(
                    object : MediationRewardItem {
                        override fun rewardVerify(): Boolean = awardVerify

                        override fun getAmount(): Float = 0F

                        override fun getRewardName(): String = ""

                        override fun getCustomData(): MutableMap<String, Any>? = null
                    }
                )
            }

        }

    }


}
