/*
 * Loads one Kuaishou native ad and exposes its text and image as inherited list-flow material for
 * the caller to lay out. requestMediaListFlow builds a KsScene from the numeric slot id and keeps
 * the first returned ad. It fills title, description, icon and image before reporting success.
 * registerMaterialInteraction later binds the caller's views to that ad, and does nothing before a
 * successful load or after destroy.
 */
package com.youth.media.kuaiShou

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper

/** Kuaishou self-rendered list-flow ad. */
class KSListFlowMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : ListFlowMediaWrapper() {

    private var nativeAd: KsNativeAd? = null

    override fun getPlatformName() = "KS"

    override fun getOriginalObject() = nativeAd

    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // A non-numeric slot id ends the request here with KS_SLOT_ERROR, before any SDK call.
        val scene = mediaRequestParams.buildKsScene() ?: return handleRequestFailed(mediaRequestParams, KS_SLOT_ERROR, KS_SLOT_ERROR_MESSAGE)
        KsAdSDK.getLoadManager()?.loadNativeAd(scene, object : KsLoadManager.NativeAdListener {
            override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

            override fun onNativeAdLoad(ads: MutableList<KsNativeAd>?) {
                // A null or empty list fails with KS_EMPTY_ERROR and leaves the material fields
                // untouched.
                val ad = ads?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, KS_EMPTY_ERROR, KS_EMPTY_ERROR_MESSAGE)
                nativeAd = ad
                // The title is the ad's app name here, and each text field becomes an empty string
                // when the SDK gives null.
                title = ad.appName ?: ""
                description = ad.adDescription ?: ""
                icon = ad.appIconUrl ?: ""
                // The image falls back to the icon URL. No image list and icon "i.png" give image
                // "i.png".
                image = ad.imageList?.firstOrNull()?.imageUrl ?: icon
                // Success is reported only after the material is filled, passing this instance.
                handleRequestSuccess(mediaRequestParams, this@KSListFlowMedia)
            }
        })
    }

    override fun registerMaterialInteraction(viewContainer: ViewGroup, mediaView: FrameLayout, clickViews: ArrayList<View>, creativeViews: ArrayList<View>) {
        // Kuaishou takes a single view list, so the click and creative views are joined into a new
        // list, clickViews first. Both kinds are then reported as clicks in the same way.
        nativeAd?.registerViewForInteraction(viewContainer, clickViews + creativeViews, object : KsNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: KsNativeAd?) = handleMediaClick()
            override fun onAdShow(ad: KsNativeAd?) = handleMediaShow()
        })
    }

    override fun destroy() {
        super.destroy()
        nativeAd = null
    }
}
