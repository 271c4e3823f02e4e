/*
 * Loads one Kuaishou template feed ad and puts its view into a container on show. A non-numeric
 * slot id fails with KS_SLOT_ERROR before the SDK is called, and an empty result fails with
 * KS_EMPTY_ERROR. The first ad is kept and its show and click callbacks are wired at load time.
 * show fetches the ad's view with the container's context each time.
 */
package com.youth.media.kuaiShou

import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.templateMaterial.TemplateMaterialPlatformMedia

/** Kuaishou template feed ad. */
class KSTemplateMaterialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : TemplateMaterialPlatformMedia() {

    /**
     * Set only on a successful load and cleared in destroy.
     */
    private var feedAd: KsFeedAd? = null

    override fun getPlatformName() = "KS"

    override fun getOriginalObject() = feedAd

    fun requestMediaTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        val scene = mediaRequestParams.buildKsScene() ?: return handleRequestFailed(mediaRequestParams, KS_SLOT_ERROR, KS_SLOT_ERROR_MESSAGE)
        KsAdSDK.getLoadManager()?.loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

            override fun onFeedAdLoad(ads: MutableList<KsFeedAd>?) {
                // Only the first ad is used; a null or empty list fails without changing feedAd.
                val ad = ads?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, KS_EMPTY_ERROR, KS_EMPTY_ERROR_MESSAGE)
                feedAd = ad
                // The listener is wired before success is reported, so events reach the wrapper
                // whenever the view is shown.
                ad.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                    override fun onAdClicked() = handleMediaClick()
                    override fun onAdShow() = handleMediaShow()
                })
                // Reported with the one-argument handleRequestSuccess, unlike the draw-feed class,
                // which passes this instance.
                handleRequestSuccess(mediaRequestParams)
            }
        })
    }

    override fun show(viewGroup: ViewGroup) {
        val ad = feedAd ?: return
        // removeAllViews leaves the freshly fetched feed view as the container's only child.
        viewGroup.removeAllViews()
        viewGroup.addView(ad.getFeedView(viewGroup.context))
    }

    override fun destroy() {
        super.destroy()
        feedAd = null
    }
}
