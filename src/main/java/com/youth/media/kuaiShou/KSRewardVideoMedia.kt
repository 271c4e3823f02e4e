/*
 * Loads a Kuaishou reward video and plays it on request. The numeric slot id is turned into a
 * KsScene first, and when it is not a number the request fails with KS_SLOT_ERROR. The first
 * returned ad is stored and success is reported. show attaches the interaction listener just
 * before playback, so click, show, reward and close are reported only for an ad that has been
 * shown.
 */
package com.youth.media.kuaiShou

import android.app.Activity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia

/** Kuaishou reward video. */
class KSRewardVideoMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), IRewardVideoMedia {

    private var rewardVideoAd: KsRewardVideoAd? = null

    override fun getPlatformName() = "KS"

    /**
     * Requires a stored ad that has not been shown and is not past its cache time.
     */
    override fun checkMediaValidity() = rewardVideoAd != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        val scene = mediaRequestParams.buildKsScene() ?: return handleRequestFailed(mediaRequestParams, KS_SLOT_ERROR, KS_SLOT_ERROR_MESSAGE)
        KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

            override fun onRewardVideoAdLoad(ads: MutableList<KsRewardVideoAd>?) {
                // On a null or empty list the assignment is skipped, rewardVideoAd keeps its
                // earlier value, and KS_EMPTY_ERROR is reported.
                rewardVideoAd = ads?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, KS_EMPTY_ERROR, KS_EMPTY_ERROR_MESSAGE)
                handleRequestSuccess(mediaRequestParams, this@KSRewardVideoMedia)
            }
        })
    }

    override fun show(activity: Activity) {
        val ad = rewardVideoAd ?: return
        // Each show call replaces the listener before starting playback.
        ad.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClicked() = handleMediaClick()
            // The show is counted when the video starts playing.
            override fun onVideoPlayStart() = handleMediaShow()
            // Kuaishou's verify callback carries no flag, so the reward is always reported as
            // true.
            override fun onRewardVerify() = invokeMediaRewardedListener(true)
            override fun onPageDismiss() = handleMediaClose()
        })
        // Does nothing when no ad is stored, because of the early return above.
        ad.showRewardVideoAd(activity)
    }

    override fun destroy() {
        // Only the reference is dropped, so later show calls return immediately.
        super.destroy()
        rewardVideoAd = null
    }
}
