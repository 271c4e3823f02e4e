/*
 * Loads a Kuaishou full-screen video and shows it as an interstitial. The request fails early with
 * KS_SLOT_ERROR when buildKsScene finds no numeric slot id. Otherwise the first returned ad is
 * stored and success is reported. Interaction listeners are attached only in show, so click, show
 * and close events come only after a show call.
 */
package com.youth.media.kuaiShou

import android.app.Activity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia

/** Kuaishou interstitial: a full-screen video. */
class KSInterstitialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), IInterstitialMedia {

    private var fullScreenVideoAd: KsFullScreenVideoAd? = null

    override fun getPlatformName() = "KS"

    /**
     * No extra media information is offered for this ad, so the result is always null.
     */
    override fun requestMediaExtraInfo(): MutableMap<String, Any>? = null

    /**
     * Requires a stored ad that has not been shown and is not past its cache time.
     */
    override fun checkMediaValidity() = fullScreenVideoAd != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        val scene = mediaRequestParams.buildKsScene() ?: return handleRequestFailed(mediaRequestParams, KS_SLOT_ERROR, KS_SLOT_ERROR_MESSAGE)
        KsAdSDK.getLoadManager()?.loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

            override fun onFullScreenVideoAdLoad(ads: MutableList<KsFullScreenVideoAd>?) {
                // On a null or empty list, the elvis return skips the assignment.
                // fullScreenVideoAd keeps its earlier value and failure KS_EMPTY_ERROR is
                // reported.
                fullScreenVideoAd = ads?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, KS_EMPTY_ERROR, KS_EMPTY_ERROR_MESSAGE)
                handleRequestSuccess(mediaRequestParams, this@KSInterstitialMedia)
            }
        })
    }

    override fun show(activity: Activity) {
        val ad = fullScreenVideoAd ?: return
        // Setting the listener here means each show call replaces the previous one before playback
        // starts.
        ad.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClicked() = handleMediaClick()
            // The show is counted when the video starts playing.
            override fun onVideoPlayStart() = handleMediaShow()
            // Closing is reported when the SDK dismisses the page.
            override fun onPageDismiss() = handleMediaClose()
        })
        ad.showFullScreenVideoAd(activity)
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped, which makes show return early and checkMediaValidity
        // false.
        fullScreenVideoAd = null
    }
}
