/*
 * Loads one self-rendered feed ad through the Pangle TTAdSdk and copies its text, image and
 * compliance fields into the inherited list-flow material. The caller then binds its own views to
 * the ad, and show and click are reported from there. requestMediaListFlow must run first because
 * it stores the loaded TTFeedAd in feedAd. registerMaterialInteraction, handleCancelDownloadAction
 * and destroy all act on that field and do nothing while it is null. destroy releases the SDK ad
 * and clears the field, so calls made after it do nothing.
 */
package com.youth.media.gromore

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper

/** GroMore (or, for a CSJ slot, Pangle without mediation) self-rendered list-flow ad. */
class GMListFlowMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : ListFlowMediaWrapper() {

    /**
     * Holds the loaded ad from onFeedAdLoad until destroy; every other member reads it through a
     * null-safe call.
     */
    private var feedAd: TTFeedAd? = null

    override fun getPlatformName() = mobSlotConfig.slotPlatform

    override fun getOriginalObject() = feedAd

    override fun requestMediaExtraInfo() = feedAd?.mediaExtraInfo

    fun requestMediaListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>) {
        // The request time is logged before the SDK call, so it is stamped even when the load then
        // fails.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)
            .loadFeedAd(mediaRequestParams.buildGMAdSlot(), object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) = handleRequestFailed(mediaRequestParams, code, message ?: "")

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    // Only the first ad is used, even when the slot asked for more. A null or
                    // empty list is reported as failure code 22004 and leaves feedAd as it was.
                    val ad = ads?.firstOrNull()
                        ?: return handleRequestFailed(mediaRequestParams, 22004, "GroMore信息流广告请求接口返回空列表")
                    feedAd = ad
                    title = ad.title ?: ""
                    description = ad.description ?: ""
                    icon = ad.icon?.imageUrl ?: ""
                    // Falls back to the icon when there is no image. An empty imageList with icon
                    // URL "a.png" gives image "a.png"; with neither present, both end as empty
                    // strings.
                    image = ad.imageList?.firstOrNull()?.imageUrl ?: icon
                    // When the ad carries no complianceInfo, these six fields keep whatever values
                    // they held before.
                    ad.complianceInfo?.let {
                        appName = it.appName
                        publisher = it.developerName
                        versionName = it.appVersion
                        privacyLink = it.privacyUrl
                        permissionLink = it.permissionUrl
                        functionDescLink = it.functionDescUrl
                    }
                    // Success is reported only after every material field is filled, so whoever
                    // receives this instance finds them set.
                    handleRequestSuccess(mediaRequestParams, this@GMListFlowMedia)
                }
            })
    }

    /**
     * Does nothing before a successful load, because feedAd is still null. Afterwards, clicks on
     * the given views go to handleMediaClick and the SDK's show callback goes to handleMediaShow.
     */
    override fun registerMaterialInteraction(viewContainer: ViewGroup, mediaView: FrameLayout, clickViews: ArrayList<View>, creativeViews: ArrayList<View>) {
        feedAd?.registerViewForInteraction(viewContainer, clickViews, creativeViews, object : TTFeedAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTFeedAd?) = handleMediaClick()
            override fun onAdShow(ad: TTFeedAd?) = handleMediaShow()
        })
    }

    override fun handleCancelDownloadAction() {
        feedAd?.downloadStatusController?.cancelDownload()
    }

    override fun destroy() {
        // Base cleanup runs first, then the SDK ad is released and the reference dropped, so a
        // second destroy finds null and skips the release.
        super.destroy()
        feedAd?.destroy()
        feedAd = null
    }
}
