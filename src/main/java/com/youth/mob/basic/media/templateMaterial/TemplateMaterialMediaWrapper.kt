/*
 * Base for template-material ads that keeps the per-ad state the IMob contract asks for: caller
 * listeners, wrapper listeners, show, click and lock flags, a random id and the response time.
 * Subclasses fire events through invokeMediaShowListener and its two siblings, which call the
 * caller's listener first and then the wrapper. They can gate one-time reports with
 * checkShowReportState and checkClickReportState. release and destroy clear only the caller
 * listeners, so the wrappers keep firing afterward. checkMediaCacheTimeout measures age from
 * mediaResponseTime, so that field needs to be set on the SystemClock.elapsedRealtime clock when
 * the ad arrives.
 */
package com.youth.mob.basic.media.templateMaterial

import android.os.SystemClock

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.common.MobCommonHelper
import com.youth.mob.basic.manager.improve.bean.MobMediaImproveParams

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

abstract class TemplateMaterialMediaWrapper : ITemplateMaterialMedia {

    /**
     * 广告改进参数
     */
    var mediaImproveParams: MobMediaImproveParams? = null

    /**
     * 展示状态监听
     */
    internal var mediaStatusListener: ((mediaStatus: HashMap<String, Any>) -> Unit)? = null
    /**
     * These setters only store the callback; nothing fires until a subclass calls the matching
     * invoke method below.
     */
    override fun setMediaStatusListener(mediaStatusListener: ((mediaStatus: HashMap<String, Any>) -> Unit)?) { this.mediaStatusListener = mediaStatusListener }

    /**
     * 广告展示回调
     */
    internal var mediaShowListener: (() -> Unit)? = null
    override fun setMediaShowListener(mediaShowListener: (() -> Unit)?) { this.mediaShowListener = mediaShowListener }

    /**
     * 广告展示回调包装器
     */
    var mediaShowListenerWrapper: (() -> Unit)? = null

    /**
     * 广告点击回调
     */
    internal var mediaClickListener: (() -> Unit)? = null
    override fun setMediaClickListener(mediaClickListener: (() -> Unit)?) { this.mediaClickListener = mediaClickListener }

    /**
     * 广告点击回调包装器
     */
    var mediaClickListenerWrapper: (() -> Unit)? = null

    /**
     * 广告关闭回调
     */
    internal var mediaCloseListener: (() -> Unit)? = null
    override fun setMediaCloseListener(mediaCloseListener: (() -> Unit)?) { this.mediaCloseListener = mediaCloseListener }

    /**
     * 广告关闭回调包装器
     */
    var mediaCloseListenerWrapper: (() -> Unit)? = null

    /**
     * 广告激励回调
     */
    internal var mediaRewardedListener: ((Boolean) -> Unit)? = null
    override fun setMediaRewardedListener(mediaRewardedListener: ((Boolean) -> Unit)?) { this.mediaRewardedListener = mediaRewardedListener }

    /**
     * 广告展示状态
     */
    override var showState = false

    /**
     * 广告点击状态
     */
    override var clickState = false

    /**
     * 广告锁定状态
     */
    override var lockState = false

    /**
     * 媒体ID
     */
    override val mediaId = UUID.randomUUID().toString()

    /**
     * 广告响应时间
     */
    override var mediaResponseTime = -1L

    override fun loadMediaImproveParams(): MobMediaImproveParams? {
        return mediaImproveParams
    }

    /**
     * 广告缓存超时
     */
    override fun checkMediaCacheTimeout(): Boolean {
        // Elvis binds tighter than the comparison, so a null timeout counts as 0 and fails the
        // check; a null or non-positive timeout always reports a timeout.
        if (null != mediaRequestInfo?.slotMediaCacheTimeout && mediaRequestInfo?.slotMediaCacheTimeout ?: 0 > 0) {
            // The timeout is treated as seconds. For example, a timeout of 30 allows 30000 ms; a
            // response at 10000 ms checked at 35000 ms gives 25000 <= 30000, so the ad is still
            // fresh.
            if (SystemClock.elapsedRealtime() - mediaResponseTime <= (mediaRequestInfo?.slotMediaCacheTimeout ?: 0) * 1000) {
                return false
            }
        }
        return true
    }

    /**
     * Only the caller listeners, mediaStatusListener among them, are cleared. The wrapper callbacks
     * stay attached.
     */
    override fun release() {
        mediaStatusListener = null
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        mediaRewardedListener = null
    }

    override fun destroy() {
        release()
    }

    /**
     * 获取广告配置信息
     */
    protected val mediaParams by lazy {
        ConcurrentHashMap<String, Any>().apply {
            put("req_id", mobSlotConfig?.mobSlotLog?.requestId ?: "")
            put("pos_id", mediaRequestInfo?.mediaPositionInfo?.positionId ?: "")
            put("slot_id", mobSlotConfig?.slotId ?: "")
            put("slot_type", mobSlotConfig?.slotType ?: "")
            put("slot_cpm", mobSlotConfig?.slotPrice ?: "")
            put("slot_app", mobSlotConfig?.slotAppId ?: "")
            put("slot_plat", mobSlotConfig?.slotPlatform ?: "")
        }
    }

    /**
     * The first call sets showState and returns true, and every later call returns false, so a
     * show is reported once per instance.
     */
    fun checkShowReportState(): Boolean {
        if (!showState) {
            showState = true
            return true
        }
        return false
    }

    fun checkClickReportState(): Boolean {
        if (!clickState) {
            clickState = true
            return true
        }
        return false
    }

    /**
     * The caller listener runs before the wrapper. After release only the wrapper still runs.
     */
    fun invokeMediaShowListener() {
        mediaShowListener?.invoke()
        mediaShowListenerWrapper?.invoke()
    }

    fun invokeMediaClickListener() {
        mediaClickListener?.invoke()
        mediaClickListenerWrapper?.invoke()
    }

    fun invokeMediaCloseListener() {
        mediaCloseListener?.invoke()
        mediaCloseListenerWrapper?.invoke()
    }

    /**
     * SDK Debug模式下检测展示情况
     */
    fun checkShowMediaInfo(state: String, mobSlotConfig: MobSlotConfig, mediaRequestInfo: MediaRequestInfo?) {
        // Only runs in debug mode. Any state other than show is labelled as a click, and the
        // request lines are added only when mediaRequestInfo is present.
        if (MobMediaConstants.debugMode) {
            val sb = StringBuilder()
            sb.append("中青看点模板物料广告")
                .append(if (state == "show") "展示" else "点击")
                .append('\n')
            if (null != mediaRequestInfo) {
                sb.append("物理广告位ID: ${mediaRequestInfo.mediaPositionInfo.positionId}")
                    .append('\n')
                sb.append("策略组: ${mediaRequestInfo.mediaPositionInfo.groupId}")
                    .append('\n')
                sb.append("策略ID: ${mediaRequestInfo.mediaPositionInfo.policyId}")
                    .append('\n')
                sb.append("串行组ID: ${mediaRequestInfo.tacticsId}")
                    .append('\n')
            }
            sb.append("广告联盟名称: ${mobSlotConfig.slotPlatform}")
                .append('\n')
            sb.append("联盟广告位ID: ${mobSlotConfig.slotId}")
                .append('\n')
            sb.append("广告位价格: ${mobSlotConfig.slotPrice}")
            MobCommonHelper.showPromptToast(sb.toString())
        }
    }

}
