/*
 * Loads one express feed ad through the Pangle TTAdSdk, renders it, and only then reports the
 * request as successful. The slot is built with express set, so the request carries an accepted
 * view size. After onFeedAdLoad stores the ad, render() runs and the outcome arrives on the render
 * listener. A render failure is reported as a request failure and a render success as request
 * success; the same listener later reports show and click. show moves the rendered adView into the
 * caller's container.
 */
package com.youth.media.gromore

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.templateMaterial.TemplateMaterialPlatformMedia

/** GroMore (or, for a CSJ slot, Pangle without mediation) template (express) feed ad, rendered before it is handed back. */
class GMTemplateMaterialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : TemplateMaterialPlatformMedia() {

    private var feedAd: TTFeedAd? = null

    override fun getPlatformName() = mobSlotConfig.slotPlatform

    override fun getOriginalObject() = feedAd

    override fun requestMediaExtraInfo() = feedAd?.mediaExtraInfo

    fun requestMediaTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)
            .loadFeedAd(mediaRequestParams.buildGMAdSlot(express = true), object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    // A null or empty list fails with code 22004 before any render starts, and any
                    // extra ads are ignored.
                    val ad = ads?.firstOrNull()
                        ?: return handleRequestFailed(mediaRequestParams, 22004, "GroMore模板广告请求接口返回空列表")
                    feedAd = ad
                    ad.setExpressRenderListener(object : MediationExpressRenderListener {
                        // A load that succeeded can still end here as a failed request, carrying
                        // the SDK's render code and message.
                        override fun onRenderFail(view: View?, message: String, code: Int) = handleRequestFailed(mediaRequestParams, code, message)
                        // Success goes through the one-argument handleRequestSuccess, without
                        // passing this instance, unlike the list-flow class.
                        override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) = handleRequestSuccess(mediaRequestParams)
                        override fun onAdShow() = handleMediaShow()
                        override fun onAdClick() = handleMediaClick()
                    })
                    // render() is called only after the listener is set, so the render outcome has
                    // a receiver.
                    ad.render()
                }
            })
    }

    override fun show(viewGroup: ViewGroup) {
        // Returns when there is no rendered view. A View can have only one parent, so the view is
        // detached from any earlier container first, because addView would otherwise throw
        // IllegalStateException.
        val view = feedAd?.adView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }

    override fun destroy() {
        // The SDK ad is released after base cleanup and then dropped, so show returns early from
        // then on.
        super.destroy()
        feedAd?.destroy()
        feedAd = null
    }
}
