/*
 * Loads a Kuaishou splash ad and builds its view only when show is called. The request needs a
 * numeric slot id, which buildKsScene checks; a non-numeric id fails with KS_SLOT_ERROR. The
 * loaded ad is stored and success is reported with this instance. show gets the view with the
 * constructor's activity and attaches the interaction listener at that moment, so show, click and
 * close events come only after a show call.
 */
package com.youth.media.kuaiShou

import android.app.Activity
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.view.splash.ISplashMedia

/** Kuaishou splash. */
class KSSplashMedia(
    private val activity: Activity,
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), ISplashMedia {

    private var splashAd: KsSplashScreenAd? = null

    override fun getPlatformName() = "KS"

    /**
     * Requires a stored ad that has not been shown and is not past its cache time.
     */
    override fun checkMediaValidity() = splashAd != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        val scene = mediaRequestParams.buildKsScene() ?: return handleRequestFailed(mediaRequestParams, KS_SLOT_ERROR, KS_SLOT_ERROR_MESSAGE)
        KsAdSDK.getLoadManager()?.loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

            // A single ad arrives, so there is no empty-list check.
            override fun onSplashScreenAdLoad(ad: KsSplashScreenAd) {
                splashAd = ad
                handleRequestSuccess(mediaRequestParams, this@KSSplashMedia)
            }
        })
    }

    override fun show(viewGroup: ViewGroup) {
        // Before a load or after destroy, the container is left untouched.
        val ad = splashAd ?: return
        viewGroup.removeAllViews()
        // getView receives the listener, so each show call attaches a new one. The constructor's
        // activity is used here, not the container's context.
        viewGroup.addView(ad.getView(activity, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onAdClicked() = handleMediaClick()
            override fun onAdShowStart() = handleMediaShow()
            // The end of the splash display is reported as the ad closing.
            override fun onAdShowEnd() = handleMediaClose()
        }))
    }

    override fun destroy() {
        super.destroy()
        splashAd = null
    }
}
