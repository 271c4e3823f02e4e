/*
 * Loads a Baidu splash for the activity given at construction and shows it in a container.
 * requestMediaSplash creates the SplashAd with a listener and loads it. onADLoaded sets loaded and
 * reports success, and present, click and dismiss go to the wrapper's show, click and close
 * handlers. show and validity both wait for loaded, which destroy resets.
 */
package com.youth.media.baiQingTeng

import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.view.splash.ISplashMedia

/** Baidu (BQT) splash. */
class BQTSplashMedia(
    private val activity: Activity,
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), ISplashMedia {

    private var splashAd: SplashAd? = null
    private var loaded = false

    override fun getPlatformName() = "BQT"

    override fun checkMediaValidity() = loaded && !showState && !checkMediaCacheTimeout()

    fun requestMediaSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        splashAd = SplashAd(activity, mobSlotConfig.slotId, RequestParameters.Builder().build(), object : SplashAd.SplashInteractionListener {
            override fun onADLoaded() {
                loaded = true
                handleRequestSuccess(mediaRequestParams, this@BQTSplashMedia)
            }

            // Failures carry only a message, so they are reported with the fixed code 25003.
            override fun onAdFailed(message: String?) = handleRequestFailed(mediaRequestParams, 25003, message ?: "")
            override fun onAdPresent() = handleMediaShow()
            override fun onAdClick() = handleMediaClick()
            override fun onAdDismissed() = handleMediaClose()
        }).apply { load() }
    }

    override fun show(viewGroup: ViewGroup) {
        // Before load, or after destroy, the container is left untouched.
        if (!loaded) return
        // The container is emptied first so that the splash is its only child.
        viewGroup.removeAllViews()
        splashAd?.show(viewGroup)
    }

    override fun destroy() {
        super.destroy()
        loaded = false
        splashAd = null
    }
}
