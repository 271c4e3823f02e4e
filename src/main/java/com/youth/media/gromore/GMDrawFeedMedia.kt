/*
 * Wraps a GroMore mediation draw-feed ad so the shared media layer can request it, show it and
 * read its material. requestMediaDrawFeed accepts only the "DrawFeedExpress" slot type and hands
 * off to requestTemplateMedia, which builds the AdSlot and loads through the SDK. The first
 * returned ad goes to handleDrawFeedResult, which keeps only express ads, attaches video and
 * download listeners, and then renders. Success reaches the caller's requestResultWrapper only
 * from onRenderSuccess. Every failure path reports null media with a code and then calls destroy.
 * All getters and show read the shared drawFeedAd field, so after destroy or before a load they
 * return empty strings, null or default enum values.
 */
package com.youth.media.gromore

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.qq.e.ads.cfg.VideoOption
import com.youth.media.gromore.util.transformRequestInformation
import com.youth.media.gromore.util.transformShowInformation
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedData
import com.youth.mob.basic.bean.bidding.BiddingSuccessData
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.dp2px
import com.youth.mob.basic.helper.getScreenHeightDensityPixels
import com.youth.mob.basic.helper.getScreenHeightPixels
import com.youth.mob.basic.helper.getScreenWidthDensityPixels
import com.youth.mob.basic.helper.getScreenWidthPixels
import com.youth.mob.basic.helper.common.MobCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.helper.MobMediaParamsHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.view.drawFeed.DrawFeedMediaWrapper
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.drawFeed.bean.MobDrawFeedReadType
import kotlin.math.abs

/**
 * GroMore信息流广告实现类
 */
class GMDrawFeedMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) :  DrawFeedMediaWrapper() {

    /**
     * 外部请求参数
     */
    private var slotRequestParams: SlotRequestParams? = null

    /**
     * 日志类型标识
     */
    private val classTarget: String = GMDrawFeedMedia::class.java.simpleName

    /**
     * 信息流广告对象
     */
    private var drawFeedAd: TTDrawFeedAd? = null

    /**
     * 是否是模板信息流
     */
    private var templateMode: Boolean = false

    /**
     * 获取媒体平台标识
     */
    override fun getPlatformName() = "GM"

    /**
     * 获取媒体请求应答时间戳
     */
    override var mediaResponseTime: Long = -1

    /**
     * 是否为缓存广告对象
     */
    override var responseFromCache: Boolean = false

    /**
     * 获取广告千次展示价格
     */
    override fun getECPM(): Int {
        //聚合广告直接取聚合价格
        return mobSlotConfig.slotPrice
    }

    /**
     * 获取媒体广告扩展信息
     */
    override fun requestMediaExtraInfo(): MutableMap<String, Any?>? {
        // Null before a successful load and after destroy, because drawFeedAd is null at those
        // times.
        return drawFeedAd?.mediaExtraInfo
    }

    /**
     * 媒体广告校验
     */
    override fun checkMediaValidity(): Boolean {
        // All three checks must pass: the mediation manager reports ready, the ad has not been
        // shown yet, and the inherited cache-timeout check is false. A null ad or manager makes
        // the comparison with true fail, so the result is false.
        return drawFeedAd?.mediationManager?.isReady == true && !showState && !checkMediaCacheTimeout()
    }

    /**
     * 竞价成功,(仅广告为竞价广告时)
     */
    override fun mediaBiddingSuccess(biddingSuccessData: BiddingSuccessData) {

    }

    /**
     * 竞价失败,(仅广告为竞价广告时)
     */
    override fun mediaBiddingFailed(biddingFailedData: BiddingFailedData) {

    }

    /**
     * 注册媒体下载监听(仅广告为APK类型时)
     */
    override fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        // downloadListener reads this field at each callback through a safe call, so a listener
        // registered after loading still gets later events, and events before registration are
        // dropped.
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    /**
     * 注册媒体视频播放监听(仅广告为视频类型时)
     */
    override fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        // The video listener from insertDrawFeedVideoListener reads this field at each callback,
        // so registration order relative to loading does not matter.
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * 调用媒体展示接口
     */
    override fun show(viewGroup: ViewGroup) {
        // With no ad or no ad view, this returns and leaves the container untouched, including its
        // current children.
        if (drawFeedAd?.adView == null) {
            return
        }
        // Clears the target container first, so it ends up holding only this ad view.
        viewGroup.removeAllViews()
        val adView = drawFeedAd?.adView
        if (adView != null) {
            // An Android view can have only one parent. A view still attached elsewhere, for
            // example by an earlier show into another container, is detached by clearing that old
            // parent, which also removes the old parent's other children.
            adView.parent?.let {
                if (it is ViewGroup) {
                    it.removeAllViews()
                }
            }
            // The parent is cleared only when it is a ViewGroup. If the view still has some other
            // parent, it is not added, which avoids the exception addView throws for a view that
            // already has a parent.
            if (adView.parent == null) {
                viewGroup.addView(adView)
            }
        }
    }

    /**
     * 手动注册广告点击及展示区域接口 (聚合广告不适用)
     */
    override fun registerViewForInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // Only logs an error and registers nothing, because this class handles express ads that
        // render themselves, and they are shown through show.
        MobMediaLogger.e(classTarget, "GroMore Draw信息流广告不支持自渲染，请调用 show 方法来处理广告展示！")
    }

    /**
     * 恢复媒体广告
     */
    override fun resume() {

    }

    /**
     * 销毁媒体广告 (重要), 防止内存泄漏
     */
    override fun destroy() {
        // Runs the base cleanup first and then releases the SDK ad. Nulling the field makes every
        // getter fall back to empty or null and makes checkMediaValidity return false.
        super.destroy()
        drawFeedAd?.destroy()
        drawFeedAd = null
    }

    /**
     * 获取推广标题
     */
    override fun getTitle(): String {
        // Returns an empty string rather than null when no ad is held, as getDescription and
        // getIcon also do.
        return drawFeedAd?.title ?: ""
    }

    /**
     * 获取推广描述
     */
    override fun getDescription(): String {
        return drawFeedAd?.description ?: ""
    }

    /**
     * 获取推广Icon
     */
    override fun getIcon(): String {
        return drawFeedAd?.icon?.imageUrl ?: ""
    }

    /**
     * 获取推广图片
     */
    override fun getImage(): String {
        // Takes the first image's URL when the image list is non-empty; if that entry or its URL
        // is null, the result is "" and the icon is not tried. The icon URL, then "", is used only
        // when the list is null or empty. Example: an empty list with icon URL "a" gives "a".
        return drawFeedAd?.imageList?.let { if (it.isNotEmpty()) it.first()?.imageUrl ?: "" else null } ?: drawFeedAd?.icon?.imageUrl ?: ""
    }

    /**
     * 获取按钮描述内容
     */
    override fun getRecommendActionText(): String {
        // interactionType 4, the value getMaterialActionType maps to ACTION_DOWNLOAD, gives the
        // download label. Any other value, or a null ad, gives the details label.
        return if (drawFeedAd?.interactionType == 4) "立即下载" else "查看详情"
    }

    /**
     * 获取信息流类型
     */
    override fun getDrawFeedReadType(): MobDrawFeedReadType {
        // templateMode is set only in handleDrawFeedResult, so before a load this reports
        // TYPE_MATERIAL.
        return if (templateMode) MobDrawFeedReadType.TYPE_TEMPLATE else MobDrawFeedReadType.TYPE_MATERIAL
    }

    /**
     * 获取素材展示类型
     */
    override fun getDrawFeedShowType(): MobMaterialShowType {
        // Maps the SDK image mode to the shared show type. A null ad or any code not listed here
        // falls through to TYPE_NORMAL.
        return when (drawFeedAd?.imageMode) {
            2 -> MobMaterialShowType.TYPE_SMALL_PICTURE

            3 -> MobMaterialShowType.TYPE_LARGE_PICTURE

            4 -> MobMaterialShowType.TYPE_GROUP_PICTURES

            // Two distinct SDK codes both count as video material.
            5, 15 -> MobMaterialShowType.TYPE_VIDEO

            166 -> MobMaterialShowType.TYPE_LIVE

            else -> MobMaterialShowType.TYPE_NORMAL
        }
    }

    /**
     * 获取当前素材点击动作
     */
    override fun getMaterialActionType(): MobMaterialActionType {
        // Maps the SDK interaction type to the shared click action. A null ad or an unlisted value
        // gives ACTION_UNKNOWN.
        return when (drawFeedAd?.interactionType) {
            4 -> MobMaterialActionType.ACTION_DOWNLOAD

            3 -> MobMaterialActionType.ACTION_INFO

            2 -> MobMaterialActionType.ACTION_DEEP_LINK

            5 -> MobMaterialActionType.ACTION_CALL_PHONE

            else -> MobMaterialActionType.ACTION_UNKNOWN
        }
    }

    /**
     * 获取应用名称
     */
    override fun getAppName(): String? {
        // The compliance getters here all return null when either the ad or its compliance info is
        // absent.
        return drawFeedAd?.complianceInfo?.appName
    }

    /**
     * 获取发布者
     */
    override fun getPublisher(): String? {
        return drawFeedAd?.complianceInfo?.developerName
    }

    /**
     * 获取应用版本
     */
    override fun getVersionName(): String? {
        return drawFeedAd?.complianceInfo?.appVersion
    }

    /**
     * 获取包名
     */
    override fun getPackageName(): String? {
        // Always null: the package name is not read from the SDK object, unlike the other
        // compliance fields.
        return null
    }

    /**
     * 获取应用隐私政策页链接
     */
    override fun getPrivacyLink(): String? {
        return drawFeedAd?.complianceInfo?.privacyUrl
    }

    /**
     * 获取应用权限说明网页面链接
     */
    override fun getPermissionLink(): String? {
        return drawFeedAd?.complianceInfo?.permissionUrl
    }

    /**
     * 获取应用功能介绍页链接
     */
    override fun getFunctionDescLink(): String? {
        return drawFeedAd?.complianceInfo?.functionDescUrl
    }

    /**
     * 获取原始广告对象
     */
    override fun getOriginalObject(): Any? {
        // Exposes the raw SDK object to callers. It is null before a load and after destroy.
        return drawFeedAd
    }

    /**
     * 媒体广告下载监听器(仅广告为APK类型时有效)
     */
    private val downloadListener: TTAppDownloadListener by lazy {
        // Built once on first use and then reused. Each callback logs, forwards to the registered
        // listener if there is one, and reports a download event tagged with a stage label. It is
        // attached only to download-type ads in handleDrawFeedResult.
        object : TTAppDownloadListener {
            override fun onIdle() {
                MobMediaLogger.i(classTarget, "GroMore Draw信息流广告未开始下载")
                mobMediaDownloadListener?.downloadIdle()
                MobMediaReportHelper.reportMediaDownloadEvent("Waiting", mobSlotConfig, mediaRequestInfo)
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.i(classTarget, "GroMore Draw信息流广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.downloadActive(totalBytes, currBytes, fileName, appName)
                // Reported on every progress callback, so one download can produce many
                // "Downloading" report events.
                MobMediaReportHelper.reportMediaDownloadEvent("Downloading",mobSlotConfig, mediaRequestInfo)
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.i(classTarget, "GroMore Draw信息流广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.downloadPaused(totalBytes, currBytes, fileName, appName)
                MobMediaReportHelper.reportMediaDownloadEvent("Paused",mobSlotConfig, mediaRequestInfo)
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.i(classTarget, "GroMore Draw信息流广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.downloadFailed(totalBytes, currBytes, fileName, appName)
                MobMediaReportHelper.reportMediaDownloadEvent("Failed",mobSlotConfig, mediaRequestInfo)
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                MobMediaLogger.i(classTarget, "GroMore Draw信息流广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.downloadFinished(totalBytes, fileName, appName)
                MobMediaReportHelper.reportMediaDownloadEvent("Complete",mobSlotConfig, mediaRequestInfo)
            }

            override fun onInstalled(fileName: String?, appName: String?) {
                MobMediaLogger.i(classTarget, "GroMore Draw信息流广告安装完成: FileName=$fileName, AppName=$appName")
                mobMediaDownloadListener?.appInstalled(fileName, appName)
                MobMediaReportHelper.reportMediaDownloadEvent("Installed",mobSlotConfig, mediaRequestInfo)
            }
        }
    }

    /**
     * 请求Draw信息流广告
     */
    fun requestMediaDrawFeed(mediaRequestParams : MediaRequestParams<IDrawFeedMedia>) {
        //初始化请求参数
        this.slotRequestParams = mediaRequestParams.slotRequestParams
        //根据创建类型选择调用相关接口
        when(mobSlotConfig.slotType) {

            //当前为模板信息流广告请求
            "DrawFeedExpress" -> requestTemplateMedia(mediaRequestParams)

            else -> {
                // Any slot type other than "DrawFeedExpress" ends the request here. The caller
                // gets null media with code 10008, the same message is reported as an exception
                // event, and the instance is destroyed.
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null,
                        10008,
                        "聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, " +
                                "ShowType=${mobSlotConfig.slotShowType}"
                    )
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    10008,
                    "聚合广告位中包含不合法的广告展示类型配置: SlotType=${mobSlotConfig.slotType}, " +
                            "ShowType=${mobSlotConfig.slotShowType}"
                )
                destroy()
            }
        }
    }

    /**
     * 请求GroMore模板信息流广告
     */
    private fun requestTemplateMedia(
        mediaRequestParams : MediaRequestParams<IDrawFeedMedia>
    ) {
        // Marks the request start in the slot log before calling the SDK. Each outcome below
        // closes it with insertSlotRequestFailed or insertSlotRequestSuccess.
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        // A new TTAdNative is created for each request, bound to the activity the request carries.
        val ttAdNative : TTAdNative = TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)
        val slotParams = mediaRequestParams.slotRequestParams
        // Any mediaLoadType other than "LOAD" or "PRELOAD" maps to UNKNOWN instead of failing the
        // request.
        val loadType = when(slotParams.mediaLoadType) {
            "LOAD" -> TTAdLoadType.LOAD
            "PRELOAD" -> TTAdLoadType.PRELOAD
            else -> TTAdLoadType.UNKNOWN
        }
        // The ad count is the requested count clamped to at least 1, and a null request info or
        // count also gives 1. For example, 0 becomes 1 and 3 stays 3.
        val slotParamsBuilder = AdSlot.Builder()
            .setCodeId(mobSlotConfig.slotId)
            .setAdCount(mediaRequestInfo?.slotMediaRequestCount?.coerceAtLeast(1) ?: 1)   //至少请求1条广告
            .setSupportDeepLink(true)
            .setAdLoadType(loadType)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("key_gdt_video_option", VideoOption.Builder()
                        .setAutoPlayMuted(true) // 视频初始化播放时是否静音；true：静音；false：有声
                        .setAutoPlayPolicy(1) // 视频自动播放策略
                        .build())
                    .setExtraObject("key_baidu_request_parameters", RequestParameters.Builder()
                        .downloadAppConfirmPolicy(2) // 下载确认弹窗策略
                        .build())
                    .setBidNotify(true)
                    .build()
            )
        //设置模板大小
        var templateWidth = getScreenWidthDensityPixels()
        // Without caller sizes, the express size comes from the screen size in density pixels and
        // the image size from the screen size in raw pixels.
        var templateHeight = getScreenHeightDensityPixels()
        var imageAcceptedWidth = getScreenWidthPixels().toInt()
        var imageAcceptedHeight = getScreenHeightPixels().toInt()
        // -1f means the caller gave no width. A given width, in dp, replaces the express width
        // and, converted with dp2px, the image width, so the two stay consistent.
        if(mediaRequestParams.slotRequestParams.viewAcceptedWidth != -1f) {
            templateWidth = mediaRequestParams.slotRequestParams.viewAcceptedWidth
            imageAcceptedWidth = templateWidth.dp2px
        }
        // The height follows the same rule: -1f keeps the screen defaults, and any other value
        // sets both the express height and the converted image height.
        if(mediaRequestParams.slotRequestParams.viewAcceptedHeight != -1f) {
            templateHeight = mediaRequestParams.slotRequestParams.viewAcceptedHeight
            imageAcceptedHeight = templateHeight.dp2px
        }
        // The express size is passed in dp, while the image size on the next call is in pixels.
        slotParamsBuilder.setExpressViewAcceptedSize(templateWidth, templateHeight)
        //设置原生图片大小
        slotParamsBuilder.setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)
        //设置穿山甲UserID
        val mediationUserID = MobMediaConstants.partnerUserId
        // The user ID is set only when it is non-empty. The same ID is also required for the
        // cash-back user data below.
        if(!mediationUserID.isNullOrEmpty()) {
            slotParamsBuilder.setUserID(mediationUserID)
        }
        //设置订单现金回赠相关参数
        if(!mediationUserID.isNullOrEmpty() && slotParams.mediaOrderCashBackAmount > 0) {
            // Produces one JSON array holding both entries. For example, user id "u1", version "2"
            // and amount 5 give [{"name":"media_uid","value":"u1_2"},
            // {"name":"reward_gold","value":"5"}].
            val userDataUid = "[{\"name\":\"media_uid\",\"value\":\"${mediationUserID}_${MobMediaParamsHelper.partnerVersionName}\"}]"
            val userDataPriceOfReturn = "[{\"name\":\"reward_gold\",\"value\":\"${slotParams.mediaOrderCashBackAmount}\"}]"
            // Merges the two one-element arrays into one. It strips the first array's closing
            // bracket and the second array's opening bracket, then joins them with a comma.
            slotParamsBuilder.setUserData("${userDataUid.removeSuffix("]")},${userDataPriceOfReturn.removePrefix("[")}")
        }
        // Every failure path in this callback logs, records the failure in the slot log, reports
        // null media to the caller and calls destroy, in that order.
        ttAdNative.loadDrawFeedAd(slotParamsBuilder.build(), object : TTAdNative.DrawFeedAdListener {
            override fun onError(code: Int, message: String?) {
                MobMediaLogger.e(classTarget, "GroMoreDraw信息流广告请求失败: Code=$code, Message=${message ?: ""}")
                mobSlotConfig.mobSlotLog?.insertSlotRequestFailed(code, message)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null,
                        code,
                        message ?: ""
                    )
                )
                destroy()
            }

            // An empty or null list is treated as failure code 22004, not as success with no ad.
            override fun onDrawFeedAdLoad(result: MutableList<TTDrawFeedAd>?) {
                //返回列表为空时按请求失败处理
                if(result.isNullOrEmpty()) {
                    MobMediaLogger.e(classTarget, "GroMoreDraw信息流广告请求结果异常，返回的广告列表为Null")
                    mobSlotConfig.mobSlotLog?.insertSlotRequestFailed(
                        22004,
                        "GroMoreDraw信息流广告请求接口返回空列表"
                    )
                    mediaRequestParams.requestResultWrapper.invoke(
                        MobMediaRequestResultWrapper(
                            null,
                            22004,
                            "GroMoreDraw信息流广告请求接口返回空列表"
                        )
                    )
                    destroy()
                    return
                }
                // Only the first ad is kept, even when more than one was requested. The others are
                // neither used nor destroyed here.
                drawFeedAd = result.first()
                // Success is not reported yet. The caller hears about success only after rendering
                // succeeds in handleTemplateMedia.
                handleDrawFeedResult(mediaRequestParams)
            }
        })
    }

    /**
     * 处理Draw信息流回调
     */
    private fun handleDrawFeedResult(
        mediaRequestParams : MediaRequestParams<IDrawFeedMedia>
    ) {
        // Only the express branch attaches listeners, renders and later reports a result. Any other
        // result ends the request as a failure, since self-rendered draw feeds are not supported.
        val mediationManager = drawFeedAd?.mediationManager
        // Only express (template) ads continue. Their video and download listeners are attached
        // before handleTemplateMedia starts rendering.
        if(mediationManager?.isExpress == true) {
            templateMode = true
            insertDrawFeedVideoListener()
            drawFeedAd?.setCanInterruptVideoPlay(false)
            // The download listener is attached only when interactionType is 4, the value mapped
            // to ACTION_DOWNLOAD.
            if(drawFeedAd?.interactionType == 4) {
                drawFeedAd?.setDownloadListener(downloadListener)
            }
            handleTemplateMedia(mediaRequestParams)
        } else {
            templateMode = false
            // A non-express ad is recorded and reported as failure 22005, and is then destroyed.
            mobSlotConfig.mobSlotLog?.insertSlotRequestFailed(22005, "GroMoreDraw信息流广告不支持自渲染")
            mediaRequestParams.requestResultWrapper.invoke(
                MobMediaRequestResultWrapper(null, 22005, "GroMoreDraw信息流广告不支持自渲染")
            )
            destroy()
        }
    }

    /**
     * 检查GroMore信息流广告价格信息
     */
    private fun checkGroMoreDrawFeedPrice() {
        // Stores the mediation manager's best eCPM, together with the extras map, in the slot
        // config. Nothing happens when the manager or the eCPM is null. It is called only on
        // render success.
        drawFeedAd?.mediationManager?.bestEcpm?.let {
            mobSlotConfig.transformRequestInformation(it, drawFeedAd?.mediaExtraInfo)
        }
    }

    /**
     * 注册信息流视频监听器
     */
    private fun insertDrawFeedVideoListener() {
        // Maps SDK video events onto the shared listener. A pause maps to videoPlayStop, and
        // continuing after a pause maps to videoPlayStart again.
        drawFeedAd?.setVideoAdListener(object : TTFeedAd.VideoAdListener {
            override fun onVideoLoad(feedAd: TTFeedAd?) {
                mobMediaVideoPlayListener?.videoPlayLoading()
            }

            override fun onVideoError(errorCode: Int, extraCode: Int) {
                MobMediaLogger.e(classTarget, "GroMoreDraw信息流广告播放异常")
                mobMediaVideoPlayListener?.videoPlayError()
                // Besides notifying the listener, a playback error is reported as exception 22006
                // with the SDK's error and extra codes.
                MobMediaReportHelper.reportSlotExceptionEvent(
                    mobSlotConfig,
                    mediaRequestInfo,
                    22006,
                    "GroMoreDraw信息流广告播放异常: Code=$errorCode, ExtraCode=$extraCode"
                )
            }

            override fun onVideoAdStartPlay(feedAd: TTFeedAd?) {
                mobMediaVideoPlayListener?.videoPlayStart()
            }

            override fun onVideoAdPaused(feedAd: TTFeedAd?) {
                mobMediaVideoPlayListener?.videoPlayStop()
            }

            override fun onVideoAdContinuePlay(feedAd: TTFeedAd?) {
                mobMediaVideoPlayListener?.videoPlayStart()
            }

            override fun onProgressUpdate(current: Long, total: Long) {
                // The countdown is the distance between total and current divided by 1000 with
                // integer division. Example: total 15000 and current 3400 give 11600 / 1000 = 11.
                mobMediaVideoPlayListener?.videoPlayCountDown((abs(total - current)/1000).toInt())
            }

            override fun onVideoAdComplete(feedAd: TTFeedAd?) {
                mobMediaVideoPlayListener?.videoPlayCompleted()
            }
        })
    }

    /**
     * 处理聚合广告模板信息流广告
     */
    private fun handleTemplateMedia(mediaRequestParams : MediaRequestParams<IDrawFeedMedia>) {
        // The render listener carries the rest of the flow: failure ends the request, click and
        // show are reported, and success is delivered to the caller.
        drawFeedAd?.setExpressRenderListener(object : MediationExpressRenderListener {
            // Render failures pass on the SDK's own code and message instead of a local code, then
            // destroy the instance.
            override fun onRenderFail(view: View?, message: String, code: Int) {
                MobMediaLogger.e(classTarget, "GroMoreDraw信息流广告渲染失败: Code=$code, Message=$message")
                mobSlotConfig.mobSlotLog?.insertSlotRequestFailed(code, message)
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        null,
                        code,
                        message
                    )
                )
                destroy()
            }

            override fun onAdClick() {
                MobMediaLogger.e(classTarget, "GroMoreDraw信息流广告点击")
                // Wrapper listeners are notified on every click, while the click report event is
                // sent only when checkClickReportState returns true.
                invokeMediaClickListener()
                if (checkClickReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
                }
                MobCommonHelper.handleShowMediaInfoToast("click", mobSlotConfig, mediaRequestInfo)
            }

            override fun onAdShow() {
                MobMediaLogger.e(classTarget, "GroMoreDraw信息流广告展示")
                // The shown eCPM and extras are stored before the show listeners and the report
                // run, so both see the updated slot config.
                mobSlotConfig.transformShowInformation(drawFeedAd?.mediationManager?.showEcpm, drawFeedAd?.mediaExtraInfo)
                invokeMediaShowListener()
                if (checkShowReportState()) {
                    MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
                }
                MobCommonHelper.handleShowMediaInfoToast("show", mobSlotConfig, mediaRequestInfo)
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                // Records the response time with the monotonic elapsedRealtime clock, which
                // wall-clock changes do not affect.
                mediaResponseTime = SystemClock.elapsedRealtime()
                checkGroMoreDrawFeedPrice()
                mobSlotConfig.mobSlotLog?.insertSlotRequestSuccess()
                // This is the only path that hands this instance to the caller as a successful
                // result, after the price and the slot log are updated.
                mediaRequestParams.requestResultWrapper.invoke(
                    MobMediaRequestResultWrapper(
                        this@GMDrawFeedMedia
                    )
                )
            }
        })
        // Rendering starts only after the render listener is set, so its outcome always reaches
        // the callbacks above.
        drawFeedAd?.render()
    }
}
