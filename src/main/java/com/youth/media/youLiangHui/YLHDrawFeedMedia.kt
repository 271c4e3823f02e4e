/*
 * Requests one GDT express ad and reports the request as successful only once that ad has
 * rendered. A single NativeExpressADListener carries the whole cycle. onADLoaded stores the first
 * view and starts rendering, and onRenderSuccess or onRenderFail then settle the request. Exposure
 * and click later feed show and click. show moves the rendered view into the caller's container,
 * and destroy releases it.
 */
package com.youth.media.youLiangHui

import android.view.ViewGroup
import com.qq.e.ads.nativ.express.NativeExpressAD
import com.qq.e.ads.nativ.express.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.view.drawFeed.DrawFeedMediaWrapper
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia

/** YLH (GDT) draw feed ad, rendered by its template before it is handed back. */
class YLHDrawFeedMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : DrawFeedMediaWrapper() {

    private var adView: NativeExpressADView? = null

    override fun getPlatformName() = "YLH"

    override fun getOriginalObject() = adView

    /**
     * Requires a stored view that has not been shown and is not past its cache time.
     */
    override fun checkMediaValidity() = adView != null && !showState && !checkMediaCacheTimeout()

    fun requestMediaDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // The ad object is built with the listener and asked for one ad through loadAD(1). Only
        // the view it delivers is kept, not the loader object itself.
        NativeExpressAD(mediaRequestParams.activity, mobSlotConfig.slotId, object : NativeExpressAD.NativeExpressADListener {
            override fun onADLoaded(views: MutableList<NativeExpressADView>?) {
                // A null or empty list fails with 26002 and skips rendering, and an earlier adView
                // stays in place.
                adView = views?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, 26002, "优量汇Draw信息流广告请求接口返回空列表")
                // Success waits for the render, so a view that fails to render ends as failure
                // 26003 even though loading worked.
                adView?.render()
            }

            override fun onNoAD(error: AdError) = handleRequestFailed(mediaRequestParams, error.errorCode, error.errorMsg ?: "")
            override fun onRenderSuccess(view: NativeExpressADView?) = handleRequestSuccess(mediaRequestParams, this@YLHDrawFeedMedia)
            override fun onRenderFail(view: NativeExpressADView?) = handleRequestFailed(mediaRequestParams, 26003, "优量汇Draw信息流广告渲染失败")
            override fun onADExposure(view: NativeExpressADView?) = handleMediaShow()
            override fun onADClicked(view: NativeExpressADView?) = handleMediaClick()
        }).loadAD(1)
    }

    override fun show(viewGroup: ViewGroup) {
        // A View can have only one parent, so the view is detached from any earlier container
        // before being added, because addView would otherwise throw IllegalStateException.
        val view = adView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }

    override fun destroy() {
        super.destroy()
        // The SDK view is released after base cleanup and then dropped, so show returns early from
        // then on.
        adView?.destroy()
        adView = null
    }
}
