/*
 * Adapts Mimo reward video ads to the mediation layer's custom reward-video loader. load creates a
 * RewardVideoAd on a pool thread and forwards Mimo's request, cache and failure events to the
 * mediation callbacks on the UI thread, reporting the price from getPrice. showAd plays the stored
 * ad and maps each Mimo interaction event to the matching mediation callback. receiveBidResult
 * reports the bidding outcome back to Mimo using that same price. onDestroy releases the ad and
 * clears the field that isReadyCondition checks.
 */
package com.zenrinix.mm.gmadn.mimo

import android.app.Activity
import android.content.Context
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ThreadUtils2
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.zenrinix.mm.gmadn.util.ThreadUtils
import com.miui.zeus.mimo.sdk.ADParams
import com.miui.zeus.mimo.sdk.RewardVideoAd
import com.miui.zeus.mimo.sdk.base.BaseAd
import com.miui.zeus.mimo.sdk.base.BaseAd.IBidding
import kotlin.random.Random

class MimoRewardVideo : MediationCustomRewardVideoLoader() {

    val TAG = MimoRewardVideo::class.java.simpleName

    /**
     * Called once bidding is settled; the price comes from the ad stored by load, and getPrice
     * yields 0.0 when there is no ad or no extra info.
     */
    override fun receiveBidResult(isWin: Boolean, winnerPrice: Double, loseReason: Int, map: Map<String, Any>?) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, map)
        // 获取mimo广告请求返回的填充价格
        val price = getPrice()
        if (isWin) {
            val biddingResults = HashMap<String, Long>()
            biddingResults[IBidding.EXPECT_COST_PRICE] = price.toLong()
            // Random.nextDouble(0.05) lies in [0, 0.05), so this reports 90% up to just under 95%
            // of our own price; for example, price 1000 with a draw of 0.02 gives 1000 × 0.92 =
            // 920.
            biddingResults[IBidding.HIGHEST_LOSS_PRICE] =
                (price * (0.9 + Random.nextDouble(0.05))).toLong()
            rewardVideoAd?.win(biddingResults)
        } else {
            // On a loss, Mimo receives the winner's price, a fixed outbid-by-other-bidder reason
            // and ADN_ID 1.
            val biddingResults = HashMap<String, Any>()
            biddingResults[IBidding.WIN_PRICE] = winnerPrice
            biddingResults[IBidding.LOSS_REASON] = BaseAd.LossReason.TYPE_LOWER_OTHER_BIDDER_PRICE
            biddingResults[IBidding.ADN_ID] = 1
            rewardVideoAd?.loss(biddingResults)
        }
    }

    /**
     * Set on every load and cleared in onDestroy; the other methods act on the ad only when it is
     * non-null.
     */
    private var rewardVideoAd: RewardVideoAd? = null
    override fun load(
        ctx: Context,
        adSlot: AdSlot,
        mediationCustomServiceConfig: MediationCustomServiceConfig
    ) {
        LogUtils.e(
            TAG,
            "load adnNetworkSlotId = ${mediationCustomServiceConfig.adnNetworkSlotId} adSlot =${adSlot.toJsonObj()}"
        )
        // Each call creates a new RewardVideoAd and overwrites the field, so later bid results,
        // showAd and getPrice all refer to the most recent load.
        ThreadUtils.runOnThreadPool {
            rewardVideoAd = RewardVideoAd()
            val params = ADParams.Builder()
                .setUpId(mediationCustomServiceConfig.adnNetworkSlotId)
                .build()
            rewardVideoAd?.loadAd(params, object : RewardVideoAd.RewardVideoLoadListener {
                // The load is reported to mediation at request success, carrying the price from
                // mediaExtraInfo; caching is signalled separately in onAdLoadSuccess, and both hop
                // to the UI thread.
                override fun onAdRequestSuccess() {
                    LogUtils.e(TAG, " onAdRequestSuccess")
                    ThreadUtils2.runOnUiThread {
                       callLoadSuccess(getPrice(), LinkedHashMap())
                    }
                }

                override fun onAdLoadSuccess() {
                    LogUtils.e(TAG, " onAdLoadSuccess")
                    ThreadUtils2.runOnUiThread {
                        callAdVideoCache()
                    }
                }

                override fun onAdLoadFailed(code: Int, message: String?) {
                    LogUtils.e(
                        TAG,
                        " onAdLoadFailed errorCode=$code errorMsg=$message"
                    )
                    ThreadUtils2.runOnUiThread {
                        // A null Mimo message is replaced with a fixed fallback text, so
                        // callLoadFail always gets a non-null string.
                        callLoadFail(
                            code,
                            message ?: "未知错误"
                        )
                    }
                }
            })
        }

    }

    override fun showAd(activity: Activity?) {
        // A null activity returns silently, with no error callback.
        if (activity == null) return
        LogUtils.e(TAG, "自定义mimo rewardvideo showAd")
        ThreadUtils.runOnUIThreadByThreadPool {
            // This flag is local to one showing, so each showAd starts unverified until onReward
            // sets it before building the reward item.
            var rewardVerify = false
            rewardVideoAd?.showAd(activity, object : RewardVideoAd.RewardVideoInteractionListener {
                override fun onAdPresent() {
                    LogUtils.e(TAG, " onAdPresent")
                    callRewardVideoAdShow()
                }

                override fun onAdClick() {
                    LogUtils.e(TAG, " onAdClick")
                    callRewardVideoAdClick()
                }

                override fun onAdDismissed() {
                    LogUtils.e(TAG, " onAdDismissed")
                    callRewardVideoAdClosed()
                }

                override fun onAdFailed(message: String) {
                    LogUtils.e(TAG, " onAdFailed message=  $message")
                    callRewardVideoError()
                }

                override fun onVideoStart() {
                    LogUtils.e(TAG, " onVideoStart")
                }

                override fun onVideoPause() {
                    LogUtils.e(TAG, " onVideoPause")
                }

                override fun onVideoSkip() {
                    LogUtils.e(TAG, " onVideoSkip")
                    callRewardVideoSkippedVideo()
                }

                override fun onVideoComplete() {
                    LogUtils.e(TAG, " onVideoComplete")
                    callRewardVideoComplete()
                }

                // Picture ads have no video end, so their end also reports completion.
                override fun onPicAdEnd() {
                    LogUtils.e(TAG, " onPicAdEnd")
                    callRewardVideoComplete()

                }

                override fun onReward() {
                    rewardVerify = true
                    LogUtils.e(TAG, " onReward")
                    // The reward item carries an amount of 0 and an empty custom-data map,
                    // together with a fixed reward name.
                    callRewardVideoRewardVerify(object : MediationRewardItem {
                        override fun rewardVerify(): Boolean {
                            return rewardVerify
                        }

                        override fun getCustomData(): MutableMap<String, Any> {
                            return LinkedHashMap()
                        }

                        override fun getAmount(): Float {
                            return 0f
                        }

                        override fun getRewardName(): String {
                            return "金币"
                        }
                    })
                }

            })
        }

    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // Ready means only that load has created an ad object; it does not wait for request or
        // cache success, and the object is created on a pool thread, so it can still be null right
        // after load returns.
        val isReady = rewardVideoAd != null

        val result = if (isReady) {
            MediationConstant.AdIsReadyStatus.AD_IS_READY
        } else {
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
        LogUtils.e(TAG, "isReadyCondition $result")
        return result
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e(TAG, "onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying and nulling the ad makes isReadyCondition report not ready and getPrice
        // return 0.0 afterwards.
        rewardVideoAd?.destroy()
        rewardVideoAd = null
        LogUtils.e(TAG, "onDestroy")

    }


    /**
     * Reads the "price" entry of the ad's mediaExtraInfo as a Long and returns it as a Double, so
     * 1500L becomes 1500.0; a missing ad, or a null or empty map, gives 0.0.
     */
    fun getPrice(): Double {
        val ad = rewardVideoAd ?: return 0.0
        val map = ad.mediaExtraInfo
        if (map.isNullOrEmpty()) {
            return 0.0
        }
        return (map["price"] as Long).toDouble()
    }
}
