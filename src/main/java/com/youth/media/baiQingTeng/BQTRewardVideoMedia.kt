/*
 * Loads a Baidu reward video and passes its lifecycle to the wrapper. requestMediaRewardVideo
 * creates the RewardVideoAd with a listener and loads it at once. onAdLoaded sets loaded and
 * reports success, and the reward check is forwarded through invokeMediaRewardedListener. show
 * plays only after loading, and destroy clears both the flag and the ad.
 */
package com.youth.media.baiQingTeng

import android.app.Activity
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia

/** Baidu (BQT) reward video. */
class BQTRewardVideoMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), IRewardVideoMedia {

    private var rewardVideoAd: RewardVideoAd? = null
    private var loaded = false

    override fun getPlatformName() = "BQT"

    override fun checkMediaValidity() = loaded && !showState && !checkMediaCacheTimeout()

    fun requestMediaRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        rewardVideoAd = RewardVideoAd(mediaRequestParams.activity, mobSlotConfig.slotId, object : RewardVideoAd.RewardVideoAdListener {
            override fun onAdLoaded() {
                loaded = true
                handleRequestSuccess(mediaRequestParams, this@BQTRewardVideoMedia)
            }

            // This callback carries no code, so every failure is reported as 25003 with the SDK's
            // message.
            override fun onAdFailed(message: String?) = handleRequestFailed(mediaRequestParams, 25003, message ?: "")
            override fun onAdShow() = handleMediaShow()
            override fun onAdClick() = handleMediaClick()
            // The verify flag is passed through unchanged, false included.
            override fun onRewardVerify(rewardVerify: Boolean) = invokeMediaRewardedListener(rewardVerify)
            // playScale is ignored; a close is reported the same way however much of the video
            // played.
            override fun onAdClose(playScale: Float) = handleMediaClose()
        }).apply { load() }
    }

    /** Baidu shows over the activity it was loaded with. */
    override fun show(activity: Activity) {
        // Does nothing until onAdLoaded has fired, or after destroy.
        if (loaded) rewardVideoAd?.show()
    }

    override fun destroy() {
        super.destroy()
        loaded = false
        rewardVideoAd = null
    }
}
