/*
 * Loads a GDT unified interstitial in full-screen mode and shows it once it has arrived. The ad
 * object exists as soon as requestMediaInterstitial builds it. A separate loaded flag, set in
 * onADReceive, marks when the ad may be shown, and checkMediaValidity and show both test that
 * flag. One listener reports success, failure, open, click and close. destroy clears the flag
 * before releasing the SDK object.
 */
package com.youth.media.youLiangHui

import android.app.Activity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.interstitial.IInterstitialMedia

/** YLH (GDT) full-screen interstitial. */
class YLHInterstitialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), IInterstitialMedia {

    private var interstitialAD: UnifiedInterstitialAD? = null
    /**
     * This flag is needed because interstitialAD is non-null before any ad arrives. It stays false
     * until onADReceive and becomes false again after destroy.
     */
    private var loaded = false

    override fun getPlatformName() = "YLH"

    override fun requestMediaExtraInfo(): MutableMap<String, Any>? = null

    override fun checkMediaValidity() = loaded && !showState && !checkMediaCacheTimeout()

    fun requestMediaInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // The object is built with its listener, and the full-screen load starts inside apply
        // before the result is stored in interstitialAD.
        interstitialAD = UnifiedInterstitialAD(mediaRequestParams.activity, mobSlotConfig.slotId, object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                loaded = true
                handleRequestSuccess(mediaRequestParams, this@YLHInterstitialMedia)
            }

            override fun onNoAD(error: AdError) = handleRequestFailed(mediaRequestParams, error.errorCode, error.errorMsg ?: "")
            // The show is counted when the interstitial opens.
            override fun onADOpened() = handleMediaShow()
            override fun onADClicked() = handleMediaClick()
            override fun onADClosed() = handleMediaClose()
        }).apply { loadFullScreenAD() }
    }

    override fun show(activity: Activity) {
        // Does nothing until an ad has been received.
        if (loaded) interstitialAD?.showFullScreenAD(activity)
    }

    override fun destroy() {
        super.destroy()
        // The flag is reset first, so checkMediaValidity and show treat the ad as gone even before
        // the SDK object is released.
        loaded = false
        interstitialAD?.destroy()
        interstitialAD = null
    }
}
