/*
 * Base for every platform's loaded ad. It keeps the show, click and lock flags, the load time and
 * six optional listeners, and it turns platform callbacks into listener calls and reports.
 * Subclasses call handleRequestSuccess or handleRequestFailed when the network answers, then
 * handleMediaShow, handleMediaClick and handleMediaClose as the ad is used. Listeners and debug
 * toasts fire on every call, but show and click reach the server only the first time. In this
 * class, destroy only calls release, which drops all listeners.
 */
package com.youth.mob.basic.media

import android.os.SystemClock
import com.youth.mob.basic.bean.bidding.BiddingFailedData
import com.youth.mob.basic.bean.bidding.BiddingSuccessData
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.common.MobCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.improve.bean.MobMediaImproveParams
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import java.util.UUID

/**
 * What every platform's loaded ad shares: its state, its listeners, the report of its first show and
 * click, and the hand-back of its load result.
 */
abstract class MobMediaWrapper : IMob {

    override var responseFromCache = false
    /**
     * Each instance gets its own random UUID, fixed at construction.
     */
    override val mediaId = UUID.randomUUID().toString()
    /**
     * Stays -1 until a load succeeds. After that it holds the elapsedRealtime of the success,
     * which the cache check measures from.
     */
    override var mediaResponseTime = -1L
    override var showState = false
    override var clickState = false
    override var lockState = false
    var mediaImproveParams: MobMediaImproveParams? = null

    /**
     * This class sends the status listener a map whose status key is "show" or "close".
     */
    private var mediaStatusListener: ((HashMap<String, Any>) -> Unit)? = null
    private var mediaShowListener: (() -> Unit)? = null
    private var mediaClickListener: (() -> Unit)? = null
    private var mediaCloseListener: (() -> Unit)? = null
    private var mediaRewardedListener: ((Boolean) -> Unit)? = null
    private var mediaPromotionRewardListener: ((String, Int) -> Unit)? = null

    override fun setMediaStatusListener(mediaStatusListener: ((mediaStatus: HashMap<String, Any>) -> Unit)?) {
        this.mediaStatusListener = mediaStatusListener
    }

    override fun setMediaShowListener(mediaShowListener: (() -> Unit)?) {
        this.mediaShowListener = mediaShowListener
    }

    override fun setMediaClickListener(mediaClickListener: (() -> Unit)?) {
        this.mediaClickListener = mediaClickListener
    }

    override fun setMediaCloseListener(mediaCloseListener: (() -> Unit)?) {
        this.mediaCloseListener = mediaCloseListener
    }

    fun setMediaRewardedListener(mediaRewardedListener: ((Boolean) -> Unit)?) {
        this.mediaRewardedListener = mediaRewardedListener
    }

    fun setMediaPromotionRewardListener(mediaPromotionRewardListener: ((String, Int) -> Unit)?) {
        this.mediaPromotionRewardListener = mediaPromotionRewardListener
    }

    fun getMediaStatusListener() = mediaStatusListener
    fun getMediaShowListener() = mediaShowListener
    fun getMediaClickListener() = mediaClickListener
    fun getMediaCloseListener() = mediaCloseListener
    fun getMediaPromotionRewardListener() = mediaPromotionRewardListener

    /**
     * If there is no slot config, the price is 0.
     */
    override fun getECPM() = mobSlotConfig?.slotPrice ?: 0

    override fun requestMediaExtraInfo(): Map<String, Any?>? = null

    override fun loadMediaImproveParams() = mediaImproveParams

    override fun mediaBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
    }

    override fun mediaBiddingFailed(biddingFailedData: BiddingFailedData) {
    }

    /** Timed out when the position gives no positive cache timeout (seconds) or it has passed since the load. */
    override fun checkMediaCacheTimeout(): Boolean {
        val timeout = mediaRequestInfo?.slotMediaCacheTimeout ?: 0
        // Example: with a 30 s timeout and a load 31000 ms ago, 31000 > 30000, so the ad has timed
        // out. A missing or non-positive timeout always counts as timed out.
        return timeout <= 0 || SystemClock.elapsedRealtime() - mediaResponseTime > timeout * 1000L
    }

    override fun release() {
        mediaStatusListener = null
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        mediaRewardedListener = null
        mediaPromotionRewardListener = null
    }

    override fun destroy() {
        release()
    }

    /**
     * also reads the old flag before setting it, so only the first call returns true and every
     * later call returns false.
     */
    fun checkShowReportState() = !showState.also { showState = true }

    /**
     * The same one-time gate, for click reports.
     */
    fun checkClickReportState() = !clickState.also { clickState = true }

    /**
     * Open so that subclasses can notify extra listeners after the plain one.
     */
    open fun invokeMediaShowListener() {
        mediaShowListener?.invoke()
    }

    open fun invokeMediaClickListener() {
        mediaClickListener?.invoke()
    }

    open fun invokeMediaCloseListener() {
        mediaCloseListener?.invoke()
    }

    fun invokeMediaStatusListener(status: HashMap<String, Any>) {
        mediaStatusListener?.invoke(status)
    }

    fun invokeMediaRewardedListener(rewarded: Boolean) {
        mediaRewardedListener?.invoke(rewarded)
    }

    /** The network showed the ad: listeners, then the report and debug toast of the first show. */
    protected fun handleMediaShow() {
        invokeMediaShowListener()
        invokeMediaStatusListener(hashMapOf("status" to "show"))
        // Without a slot config there is nothing to report, so only the listeners run.
        val slot = mobSlotConfig ?: return
        if (checkShowReportState()) MobMediaReportHelper.reportMediaActionEvent("show", slot, mediaRequestInfo)
        // The debug toast is shown on every show, not only the first.
        MobCommonHelper.handleShowMediaInfoToast("show", slot, mediaRequestInfo)
    }

    /** The user tapped the ad: listener, then the report and debug toast of the first click. */
    protected fun handleMediaClick() {
        invokeMediaClickListener()
        val slot = mobSlotConfig ?: return
        if (checkClickReportState()) MobMediaReportHelper.reportMediaActionEvent("click", slot, mediaRequestInfo)
        MobCommonHelper.handleShowMediaInfoToast("click", slot, mediaRequestInfo)
    }

    /**
     * A close is not reported to the server; it only reaches the listeners.
     */
    protected fun handleMediaClose() {
        invokeMediaCloseListener()
        invokeMediaStatusListener(hashMapOf("status" to "close"))
    }

    /** Hands the loaded ad back to the loader. */
    protected fun <T> handleRequestSuccess(mediaRequestParams: MediaRequestParams<T>, media: T) {
        // The load time is stamped before the hand-back, so the cache check already measures from
        // this load.
        mediaResponseTime = SystemClock.elapsedRealtime()
        mobSlotConfig?.mobSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper(MobMediaRequestResultWrapper(media))
    }

    /** Hands the failure back to the loader and drops this ad. */
    protected fun <T> handleRequestFailed(mediaRequestParams: MediaRequestParams<T>, code: Int, message: String) {
        MobMediaLogger.e(javaClass.simpleName, "广告请求失败: Code=$code, Message=$message")
        mobSlotConfig?.mobSlotLog?.insertSlotRequestFailed(code, message)
        mediaRequestParams.requestResultWrapper(MobMediaRequestResultWrapper(null, code, message))
        // destroy runs after the loader has received the failure, and it clears this ad's
        // listeners.
        destroy()
    }
}
