/*
 * Loads a Pangle TTAdSdk reward video for a slot and plays it on request. requestMediaRewardVideo
 * stores the loaded ad and reports success. show then attaches the interaction listener and starts
 * playback, so show, click, reward and close are reported only for an ad that show has been called
 * on. checkMediaValidity ties readiness to a loaded ad that has not been shown and whose cache
 * time has not run out.
 */
package com.youth.media.gromore

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia

/** GroMore (or, for a CSJ slot, Pangle without mediation) reward video. */
class GMRewardVideoMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), IRewardVideoMedia {

    private var rewardVideoAd: TTRewardVideoAd? = null

    override fun getPlatformName() = mobSlotConfig.slotPlatform

    override fun requestMediaExtraInfo() = rewardVideoAd?.mediaExtraInfo

    /**
     * All three conditions must hold. For example, a loaded ad with showState true is invalid even
     * before its cache time runs out.
     */
    override fun checkMediaValidity() = rewardVideoAd != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)
            .loadRewardVideoAd(mediaRequestParams.buildGMAdSlot(), object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

                // There is no empty-list case here, because the SDK hands over a single non-null
                // ad.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    rewardVideoAd = ad
                    handleRequestSuccess(mediaRequestParams, this@GMRewardVideoMedia)
                }
            })
    }

    override fun show(activity: Activity) {
        val ad = rewardVideoAd ?: return
        // The listener is set just before playback, so each show call replaces any listener set by
        // an earlier one.
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() = handleMediaShow()
            override fun onAdVideoBarClick() = handleMediaClick()
            // The SDK's verify flag is passed through as it is, so a failed verification reaches
            // the rewarded listener as false.
            override fun onRewardVerify(rewardVerify: Boolean) = invokeMediaRewardedListener(rewardVerify)
            override fun onAdClose() = handleMediaClose()
        })
        ad.showRewardVideoAd(activity)
    }

    override fun destroy() {
        // Only the reference is dropped. After this, show returns at once because rewardVideoAd is
        // null.
        super.destroy()
        rewardVideoAd = null
    }
}
