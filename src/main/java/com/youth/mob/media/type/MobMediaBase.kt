/*
 * Holds one position's loaded ad and the caller's event listeners. The SDK's dispatch code calls
 * the internal invoke methods, and each forwards to whichever listener is set at that moment, or
 * does nothing when none is. The read-only properties proxy the ad, falling back to an empty
 * string, zero, false or null when no ad is loaded. release drops the display-event listeners and
 * hands off the ad, while destroy also drops the request listeners.
 */
package com.youth.mob.media.type

import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.media.IMob

/**
 * What the SDK's position media share: the caller's listeners, the ad the last load gave, and its
 * release, which keeps an unshown ad in the cache for the position's next load.
 */
abstract class MobMediaBase(val positionId: String) {

    private val classTarget = javaClass.simpleName

    /** The ad the last load gave. */
    protected var media: IMob? = null

    /**
     * The two request listeners survive release and are cleared only by destroy, so an object
     * reused after release still hears its next load's outcome.
     */
    private var mediaRequestFailedListener: ((code: Int, msg: String) -> Unit)? = null
    private var mediaRequestSuccessListener: (() -> Unit)? = null
    /**
     * The show, click, close, status, rewarded and promotion listeners are all cleared by release.
     */
    private var mediaShowListener: (() -> Unit)? = null
    private var mediaClickListener: (() -> Unit)? = null
    private var mediaCloseListener: (() -> Unit)? = null
    private var mediaStatusListener: ((HashMap<String, Any>) -> Unit)? = null
    private var mediaRewardedListener: ((Boolean) -> Unit)? = null
    private var mediaPromotionRewardListener: ((type: String, amount: Int) -> Unit)? = null

    fun setMediaRequestFailedListener(listener: ((code: Int, msg: String) -> Unit)?) {
        mediaRequestFailedListener = listener
    }

    fun setMediaRequestSuccessListener(listener: (() -> Unit)?) {
        mediaRequestSuccessListener = listener
    }

    fun setMediaShowListener(listener: (() -> Unit)?) {
        mediaShowListener = listener
    }

    fun setMediaClickListener(listener: (() -> Unit)?) {
        mediaClickListener = listener
    }

    fun setMediaCloseListener(listener: (() -> Unit)?) {
        mediaCloseListener = listener
    }

    fun setMediaStatusListener(listener: ((HashMap<String, Any>) -> Unit)?) {
        mediaStatusListener = listener
    }

    fun setMediaRewardedListener(listener: ((Boolean) -> Unit)?) {
        mediaRewardedListener = listener
    }

    fun setMediaPromotionRewardListener(listener: ((type: String, amount: Int) -> Unit)?) {
        mediaPromotionRewardListener = listener
    }

    /**
     * The failure is logged with the position id even when no listener is set.
     */
    internal fun invokeMediaRequestFailedListener(code: Int, message: String) {
        MobMediaLogger.e(classTarget, "广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
        mediaRequestFailedListener?.invoke(code, message)
    }

    internal fun invokeMediaRequestSuccessListener() {
        mediaRequestSuccessListener?.invoke()
    }

    internal fun invokeMediaShowListener() {
        mediaShowListener?.invoke()
    }

    internal fun invokeMediaClickListener() {
        mediaClickListener?.invoke()
    }

    internal fun invokeMediaCloseListener() {
        mediaCloseListener?.invoke()
    }

    internal fun invokeMediaStatusListener(status: HashMap<String, Any>) {
        mediaStatusListener?.invoke(status)
    }

    internal fun invokeMediaRewardedListener(rewarded: Boolean) {
        mediaRewardedListener?.invoke(rewarded)
    }

    internal fun invokeMediaPromotionRewardListener(type: String, amount: Int) {
        mediaPromotionRewardListener?.invoke(type, amount)
    }

    /**
     * These read the current ad on each access, so they turn null or default once release clears
     * media.
     */
    val mobSlotConfig get() = media?.mobSlotConfig

    val mediaRequestInfo get() = media?.mediaRequestInfo

    val platformName get() = media?.getPlatformName() ?: ""

    /**
     * Zero when no ad is loaded.
     */
    val eCPM get() = media?.getECPM() ?: 0

    /**
     * False when no ad is loaded.
     */
    fun checkMediaValidity() = media?.checkMediaValidity() ?: false

    fun requestMediaExtraInfo() = media?.requestMediaExtraInfo()

    fun loadMediaImproveParams() = media?.loadMediaImproveParams()

    /** Drops the event listeners; the ad goes to the cache when still unshown and valid, else it is destroyed. */
    fun release() {
        mediaShowListener = null
        mediaClickListener = null
        mediaCloseListener = null
        mediaStatusListener = null
        mediaRewardedListener = null
        mediaPromotionRewardListener = null
        handleReleaseMedia()
    }

    /** As release, and the request listeners go too. */
    fun destroy() {
        // Clears the request listeners here, then runs release for everything else.
        mediaRequestFailedListener = null
        mediaRequestSuccessListener = null
        release()
    }

    private fun handleReleaseMedia() {
        val mob = media ?: return
        // A locked ad stays attached to this object, but its listeners have already been cleared
        // by release.
        if (mob.lockState) return
        // Cleared first, so this object no longer points at an ad that may now sit in the shared
        // cache.
        media = null
        mob.release()
        // Validity is checked after mob.release(). A still-valid ad is kept under this positionId
        // for a later load of the same position; any other ad is destroyed.
        if (mob.checkMediaValidity()) MobMediaCacheManager.insertMobMediaCache(positionId, mob) else mob.destroy()
    }
}
