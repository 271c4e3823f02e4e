/*
 * Wraps one nullable inner interstitial media and presents it as an IInterstitialMedia itself, so
 * bidding results, show and state queries pass through to it and fall back to empty string, zero
 * or false while none is attached. The show, click, close, status and reward listeners live here,
 * not on the inner media, and are fired through the internal invoke methods. release and destroy
 * clear listeners, release the inner media, and then handleReleaseMedia decides its fate. A locked
 * wrapper keeps it, a still-valid one moves it into MobMediaCacheManager under positionId, and any
 * other is destroyed and dropped. Forwarding only returns real data after setInterstitialMedia has
 * attached a media.
 */
package com.youth.mob.media.type.interstitial

import android.app.Activity
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedData
import com.youth.mob.basic.bean.bidding.BiddingSuccessData
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.improve.bean.MobMediaImproveParams
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import java.util.UUID

/**
 *  插屏广告 Base
 */
abstract class MobInterstitialMediaBase(positionId: String) : IInterstitialMedia {

    /**
     * Tag passed to MobMediaLogger by the invoke methods below.
     */
    private val classTarget = MobInterstitialMediaBase::class.java.simpleName

    /**
     * 广告位 Id
     */
    internal val positionId = positionId

    /**
     * 缓存的插屏广告信息
     */
    internal var interstitialMedia: IInterstitialMedia? = null

    /**
     * 锁定标识. It is read when release or destroy runs, so it must be set before either call to
     * keep the wrapped media in place.
     */
    override var lockState = false

    /**
     * 标识 Mob 插屏广告 Id
     */
    private val mobId = UUID.randomUUID().toString()

    /**
     * 广告加载失败回调监听
     */
    private var mediaRequestFailedListener: ((code: Int, msg: String) -> Unit)? = null

    /**
     * 广告加载成功回调监听
     */
    private var mediaRequestSuccessListener: (() -> Unit)? = null

    /**
     * 广告展示回调监听
     */
    private var mediaShowListener: (() -> Unit)? = null
    override fun setMediaShowListener(mediaShowListener: (() -> Unit)?) {
        this.mediaShowListener = mediaShowListener
    }

    override fun getMediaShowListener() = mediaShowListener

    /**
     * 广告点击回调监听
     */
    private var mediaClickListener: (() -> Unit)? = null
    override fun setMediaClickListener(mediaClickListener: (() -> Unit)?) {
        this.mediaClickListener = mediaClickListener
    }

    override fun getMediaClickListener() = mediaClickListener

    /**
     * 广告关闭回调监听
     */
    private var mediaCloseListener: (() -> Unit)? = null
    override fun setMediaCloseListener(mediaCloseListener: (() -> Unit)?) {
        this.mediaCloseListener = mediaCloseListener
    }

    override fun getMediaCloseListener() = mediaCloseListener

    /**
     * 广告状态监听
     */
    private var mediaStatusListener: ((status: HashMap<String, Any>) -> Unit)? = null
    override fun setMediaStatusListener(mediaStatusListener: ((status: HashMap<String, Any>) -> Unit)?) {
        this.mediaStatusListener = mediaStatusListener
    }

    override fun getMediaStatusListener() = mediaStatusListener

    /**
     * 广告转化率提升奖励
     */
    private var mediaPromotionRewardListener: ((type: String, amount: Int) -> Unit)? = null
    override fun setMediaPromotionRewardListener(mediaPromotionRewardListener: ((type: String, amount: Int) -> Unit)?) {
        this.mediaPromotionRewardListener = mediaPromotionRewardListener
    }

    override fun getMediaPromotionRewardListener() = mediaPromotionRewardListener

    /**
     * 获取广告位 Id
     */
    fun getPositionId() = positionId

    /**
     * 获取插屏广告 Id
     */
    fun getMobId() = mobId

    /**
     * 获取插屏广告 Media
     */
    fun getInterstitialMedia() = interstitialMedia

    /**
     * Replaces the wrapped media without releasing the previous one, so callers that swap media
     * must release the old one themselves.
     */
    fun setInterstitialMedia(interstitialMedia: IInterstitialMedia?) {
        this.interstitialMedia = interstitialMedia
    }

    /**
     * Bidding outcomes are dropped silently when no media is attached.
     */
    override fun mediaBiddingFailed(biddingFailedData: BiddingFailedData) {
        interstitialMedia?.mediaBiddingFailed(biddingFailedData)
    }

    override fun mediaBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        interstitialMedia?.mediaBiddingSuccess(biddingSuccessData)
    }

    override val mobSlotConfig: MobSlotConfig?
        get() = interstitialMedia?.mobSlotConfig

    /**
     * Empty string signals that no media is attached, and getPlatformName uses the same fallback.
     */
    override val mediaId: String
        get() = interstitialMedia?.mediaId ?: ""

    override fun getPlatformName(): String {
        return interstitialMedia?.getPlatformName() ?: ""
    }

    /**
     * 媒体请求相关信息
     */
    override var mediaRequestInfo: MediaRequestInfo? = null
        get() = interstitialMedia?.mediaRequestInfo
        set(value) {
            // Stored locally and forwarded, but the getter reads only the wrapped media, so a
            // value set before a media is attached is not returned.
            field = value
            // Forwarding happens only if a media is attached at the moment of the call; a media
            // attached later does not receive this value.
            interstitialMedia?.mediaRequestInfo = value
        }

    /**
     * 0L when no media is attached, so callers cannot tell a missing media from a zero response
     * time.
     */
    override val mediaResponseTime get() = interstitialMedia?.mediaResponseTime ?: 0L

    /**
     * 缓存广告回调标识
     */
    override var responseFromCache = false
        get() = interstitialMedia?.responseFromCache ?: false
        set(value) {
            // Only this field changes; the getter reads the wrapped media, not this field.
            if (field != value) {
                field = value
            }
        }

    override val showState get() = interstitialMedia?.showState ?: false

    override val clickState get() = interstitialMedia?.clickState ?: false

    /**
     * A missing media reports 0 here and false for validity and cache timeout, so it never looks
     * usable.
     */
    override fun getECPM() = interstitialMedia?.getECPM() ?: 0

    override fun checkMediaValidity() = interstitialMedia?.checkMediaValidity() ?: false

    override fun checkMediaCacheTimeout() = interstitialMedia?.checkMediaCacheTimeout() ?: false

    override fun requestMediaExtraInfo(): MutableMap<String, Any>? {
        return interstitialMedia?.requestMediaExtraInfo()
    }

    override fun loadMediaImproveParams(): MobMediaImproveParams? {
        return interstitialMedia?.loadMediaImproveParams()
    }

    /**
     * Showing without an attached media does nothing and reports no error.
     */
    override fun show(activity: Activity) {
        interstitialMedia?.show(activity)
    }

    /**
     * Unlike destroy, release keeps the request success and failure listeners, so the same wrapper
     * can still report a later load result.
     */
    override fun release() {
        // 释放回调监听
        setMediaShowListener(null)
        setMediaStatusListener(null)
        setMediaClickListener(null)
        setMediaCloseListener(null)
        setMediaPromotionRewardListener(null)

        // The inner media is released before handleReleaseMedia runs, so it is released even when
        // it is then kept by the lock or moved into the cache.
        interstitialMedia?.release()

        // 释放 Media
        handleReleaseMedia()
    }

    /**
     * The wrapper never calls destroy on the inner media directly; the inner media is destroyed
     * only through handleReleaseMedia when it is not valid and the wrapper is not locked.
     */
    override fun destroy() {
        // 释放回调监听
        mediaRequestFailedListener = null
        mediaRequestSuccessListener = null
        setMediaShowListener(null)
        setMediaStatusListener(null)
        setMediaClickListener(null)
        setMediaCloseListener(null)
        setMediaPromotionRewardListener(null)

        // Same order as in release: the inner media is released first, then kept, cached or
        // destroyed.
        interstitialMedia?.release()

        // 释放 Media
        handleReleaseMedia()
    }

    fun getMediaRequestFailedListener() = mediaRequestFailedListener

    /**
     * These request listeners are cleared only by destroy, which is what separates it from
     * release.
     */
    fun setMediaRequestFailedListener(mediaRequestFailedListener: ((code: Int, msg: String) -> Unit)?) {
        this.mediaRequestFailedListener = mediaRequestFailedListener
    }

    fun getMediaRequestSuccessListener() = mediaRequestSuccessListener

    fun setMediaRequestSuccessListener(mediaRequestSuccessListener: (() -> Unit)?) {
        this.mediaRequestSuccessListener = mediaRequestSuccessListener
    }

    /**
     * 执行插屏广告请求失败监听回调
     */
    internal fun invokeMediaRequestFailedListener(code: Int, message: String) {
        // A null listener makes this a no-op, which is the case after destroy.
        mediaRequestFailedListener?.invoke(code, message)
    }

    /**
     * 执行插屏广告请求成功监听回调
     */
    internal fun invokeMediaRequestSuccessListener() {
        mediaRequestSuccessListener?.invoke()
    }

    /**
     * 执行插屏广告展示监听回调
     */
    internal fun invokeMediaShowListener() {
        MobMediaLogger.v(classTarget, "执行广告展示监听")
        // Reads through the getter, which returns null after release or destroy, so events that
        // arrive later are logged but go to no listener.
        getMediaShowListener()?.invoke()
    }

    /**
     * 执行插屏广告点击监听回调
     */
    internal fun invokeMediaClickListener() {
        MobMediaLogger.v(classTarget, "执行广告点击监听")
        getMediaClickListener()?.invoke()
    }

    /**
     * 执行插屏广告关闭监听回调
     */
    internal fun invokeMediaCloseListener() {
        MobMediaLogger.v(classTarget, "执行广告关闭监听")
        getMediaCloseListener()?.invoke()
    }

    /**
     * 执行插屏广告状态改变监听回调
     */
    internal fun invokeMediaStatusListener(params: HashMap<String, Any>) {
        MobMediaLogger.v(classTarget, "执行广告状态变化监听")
        getMediaStatusListener()?.invoke(params)
    }

    /**
     * 执行插屏广告奖励发放监听回调
     */
    internal fun invokeMediaPromotionRewardListener(awardType: String, awardAmount: Int) {
        MobMediaLogger.v(classTarget, "执行广告价值提升奖励下发监听: AwardType=${awardType}, AwardAmount=${awardAmount}")
        getMediaPromotionRewardListener()?.invoke(awardType, awardAmount)
    }

    /**
     * 检测插屏广告状态
     */
    fun checkInterstitialMediaState() = interstitialMedia != null

    /**
     * 释放插屏广告
     */
    private fun handleReleaseMedia() {
        // 若存在锁定标识，则不执行任何操作
        if (lockState) {
            // While locked, the inner media stays attached, having already been released by the
            // caller but never destroyed or cached.
            return
        }
        // 若不存在缓存广告，则不进行缓存操作
        if (interstitialMedia?.checkMediaValidity() != true) {
            // A null media gives null here, and null is not true, so both a missing media and one
            // that reports false for validity take this branch.
            interstitialMedia?.destroy()
            interstitialMedia = null
        } else {
            // 存在缓存广告，执行广告缓存操作：此处应先得到缓存的广告 Media，并释放当前内存的 MediaRef，然后进行缓存
            val cacheMedia = interstitialMedia
            // The field is cleared before the insert, so the cache holds the only reference and
            // this wrapper falls back to its default values afterwards.
            this.interstitialMedia = null
            // The wrapped media must also implement IMob, otherwise this cast throws
            // ClassCastException.
            MobMediaCacheManager.insertMobMediaCache(positionId, cacheMedia as IMob)
        }
    }

}
