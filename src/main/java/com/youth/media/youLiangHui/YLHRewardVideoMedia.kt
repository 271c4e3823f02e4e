/*
 * Loads and shows a YLH reward video, forwarding each SDK event to the matching wrapper handler.
 * The loaded flag, which only the SDK's load callback sets, gates both show and
 * checkMediaValidity. The order is therefore request, wait for success, then show.
 */
package com.youth.media.youLiangHui

import android.app.Activity
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia

/** YLH (GDT) reward video. */
class YLHRewardVideoMedia(
    override val mobSlotConfig: MobSlotConfig,
    override var mediaRequestInfo: MediaRequestInfo?,
) : MobMediaWrapper(), IRewardVideoMedia {

    private var rewardVideoAD: RewardVideoAD? = null
    private var loaded = false

    override fun getPlatformName() = "YLH"

    /**
     * The ad is valid only while it is loaded, not yet shown and within the cache timeout.
     */
    override fun checkMediaValidity() = loaded && !showState && !checkMediaCacheTimeout()

    fun requestMediaRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestTime()
        rewardVideoAD = RewardVideoAD(mediaRequestParams.activity, mobSlotConfig.slotId, object : RewardVideoADListener {
            override fun onADLoad() {
                loaded = true
                handleRequestSuccess(mediaRequestParams, this@YLHRewardVideoMedia)
            }

            override fun onError(error: AdError) = handleRequestFailed(mediaRequestParams, error.errorCode, error.errorMsg ?: "")
            override fun onADShow() = handleMediaShow()
            override fun onADClick() = handleMediaClick()
            // Every reward callback reports the reward as earned; the info map is not read.
            override fun onReward(info: MutableMap<String, Any>?) = invokeMediaRewardedListener(true)
            override fun onADClose() = handleMediaClose()
        }).apply { loadAD() }
    }

    override fun show(activity: Activity) {
        if (loaded) rewardVideoAD?.showAD(activity)
    }

    override fun destroy() {
        super.destroy()
        // Resetting the flag makes show a no-op and checkMediaValidity false after destroy.
        loaded = false
        rewardVideoAD = null
    }
}
