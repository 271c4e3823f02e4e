/*
 * Extension helpers for ad media objects from the mob library: they fill ad-related text views,
 * cancel pending downloads, report show and click events, build YouthMediaExtra reporting
 * payloads, and resolve position and scene ids from a MediaSceneConfig. Show and click reporters
 * send a Sensor*Param to SensorsTracker; some click reporters also notify PromoteCvrManager and
 * send a JSON YouthMediaExtra through PointReporter. The position-id getters share
 * checkExceptionStackTrace, which reports the first config problem found along with a captured
 * stack trace. showDialogCloseMedia writes its random outcome back into the config, so later calls
 * on the same object return the same answer.
 */
package cn.callerio.news.mob.extension

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.basic.ext.nonEmptyOr
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.mob.common.bean.MediaArticleExtra
import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.module.promote.manager.PromoteCvrManager
import cn.callerio.news.model.mob.bean.MediaSceneConfig
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.point.PointReporter
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaSceneClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaSceneExceptionParam
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaSceneShowParam
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.youth.media.baiQingTeng.BQTListFlowMedia
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.media.type.interstitial.MobInterstitialMedia
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import com.youth.mob.media.type.mixed.MobMixedMedia
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.random.Random

/**
 * The four TYPE_ keys select which position id positionSceneId and positionSceneName append; any
 * other string falls to their else branch.
 */
const val TYPE_SPLASH = "Splash"

const val TYPE_MIXED = "Mixed"

const val TYPE_INTERSTITIAL = "Interstitial"

const val TYPE_LIST_FLOW = "ListFlow"

/**
 * Returns the shorter of the receiver and message. If exactly one is null or empty, the other is
 * returned; if both are, a fixed fallback text is used. On equal lengths message wins, e.g.
 * "abcd".checkShortString("wxyz") gives "wxyz", and "ab".checkShortString("hello") gives "ab".
 */
fun String?.checkShortString(message: String?): String {
    return if (this.isNullOrEmpty() || message.isNullOrEmpty()) {
        (if (this.isNullOrEmpty()) {
            message ?: ""
        } else {
            this ?: ""
        }).ifEmpty {
            "广告推广"
        }
    } else {
        if (this.length < message.length) this else message
    }
}

/**
 * Mirror of checkShortString that keeps the longer text, with message winning ties. The two
 * fallback texts differ by which side was empty, but the receiver-side fallback can never be
 * returned, since that branch is only reached when the receiver is non-empty.
 */
fun String?.checkLongString(message: String?): String {
    return if (this.isNullOrEmpty() || message.isNullOrEmpty()) {
        if (this.isNullOrEmpty()) {
            (message ?: "").ifEmpty {
                "快闻极速版金币为您推荐"
            }
        } else {
            (this ?: "").ifEmpty {
                "快闻极速版为您推荐"
            }
        }
    } else {
        if (this.length > message.length) this else message
    }
}

/**
 * 营销组件的链接
 */
fun MobListFlowMedia?.checkMarketingWidgetUrl(): String? {
    // runCatching swallows any failure, including a ClassCastException if "url" is not a String,
    // and execution falls through to return null. Because runCatching is inline, the return inside
    // it exits the whole function.
    runCatching {
        val originalObject = this?.originalObject
        // Only NativeUnifiedADData carries the widget_info map; every other original object type
        // yields null.
        if (originalObject != null && originalObject is NativeUnifiedADData) {
            val extraInfo = originalObject.extraInfo
            val widgetInfo = extraInfo?.get("widget_info")
            if (widgetInfo != null && widgetInfo is HashMap<*, *> && widgetInfo.containsKey("url")) {
                return widgetInfo["url"] as String?
            }
        }
    }
    return null
}

/**
 * 惠买直接展示惠买的文字
 */
fun MobListFlowMedia?.checkShowPreferentialView(textView: TextView) {
    // Any exception is swallowed here and the view keeps its previous visibility, unlike
    // checkShowShoppingAwardView, which hides the view on failure.
    runCatching {
        val useInfoMap =
            if (MyApp.isLogin() && this?.platformName == "CSJ") this?.requestMediaExtraInfo() else null
        if (useInfoMap != null) {
            val discountInfo = useInfoMap.get("discount_info") as String?
            if (useInfoMap["if_ecbudget"] == 1) {
                if (discountInfo.isNullOrEmpty()) {
                    textView.visibility = View.GONE
                } else {
                    textView.text = discountInfo
                    textView.visibility = View.VISIBLE
                }
            } else {
                textView.visibility = View.GONE
            }
        } else {
            textView.visibility = View.GONE
        }
    }
}


/**
 * 返现逻辑：登录且为穿山甲商品广告、返现金币大于0时才展示
 */
fun MobListFlowMedia?.checkShowShoppingAwardView(viewGroup: ViewGroup, textView: TextView) {
    runCatching {
        val useInfoMap =
            if (MyApp.isLogin() && this?.platformName == "CSJ") this?.requestMediaExtraInfo() else null
        // Shown only when pro_type equals the Int 2 and the configured cashback amount is
        // positive. For example, with pro_type 2 and an amount of 50, the text is the prefix
        // followed by "50" plus the coin suffix, and the suffix part gets the colour set on the
        // following lines.
        if (useInfoMap?.get("pro_type") == 2 && ModuleMediaConfigHelper.loadMediaOrderCashBackAmount() > 0) {
            SpanUtils.with(textView)
                .append("下单返")
                .append("${ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()}金币")
                .setForegroundColor(Color.parseColor("#FFFFD056"))
                .create()
            viewGroup.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the container's layout space reserved whether or
            // not the award is shown.
            viewGroup.visibility = View.INVISIBLE
        }
    }.getOrElse {
        viewGroup.visibility = View.INVISIBLE
    }
}

/**
 * 支持摇一摇
 */
fun MobListFlowMedia?.checkSupportShake(context: Context, shakeContainer: FrameLayout) {
    // Only BQTListFlowMedia supports the shake creative; other media leave shakeContainer
    // untouched.
    if (this?.listFlowMedia is BQTListFlowMedia) {
        (this?.listFlowMedia as BQTListFlowMedia).bindCreativeView(shakeContainer, 120)
    }
}

fun MobListFlowMedia?.handleMediaCancelDownload() {
    // Only "CSJ" media backed by a TTFeedAd get their download cancelled through its
    // downloadStatusController; anything else does nothing.
    if (this?.platformName == "CSJ" && this?.originalObject != null) {
        if (this?.originalObject == null || this?.originalObject is TTFeedAd) {
            val feedAd = this?.originalObject as TTFeedAd?
            feedAd?.downloadStatusController?.cancelDownload()
        }
    }
}

/**
 * Same download cancellation as the list-flow variant, applied to draw-feed media.
 */
fun MobDrawFeedMedia?.handleMediaCancelDownload() {
    if (this?.platformName == "CSJ" && this?.originalObject != null) {
        if (this?.originalObject == null || this?.originalObject is TTFeedAd) {
            val feedAd = this?.originalObject as TTFeedAd?
            feedAd?.downloadStatusController?.cancelDownload()
        }
    }
}


/**
 * 显示事件
 */
fun MobMixedMedia.reportMediaShow(sceneId: String = "") {
    // The slot id and slot type default to empty strings when mobSlotConfig is missing.
    SensorsTracker.track(
        SensorMediaSceneShowParam(
            sceneId,
            this?.positionId,
            this?.mobSlotConfig?.slotId ?: "", this?.mobSlotConfig?.slotType ?: ""
        )
    )
}

/**
 * 点击事件
 */
fun MobMixedMedia.reportMediaClick(sceneId: String = "") {
    // The media is handed to PromoteCvrManager before the events are tracked. Unlike the
    // interstitial and draw-feed clicks, this click also sends a YouthMediaExtra "click" point.
    PromoteCvrManager.offerMedia(this)
    SensorsTracker.track(
        SensorMediaSceneClickParam(
            sceneId,
            this?.positionId,
            this?.mobSlotConfig?.slotId ?: "", this?.mobSlotConfig?.slotType ?: ""
        )
    )
    PointReporter.report("click", JsonUtils2.toJson(this.toYouthMediaExtra(sceneId)))
}

/**
 * 显示事件
 */
fun MobInterstitialMedia.reportMediaShow(sceneId: String = "") {
    SensorsTracker.track(
        SensorMediaSceneShowParam(
            sceneId,
            this?.positionId,
            this?.mobSlotConfig?.slotId ?: "", this?.mobSlotConfig?.slotType ?: ""
        )
    )
}

/**
 * 点击事件
 */
fun MobInterstitialMedia.reportMediaClick(sceneId: String = "") {
    // Interstitial clicks go to PromoteCvrManager and Sensors only; no PointReporter point is
    // sent.
    PromoteCvrManager.offerClickedInterstitialMedia(this)
    SensorsTracker.track(
        SensorMediaSceneClickParam(
            sceneId,
            this?.positionId,
            this?.mobSlotConfig?.slotId ?: "", this?.mobSlotConfig?.slotType ?: ""
        )
    )
}


/**
 * 显示事件
 */
fun MobDrawFeedMedia.reportMediaShow(sceneId: String = "") {
    SensorsTracker.track(
        SensorMediaSceneShowParam(
            sceneId,
            this?.positionId,
            this?.mobSlotConfig?.slotId ?: "", this?.mobSlotConfig?.slotType ?: ""
        )
    )
}

/**
 * 点击事件
 */
fun MobDrawFeedMedia.reportMediaClick(sceneId: String = "") {
    // Draw-feed clicks are tracked in Sensors only, with no PromoteCvrManager offer and no point
    // report.
    SensorsTracker.track(
        SensorMediaSceneClickParam(
            sceneId,
            this?.positionId,
            this?.mobSlotConfig?.slotId ?: "", this?.mobSlotConfig?.slotType ?: ""
        )
    )

}

/**
 * Builds the reporting payload with the price converted by dividing by 100, e.g. slotPrice 250
 * becomes "2.5". A null price is converted with toString and so becomes the text "null". Missing
 * slot id and verify values default to "-1", and a missing type defaults to "unknow". A
 * tacticsType of exactly "Bidding" maps to "bidding"; every other value, including null, maps to
 * "normal".
 */
fun MobMixedMedia.toYouthMediaExtra(sceneId: String = ""): YouthMediaExtra {
    return YouthMediaExtra(
        this.positionId,
        sceneId,
        this?.mobSlotConfig?.slotId ?: "-1",
        (this?.mobSlotConfig?.slotPrice?.div(100f)).toString(),
        this?.mobSlotConfig?.slotType ?: "unknow",
        this?.mobSlotConfig?.slotPlatform,
        if (this.mediaRequestInfo?.tacticsType == "Bidding") "bidding" else "normal",
        this?.mediaRequestInfo?.positionConfigVerify ?: "-1",
        "YOUR_SSP_APP_ID",
        params_app_name = this?.loadMediaImproveParams()?.appName ?: "",
        params_app_package = this?.loadMediaImproveParams()?.appPackage ?: "",
        params_action_type = this?.loadMediaImproveParams()?.actionType ?: "",
        params_slot_type = this?.loadMediaImproveParams()?.slotType ?: ""
    )
}

/**
 * Unlike the mixed variant, missing slot id, slot type and verify values are passed as null, and
 * the params_ fields are left at their YouthMediaExtra defaults.
 */
fun MobInterstitialMedia.toYouthMediaExtra(sceneId: String = ""): YouthMediaExtra {
    return YouthMediaExtra(
        this.positionId,
        sceneId,
        this?.mobSlotConfig?.slotId,
        (this?.mobSlotConfig?.slotPrice?.div(100f)).toString(),
        this?.mobSlotConfig?.slotType,
        this?.mobSlotConfig?.slotPlatform,
        if (this.mediaRequestInfo?.tacticsType == "Bidding") "bidding" else "normal",
        this?.mediaRequestInfo?.positionConfigVerify,
        "YOUR_SSP_APP_ID"
    )
}

/**
 * Null slot fields are passed through unchanged as in the interstitial variant, but the params_
 * fields are filled from loadMediaImproveParams, with empty strings when it returns null.
 */
fun MobListFlowMedia.toYouthMediaExtra(sceneId: String = ""): YouthMediaExtra {
    return YouthMediaExtra(
        this.positionId,
        sceneId,
        this?.mobSlotConfig?.slotId,
        (this?.mobSlotConfig?.slotPrice?.div(100f)).toString(),
        this?.mobSlotConfig?.slotType,
        this?.mobSlotConfig?.slotPlatform,
        if (this.mediaRequestInfo?.tacticsType == "Bidding") "bidding" else "normal",
        this?.mediaRequestInfo?.positionConfigVerify,
        "YOUR_SSP_APP_ID",
        params_app_name = this?.loadMediaImproveParams()?.appName ?: "",
        params_app_package = this?.loadMediaImproveParams()?.appPackage ?: "",
        params_action_type = this?.loadMediaImproveParams()?.actionType ?: "",
        params_slot_type = this?.loadMediaImproveParams()?.slotType ?: ""
    )
}

/**
 * Plan ids are sent in the slot-id position except for "voice", "market" and "browse_native"
 * media, which send an empty string. The media type is placed in the position the other builders
 * use for bidding or normal.
 */
fun SpecialMediaExtra.toYouthMediaExtra(mobSlotConfig: MobSlotConfig? = null): YouthMediaExtra {
    return YouthMediaExtra(
        this.positionId,
        this.sceneId,
        if (this.mediaType != "voice" && this.mediaType != "market" && this.mediaType != "browse_native") {
            this.browsePlanIds
        } else {
            ""
        },
        (this.slotPrice / 100f).toString(),
        "",
        mobSlotConfig?.slotPlatform ?: "unknow",
        this.mediaType,
        "",
        "YOUR_SSP_APP_ID"
    )
}

fun MobListFlowMedia.reportMediaShow(sceneId: String = "") {
    // Unlike the view helpers, this does not check login, so a logged-out "CSJ" product ad is
    // still tagged as a product.
    val useInfoMap =
        if (platformName == "CSJ") {
            requestMediaExtraInfo()
        } else {
            null
        }
    // A product ad is one whose pro_type equals the Int 2. Its show event gets media_show_type
    // "dianshang", and all other ads get an empty value.
    val isProduct = useInfoMap != null && useInfoMap["pro_type"] == 2//是否是商品
    val sensorMediaSceneShowParam = SensorMediaSceneShowParam(
        sceneId,
        positionId,
        this?.mobSlotConfig?.slotId ?: "", this?.mobSlotConfig?.slotType ?: ""
    )
    if (isProduct) {
        sensorMediaSceneShowParam.media_show_type = "dianshang"
    } else {
        sensorMediaSceneShowParam.media_show_type = ""
    }
    SensorsTracker.track(sensorMediaSceneShowParam)
}

fun MobListFlowMedia.reportMediaClick(sceneId: String = "") {
    PromoteCvrManager.offerClickedListFlowMedia(this)
    //上报是否是电商
    val isCsj = (platformName == "CSJ")
    val isProduct = isCsj && this?.requestMediaExtraInfo()?.get("pro_type") == 2//是否是商品
    if (isProduct) {
        // The product click is reported to the server and not awaited; both result handlers are
        // empty, so the response and any error are ignored.
        ApiService.getInstance().reportProductClick().compose(RxSchedulers.io_main())
            .subscribe({}, {})
    }
    val sensorMediaSceneClickParam =
        SensorMediaSceneClickParam(
            sceneId,
            positionId,
            this?.mobSlotConfig?.slotId ?: "", this?.mobSlotConfig?.slotType ?: ""
        )
    if (isProduct) {
        sensorMediaSceneClickParam.media_show_type = "dianshang"
    } else {
        sensorMediaSceneClickParam.media_show_type = ""
    }
    SensorsTracker.track(sensorMediaSceneClickParam)
    PointReporter.report("click", JsonUtils2.toJson(this.toYouthMediaExtra(sceneId)))
}

/**
 * 获得媒体需要的统计信息
 */
fun ArticleDetailConfigInfo.toMediaArticleExtra() = MediaArticleExtra(
    content_keywords ?: "[]",
    cat_name ?: "",
    last_week_read_duration,
    last_week_read_days,
    user_tag ?: "[]"
)

/**
 * 获得混合广告的广告位ID
 * @param ignoreReport Boolean 是否需要忽略将配置错误上报服务端
 */
fun MediaSceneConfig?.mixedMediaPositionId(
    ignoreReport: Boolean = false,
    params: String = ""
): String {
    // The checks run in order (config null, then sceneId empty, then mixedPositionId empty), and
    // only the first failing one is reported. When all pass, the ids are logged instead. Passing
    // ignoreReport skips every report and log.
    if (!ignoreReport) {
        if (this == null) {
            checkExceptionStackTrace("MediaSceneConfig为空: Params=$params")
        } else {
            if (this.sceneId.isEmpty()) {
                checkExceptionStackTrace("SceneId配置异常: Params=$params")
            } else {
                if (this.mixedPositionId.isNullOrEmpty()) {
                    checkExceptionStackTrace("MixedPositionId配置异常（任务中心）: Params=$params")
                } else {
                    LogUtils.info("MediaSceneConfig", "SceneId=${this.sceneId}, MixedPositionId(任务中心)=${this.mixedPositionId}")
                }
            }
        }
    }
    // Runs even when the config is null or invalid; the mixed position id goes through nonEmptyOr
    // with an empty-string fallback.
    return this?.mixedPositionId.nonEmptyOr { "" }
}

/**
 * 获得混合广告的广告位ID
 * @param ignoreReport Boolean 是否需要忽略将配置错误上报服务端
 */
fun MediaSceneConfig?.videoMixedMediaPositionId(ignoreReport: Boolean = false): String {
    // Runs the same checks and returns the same id as mixedPositionId, but its messages are tagged
    // for the short-video caller and carry no params.
    if (!ignoreReport) {
        if (this == null) {
            checkExceptionStackTrace("MediaSceneConfig为空")
        } else {
            if (this.sceneId.isEmpty()) {
                checkExceptionStackTrace("SceneId配置异常")
            } else {
                if (this.mixedPositionId.isNullOrEmpty()) {
                    checkExceptionStackTrace("MixedPositionId配置异常（小视频）")
                } else {
                    LogUtils.info("MediaSceneConfig", "SceneId=${this.sceneId}, MixedPositionId(小视频)=${this.mixedPositionId}")
                }
            }
        }
    }
    return this?.mixedPositionId.nonEmptyOr { "" }
}

/**
 * 上报配置异常及其堆栈
 */
fun checkExceptionStackTrace(message: String) {
    // Throwing and then catching at once gives an exception whose stack trace records the chain of
    // callers that hit the bad config. That trace is sent to Sensors together with the message and
    // also written to the error log.
    try {
        throw Exception(message)
    } catch (e: Exception) {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        val stackTrace = sw.toString()
        SensorsTracker.track(SensorMediaSceneExceptionParam(message, stackTrace))
        LogUtils.error("MediaSceneConfig", e)
    }
}

/**
 * 获得插屏广告的广告位ID
 * @param ignoreReport Boolean 是否需要忽略将配置错误上报服务端
 */
fun MediaSceneConfig?.interstitialMediaPositionId(
    ignoreReport: Boolean = false
): String {
    // Runs the same validation order as mixedMediaPositionId, but checks and returns
    // interstitialPositionId.
    if (!ignoreReport) {
        if (this == null) {
            checkExceptionStackTrace("MediaSceneConfig为空")
        } else {
            if (this.sceneId.isEmpty()) {
                checkExceptionStackTrace("SceneId配置异常")
            } else {
                if (this.interstitialPositionId.isNullOrEmpty()) {
                    checkExceptionStackTrace("InterstitialPositionId配置异常")
                } else {
                    LogUtils.info("MediaSceneConfig", "SceneId=${this.sceneId}, InterstitialPositionId=${this.interstitialPositionId}")
                }
            }
        }
    }
    return this?.interstitialPositionId.nonEmptyOr { "" }
}

/**
 * 获得广告场景ID
 */
fun MediaSceneConfig?.mediaSceneId(): String {
    return this?.sceneId.nonEmptyOr { "" }
}

/**
 * Joins the scene id and the position id for the given type with a dash, e.g. sceneId "home" with
 * TYPE_MIXED and mixedPositionId "m1" gives "home-m1". For a null config, or for null parts, the
 * string concatenation produces the text "null". Unknown types return the scene id alone.
 */
fun MediaSceneConfig?.positionSceneId(type: String): String {
    return when (type) {
        TYPE_SPLASH -> {
            this?.sceneId + "-" + this?.splashPositionId
        }
        TYPE_MIXED -> {
            this?.sceneId + "-" + this?.mixedPositionId
        }
        TYPE_INTERSTITIAL -> {
            this?.sceneId + "-" + this?.interstitialPositionId
        }
        TYPE_LIST_FLOW -> {
            this?.sceneId + "-" + this?.listFlowPositionId
        }
        else -> {
            this?.sceneId.nonEmptyOr { "" }
        }
    }
}

/**
 * Builds "sceneName(positionId)" for the given type, e.g. "Home(m1)"; unknown types return the
 * scene name alone. Null parts become the text "null", as in positionSceneId.
 */
fun MediaSceneConfig?.positionSceneName(type: String): String {
    return when (type) {
        TYPE_SPLASH -> {
            this?.sceneName + "(" + this?.splashPositionId + ")"
        }
        TYPE_MIXED -> {
            this?.sceneName + "(" + this?.mixedPositionId + ")"
        }
        TYPE_INTERSTITIAL -> {
            this?.sceneName + "(" + this?.interstitialPositionId + ")"
        }
        TYPE_LIST_FLOW -> {
            this?.sceneName + "(" + this?.listFlowPositionId + ")"
        }
        else -> {
            this?.sceneName.nonEmptyOr { "" }
        }
    }
}

/**
 * 获得广告场景名称
 */
fun MediaSceneConfig?.mediaSceneName(): String {
    return this?.sceneName.nonEmptyOr { "" }
}

/**
 * 按权重随机决定弹窗关闭时是否展示广告，结果缓存在配置中
 */
fun MediaSceneConfig?.showDialogCloseMedia(): Boolean {
    // A cached state of 1 means show and 0 means do not show; -1, or a null config, means no draw
    // has been made yet.
    val dialogCloseMediaState = this?.dialogCloseMediaState ?: -1
    if (dialogCloseMediaState != -1) {
        return this?.dialogCloseMediaState == 1
    }
    // A weight of 0 (or a missing one) stores 0 and returns false without drawing a random number.
    if ((this?.dialogCloseMediaWeight ?: 0) == 0) {
        this?.dialogCloseMediaState = 0
    } else {
        // nextInt(1, 100) returns a value from 1 to 99. With a weight of 30, for example, values 1
        // to 30 store state 1 and return true, which is 30 of 99 outcomes. A weight of 99 or more
        // always shows.
        val randomInt = Random.nextInt(1, 100)
        if (randomInt <= this?.dialogCloseMediaWeight ?: 0) {
            this?.dialogCloseMediaState = 1
        } else {
            this?.dialogCloseMediaState = 0
        }
        if (randomInt <= this?.dialogCloseMediaWeight ?: 0) {
            return true
        }
    }
    return false
}


/**
 * Sends a material task action for this list-flow media with its YouthMediaExtra as JSON; the
 * scene id is "other" unless the caller passes one.
 */
fun MobListFlowMedia.reportTaskActionYLH(action: String, sceneId: String = "other") {
    PointReporter.reportAction("material_task_YLH", action, JsonUtils2.toJson(this.toYouthMediaExtra(sceneId)))
}
