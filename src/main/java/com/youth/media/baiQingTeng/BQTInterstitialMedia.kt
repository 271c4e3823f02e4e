/*
 * Wraps a Baidu express interstitial for one slot. requestMediaInterstitial builds the ad with a
 * listener and then starts the load. The listener sets loaded and reports success, and it passes
 * failures, exposure, clicks and close to the wrapper. show and checkMediaValidity both depend on
 * the loaded flag, which destroy clears along with the ad.
 */
package com.youth.media.baiQingTeng

import android.app.Activity
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia

/** Baidu (BQT) interstitial. */
class BQTInterstitialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), IInterstitialMedia {

    private var interstitialAd: ExpressInterstitialAd? = null
    /**
     * Set by onADLoaded; it gates both show and validity, and destroy resets it.
     */
    private var loaded = false

    override fun getPlatformName() = "BQT"

    /**
     * This platform offers no extra media info.
     */
    override fun requestMediaExtraInfo(): MutableMap<String, Any>? = null

    override fun checkMediaValidity() = loaded && !showState && !checkMediaCacheTimeout()

    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // The listener is registered inside apply before load(), so no load callback can arrive
        // without it.
        interstitialAd = ExpressInterstitialAd(mediaRequestParams.activity, mobSlotConfig.slotId).apply {
            setLoadListener(object : ExpressInterstitialAd.ExpressInterstitialListener {
                override fun onADLoaded() {
                    loaded = true
                    handleRequestSuccess(mediaRequestParams, this@BQTInterstitialMedia)
                }

                override fun onNoAd(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")
                override fun onADExposed() = handleMediaShow()
                override fun onAdClick() = handleMediaClick()
                override fun onAdClose() = handleMediaClose()
            })
            load()
        }
    }

    override fun show(activity: Activity) {
        // Does nothing before the ad has loaded or after destroy.
        if (loaded) interstitialAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        loaded = false
        interstitialAd = null
    }
}
