/*
 * Loads one Baidu express draw-feed ad for a slot and hands it back only after the SDK has
 * rendered it. requestMediaDrawFeed records the request time, loads through BaiduNativeManager,
 * keeps the first response and attaches a listener. That listener's render, exposure and click
 * callbacks drive the wrapper's request and media handlers. show moves the rendered view into the
 * caller's container, and destroy drops the response so checkMediaValidity turns false.
 */
package com.youth.media.baiQingTeng

import android.view.View
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.view.drawFeed.DrawFeedMediaWrapper
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia

/** Baidu (BQT) draw feed ad, rendered by its template before it is handed back. */
class BQTDrawFeedMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : DrawFeedMediaWrapper() {

    /**
     * Set only once an ad list arrives; it is null before loading and after destroy, which makes
     * the media invalid and show a no-op.
     */
    private var expressResponse: ExpressResponse? = null

    override fun getPlatformName() = "BQT"

    override fun getOriginalObject() = expressResponse

    /**
     * Valid only while a response is held, the ad has not been shown, and the cache time has not
     * run out.
     */
    override fun checkMediaValidity() = expressResponse != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        BaiduNativeManager(mediaRequestParams.activity, mobSlotConfig.slotId)
            .loadExpressAd(RequestParameters.Builder().build(), object : BaiduNativeManager.ExpressAdListener {
                override fun onNativeLoad(ads: MutableList<ExpressResponse>?) {
                    // A null or empty list is treated as a failure with code 25004, so the caller
                    // still gets a result.
                    val ad = ads?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, 25004, "百青藤Draw信息流广告请求接口返回空列表")
                    expressResponse = ad
                    ad.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
                        // Success is reported from the render callback, not from onNativeLoad, so
                        // the caller receives the media only once its view exists.
                        override fun onAdRenderSuccess(view: View?, width: Float, height: Float) = handleRequestSuccess(mediaRequestParams, this@BQTDrawFeedMedia)
                        override fun onAdRenderFail(view: View?, message: String?, code: Int) = handleRequestFailed(mediaRequestParams, code, message ?: "")
                        override fun onAdExposed() = handleMediaShow()
                        override fun onAdClick() = handleMediaClick()
                    })
                    // The listener is set before render so that neither the render success nor the
                    // render failure is missed.
                    ad.render()
                }

                override fun onNativeFail(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")
            })
    }

    override fun show(viewGroup: ViewGroup) {
        // The view is detached from any earlier parent first, because Android throws when a view
        // that still has a parent is added to another.
        val view = expressResponse?.expressAdView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }

    override fun destroy() {
        super.destroy()
        expressResponse = null
    }
}
