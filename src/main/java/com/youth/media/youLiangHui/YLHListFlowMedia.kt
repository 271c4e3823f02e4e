/*
 * Loads one YLH self-rendered native ad, copies its text and image URLs into the wrapper's fields,
 * and reports the result through the wrapper's request handlers. The ad kept in adData is the
 * shared state. Interaction binding, the task, resume and destroy all read it, so they do nothing
 * until a load succeeds.
 */
package com.youth.media.youLiangHui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper
import com.youth.mob.basic.task.MobListFlowTask

/** YLH (GDT) self-rendered list-flow ad, with the task the ad may carry. */
class YLHListFlowMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : ListFlowMediaWrapper() {

    private var adData: NativeUnifiedADData? = null
    private var listFlowTask: MobListFlowTask? = null

    override fun getPlatformName() = "YLH"

    override fun getOriginalObject() = adData

    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // The requested count is the position's slotMediaRequestCount raised to at least 1, so
        // null or 0 asks for 1 ad and 3 asks for 3.
        NativeUnifiedAD(mediaRequestParams.activity, mobSlotConfig.slotId, object : NativeADUnifiedListener {
            override fun onADLoaded(ads: MutableList<NativeUnifiedADData>?) {
                // Only the first returned ad is kept. A null or empty list is reported as a
                // request failure with a fixed code, and adData and the text fields are left
                // untouched.
                val ad = ads?.firstOrNull() ?: return handleRequestFailed(mediaRequestParams, 26002, "优量汇信息流广告请求接口返回空列表")
                adData = ad
                title = ad.title ?: ""
                description = ad.desc ?: ""
                icon = ad.iconUrl ?: ""
                // A missing or empty image URL falls back to the icon, so imgUrl "" with an icon
                // URL set gives image equal to that icon URL.
                image = ad.imgUrl?.ifEmpty { null } ?: icon
                handleRequestSuccess(mediaRequestParams, this@YLHListFlowMedia)
            }

            override fun onNoAD(error: AdError) = handleRequestFailed(mediaRequestParams, error.errorCode, error.errorMsg ?: "")
        }).loadData(mediaRequestInfo?.slotMediaRequestCount?.coerceAtLeast(1) ?: 1)
    }

    override fun loadMobListFlowTask(): MobListFlowTask? {
        val ad = adData ?: return null
        // The task is built once per loaded ad and reused on later calls. It is null before a load
        // succeeds or after destroy.
        return listFlowTask ?: MobListFlowTask().apply { initialize(ad) }.also { listFlowTask = it }
    }

    override fun registerMaterialInteraction(viewContainer: ViewGroup, mediaView: FrameLayout, clickViews: ArrayList<View>, creativeViews: ArrayList<View>) {
        val ad = adData ?: return
        ad.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() = handleMediaShow()

            override fun onADClicked() {
                handleMediaClick()
                listFlowTask?.handleTaskStatusChanged()
            }

            override fun onADStatusChanged() {
                listFlowTask?.handleTaskStatusChanged()
            }
        })
        ad.bindAdToView(viewContainer, clickViews + creativeViews)
    }

    override fun resume() {
        adData?.resume()
    }

    override fun destroy() {
        super.destroy()
        listFlowTask?.destroy()
        listFlowTask = null
        adData?.destroy()
        // Clearing both references after destroying them makes later task, bind and resume calls
        // return early.
        adData = null
    }
}
