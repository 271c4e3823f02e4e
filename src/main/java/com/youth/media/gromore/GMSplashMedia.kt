/*
 * Loads a Pangle TTAdSdk splash ad and places its view into a container supplied later. The load
 * uses the activity given to the constructor, not the one in the request params. Interaction
 * callbacks are wired at load time, before success is reported. show must follow a successful
 * load; before that, or after destroy, it leaves the container untouched.
 */
package com.youth.media.gromore

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.view.splash.ISplashMedia

/** GroMore (or, for a CSJ slot, Pangle without mediation) splash. */
class GMSplashMedia(
    private val activity: Activity,
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), ISplashMedia {

    /**
     * Set only when a splash ad loads and cleared in destroy. Both checkMediaValidity and show
     * depend on it.
     */
    private var splashAd: TTSplashAd? = null

    override fun getPlatformName() = mobSlotConfig.slotPlatform

    override fun checkMediaValidity() = splashAd != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(mediaRequestParams.buildGMAdSlot(), object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

            override fun onSplashAdLoad(ad: TTSplashAd) {
                splashAd = ad
                // The listener is attached before success is reported, so the ad is already wired
                // for show, click and dismiss when the caller displays its view.
                ad.setSplashInteractionListener(object : TTSplashAd.SplashInteractionListener {
                    override fun onAdShow() = handleMediaShow()
                    override fun onAdClicked() = handleMediaClick()
                    override fun onAdDismiss() = handleMediaClose()
                })
                handleRequestSuccess(mediaRequestParams, this@GMSplashMedia)
            }
        }, 3500)
    }

    override fun show(viewGroup: ViewGroup) {
        // If the ad or its view is missing, the container is left as it was, including any views
        // it already holds.
        val view = splashAd?.splashView ?: return
        // Clearing first leaves the splash view as the container's only child.
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }

    override fun destroy() {
        super.destroy()
        splashAd = null
    }
}
