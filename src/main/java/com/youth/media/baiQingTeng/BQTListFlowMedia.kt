/*
 * Loads one Baidu self-rendered feed ad and copies its material into the list-flow wrapper's
 * fields for the host to lay out. onNativeLoad fills title, description, icon and image and
 * reports success. Exposure and click reach the wrapper only after the host registers its views
 * through registerMaterialInteraction. bindCreativeView adds the shake view. Every later step
 * reads nativeResponse, so each becomes a no-op after destroy.
 */
package com.youth.media.baiQingTeng

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper

/** Baidu (BQT) self-rendered list-flow ad, with its "shake" creative. */
class BQTListFlowMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : ListFlowMediaWrapper() {

    private var nativeResponse: NativeResponse? = null

    override fun getPlatformName() = "BQT"

    override fun getOriginalObject() = nativeResponse

    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        BaiduNativeManager(mediaRequestParams.activity, mobSlotConfig.slotId)
            .loadFeedAd(RequestParameters.Builder().build(), object : BaiduNativeManager.FeedAdListener {
                override fun onNativeLoad(ads: MutableList<NativeResponse>?) {
                    // A null or empty list becomes a failure with code 25004 instead of leaving
                    // the request unanswered.
                    val ad = ads?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, 25004, "百青藤信息流广告请求接口返回空列表")
                    nativeResponse = ad
                    // Null text fields become empty strings, so the wrapper never holds null here.
                    title = ad.title ?: ""
                    description = ad.desc ?: ""
                    icon = ad.iconUrl ?: ""
                    // An empty or null image URL falls back to the icon URL. For example, imageUrl
                    // "" with iconUrl "a.png" gives image "a.png". If both are missing, image is
                    // "".
                    image = ad.imageUrl?.ifEmpty { null } ?: icon
                    // Success is reported right after loading; unlike the express ads there is no
                    // render step to wait for.
                    handleRequestSuccess(mediaRequestParams, this@BQTListFlowMedia)
                }

                override fun onNativeFail(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")
            })
    }

    override fun registerMaterialInteraction(viewContainer: ViewGroup, mediaView: FrameLayout, clickViews: ArrayList<View>, creativeViews: ArrayList<View>) {
        // Exposure and click are reported only once the views are registered here; without this
        // call the show and click handlers never run.
        nativeResponse?.registerViewForInteraction(viewContainer, clickViews, creativeViews, object : NativeResponse.AdInteractionListener {
            override fun onADExposed() = handleMediaShow()
            override fun onAdClick() = handleMediaClick()
        })
    }

    /** Puts the ad's shake creative, of the given size (dp), into the container. */
    override fun bindCreativeView(viewContainer: FrameLayout, size: Int) {
        // Width and height are both size, so the creative is square. Nothing is added if there is
        // no response or the SDK returns no view.
        val view = nativeResponse?.renderShakeView(size, size) ?: return
        viewContainer.removeAllViews()
        viewContainer.addView(view)
    }

    override fun destroy() {
        super.destroy()
        nativeResponse = null
    }
}
