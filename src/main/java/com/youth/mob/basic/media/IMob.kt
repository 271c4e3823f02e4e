package com.youth.mob.basic.media

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedData
import com.youth.mob.basic.bean.bidding.BiddingSuccessData
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.manager.improve.bean.MobMediaImproveParams

/**
 * Contract for one loaded ad. Listeners are set as nullable so release can drop them. destroy
 * is an alias of release, and callers may use either.
 */
interface IMob {

    /**
     * 是否通过SDK自身进行缓存
     */
    var responseFromCache: Boolean

    /**
     * 获取广告平台名称
     */
    fun getPlatformName(): String

    /**
     * 上报竞价情况
     */
    fun mediaBiddingSuccess(biddingSuccessData: BiddingSuccessData)

    /**
     * 竞价失败时调用
     */
    fun mediaBiddingFailed(biddingFailedData: BiddingFailedData)

    /**
     * 请求媒体广告信息
     */
    fun requestMediaExtraInfo(): Map<String, Any?>?

    /**
     * 检查广告缓存时长
     */
    fun checkMediaCacheTimeout(): Boolean

    /**
     * 检查广告是否过期或者已经展示后的失效情况
     */
    fun checkMediaValidity(): Boolean

    /**
     * 释放资源
     */
    fun release()

    /**
     * 释放资源-别名方法
     */
    fun destroy()

    /**
     * 请求广告配置信息
     */
    val mobSlotConfig: MobSlotConfig?

    /**
     * 请求广告请求体
     */
    var mediaRequestInfo: MediaRequestInfo?

    /**
     * 获取广告ID
     */
    val mediaId: String

    /**
     * 广告响应时间
     */
    val mediaResponseTime: Long

    /**
     * 收益情况
     */
    fun getECPM(): Int

    /**
     * 加载广告优化参数
     */
    fun loadMediaImproveParams(): MobMediaImproveParams?

    /**
     * 媒体展示状态变化监听器
     */
    fun setMediaStatusListener(mediaStatusListener: ((mediaStatus: HashMap<String, Any>) -> Unit)?)

    /**
     * 广告展示回调
     */
    fun setMediaShowListener(mediaShowListener: (() -> Unit)?)

    /**
     * 广告点击回调
     */
    fun setMediaClickListener(mediaClickListener: (() -> Unit)?)

    /**
     * 广告关闭回调
     */
    fun setMediaCloseListener(mediaCloseListener: (() -> Unit)?)

    /**
     * 广告展示状态
     */
    val showState: Boolean

    /**
     * 广告点击状态
     */
    val clickState: Boolean

    /**
     * 广告锁定状态
     */
    var lockState: Boolean

}
