/*
 * Loads one YLH template ad view, renders it, and only then reports the request as successful, so
 * a caller never receives an unrendered view. Load failures and render failures both go to
 * handleRequestFailed, each with its own code. show moves the rendered view into the caller's
 * container.
 */
package com.youth.media.youLiangHui

import android.view.ViewGroup
import com.qq.e.ads.nativ.express.NativeExpressAD
import com.qq.e.ads.nativ.express.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.templateMaterial.TemplateMaterialPlatformMedia

/** YLH (GDT) template ad, rendered before it is handed back. */
class YLHTemplateMaterialMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : TemplateMaterialPlatformMedia() {

    private var adView: NativeExpressADView? = null

    override fun getPlatformName() = "YLH"

    override fun getOriginalObject() = adView

    fun requestMediaTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        NativeExpressAD(mediaRequestParams.activity, mobSlotConfig.slotId, object : NativeExpressAD.NativeExpressADListener {
            override fun onADLoaded(views: MutableList<NativeExpressADView>?) {
                // A null or empty list fails the request and leaves adView unchanged. Otherwise
                // only the first view is kept and rendering starts, with the outcome arriving in
                // onRenderSuccess or onRenderFail.
                adView = views?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, 26002, "优量汇模板广告请求接口返回空列表")
                adView?.render()
            }

            override fun onNoAD(error: AdError) = handleRequestFailed(mediaRequestParams, error.errorCode, error.errorMsg ?: "")
            override fun onRenderSuccess(view: NativeExpressADView?) = handleRequestSuccess(mediaRequestParams)
            override fun onRenderFail(view: NativeExpressADView?) = handleRequestFailed(mediaRequestParams, 26003, "优量汇模板广告渲染失败")
            override fun onADExposure(view: NativeExpressADView?) = handleMediaShow()
            override fun onADClicked(view: NativeExpressADView?) = handleMediaClick()
        }).loadAD(1)
    }

    override fun show(viewGroup: ViewGroup) {
        // The view is detached from any earlier parent before being added, because Android throws
        // when a view that already has a parent is added to another. Nothing happens before a
        // load.
        val view = adView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }

    override fun destroy() {
        super.destroy()
        adView?.destroy()
        adView = null
    }
}
