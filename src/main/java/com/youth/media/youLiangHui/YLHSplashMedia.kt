/*
 * Fetches a YLH splash ad without showing it, then shows it into a container on request,
 * forwarding SDK events to the wrapper handlers. The activity comes from the constructor, not from
 * the request params. The loaded flag set in onADLoaded gates both show and validity.
 */
package com.youth.media.youLiangHui

import android.app.Activity
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.view.splash.ISplashMedia

/** YLH (GDT) splash. */
class YLHSplashMedia(
    private val activity: Activity,
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), ISplashMedia {

    private var splashAD: SplashAD? = null
    private var loaded = false

    override fun getPlatformName() = "YLH"

    override fun checkMediaValidity() = loaded && !showState && !checkMediaCacheTimeout()

    fun requestMediaSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        splashAD = SplashAD(activity, mobSlotConfig.slotId, object : SplashADListener {
            // The expiry timestamp is not used; validity relies on the wrapper's own cache timeout
            // check.
            override fun onADLoaded(expireTimestamp: Long) {
                loaded = true
                handleRequestSuccess(mediaRequestParams, this@YLHSplashMedia)
            }

            override fun onNoAD(error: AdError) = handleRequestFailed(mediaRequestParams, error.errorCode, error.errorMsg ?: "")
            override fun onADPresent() = handleMediaShow()
            override fun onADClicked() = handleMediaClick()
            override fun onADDismissed() = handleMediaClose()
        }).apply { fetchAdOnly() }
    }

    override fun show(viewGroup: ViewGroup) {
        if (!loaded) return
        // The container is cleared first so the splash becomes its only child.
        viewGroup.removeAllViews()
        splashAD?.showAd(viewGroup)
    }

    override fun destroy() {
        super.destroy()
        // After destroy, show returns early and checkMediaValidity is false.
        loaded = false
        splashAD = null
    }
}
