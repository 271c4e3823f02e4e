/*
 * Loads a Pangle full-screen video ad for an interstitial slot, either under GroMore or under
 * Pangle without mediation. requestMediaInterstitial builds the ad slot from the request params
 * and keeps the loaded ad. show attaches the interaction listener and then plays the ad in the
 * given activity. The kept ad drives validity, extra info and show, and destroy clears it.
 */
package com.youth.media.gromore

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia

/** GroMore (or, for a CSJ slot, Pangle without mediation) interstitial: a full-screen video. */
class GMInterstitialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), IInterstitialMedia {

    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    /**
     * Taken from the slot, so one class can report under whichever platform configured that slot.
     */
    override fun getPlatformName() = mobSlotConfig.slotPlatform

    /**
     * Null until an ad has loaded, and again after destroy.
     */
    override fun requestMediaExtraInfo(): MutableMap<String, Any>? = fullScreenVideoAd?.mediaExtraInfo

    override fun checkMediaValidity() = fullScreenVideoAd != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)
            .loadFullScreenVideoAd(mediaRequestParams.buildGMAdSlot(), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

                // Success is reported at load time; nothing is shown until show is called.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    fullScreenVideoAd = ad
                    handleRequestSuccess(mediaRequestParams, this@GMInterstitialMedia)
                }
            })
    }

    override fun show(activity: Activity) {
        val ad = fullScreenVideoAd ?: return
        // The listener is set on each show, just before playing, so show, click and close events
        // reach the wrapper.
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() = handleMediaShow()
            override fun onAdVideoBarClick() = handleMediaClick()
            override fun onAdClose() = handleMediaClose()
        })
        // The ad plays over the activity passed to show, not the one used for loading.
        ad.showFullScreenVideoAd(activity)
    }

    override fun destroy() {
        super.destroy()
        // After this, checkMediaValidity is false and show returns without doing anything.
        fullScreenVideoAd = null
    }
}
