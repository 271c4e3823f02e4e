/*
 * Loads one Kuaishou template feed ad for a draw-feed slot and hands back its view on show.
 * requestMediaDrawFeed first turns the request into a KsScene, and a slot id that is not a number
 * fails at once with KS_SLOT_ERROR. When the ad loads, the first one is kept, its click and show
 * callbacks are wired to the wrapper, and success is reported with this instance. show asks the ad
 * for its view each time it runs.
 */
package com.youth.media.kuaiShou

import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.view.drawFeed.DrawFeedMediaWrapper
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia

/** Kuaishou draw feed ad, rendered by its template. */
class KSDrawFeedMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : DrawFeedMediaWrapper() {

    private var feedAd: KsFeedAd? = null

    override fun getPlatformName() = "KS"

    override fun getOriginalObject() = feedAd

    /**
     * Valid only for a loaded ad that has not been shown and whose cache time has not run out.
     */
    override fun checkMediaValidity() = feedAd != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // For example, slot id "abc" gives no scene and the request fails before the SDK is
        // called. Slot id "123" becomes a scene for position 123.
        val scene = mediaRequestParams.buildKsScene() ?: return handleRequestFailed(mediaRequestParams, KS_SLOT_ERROR, KS_SLOT_ERROR_MESSAGE)
        KsAdSDK.getLoadManager()?.loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

            override fun onFeedAdLoad(ads: MutableList<KsFeedAd>?) {
                // A null or empty list fails with KS_EMPTY_ERROR, and only the first ad is kept.
                val ad = ads?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, KS_EMPTY_ERROR, KS_EMPTY_ERROR_MESSAGE)
                feedAd = ad
                // The listener is wired at load, before success is reported, so show and click are
                // captured whenever the caller later displays the view.
                ad.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                    override fun onAdClicked() = handleMediaClick()
                    override fun onAdShow() = handleMediaShow()
                })
                handleRequestSuccess(mediaRequestParams, this@KSDrawFeedMedia)
            }
        })
    }

    override fun show(viewGroup: ViewGroup) {
        val ad = feedAd ?: return
        viewGroup.removeAllViews()
        // The view is fetched from the ad on every call, using the container's context, and
        // removeAllViews leaves it as the only child.
        viewGroup.addView(ad.getFeedView(viewGroup.context))
    }

    override fun destroy() {
        super.destroy()
        feedAd = null
    }
}
