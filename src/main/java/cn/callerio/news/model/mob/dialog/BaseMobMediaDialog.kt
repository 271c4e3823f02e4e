package cn.callerio.news.model.mob.dialog

import android.content.Context
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.extension.toYouthMediaExtra
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.media.type.mixed.MobMixedMedia

/**
 * Base of the dialogs that show rewards and ad media: a queued dialog of the basic layer that can
 * gate its reward behind a mixed ad (a reward video, an interstitial or a list-flow ad shown as a
 * reward page).
 */
open class BaseMobMediaDialog(context: Context) : BaseDialog(context) {

    /**
     * Shows the mixed ad of [positionId] (the one cached for it, or a new load) over the dialog's
     * activity. [callback] gets, when the ad closes, whether it earned the reward (a reward video or
     * list-flow ad watched to its reward, or an interstitial shown), whether it rewarded, and the
     * ad's description; after a failure, [onFailed] gets its code and message and [callback] false.
     * [isMultiReward], [forceMediaAd] and [ext] are the callers' reward options, which the ad
     * request itself doesn't use.
     */
    fun requestMobMixedMedia(
        sceneId: String?, positionId: String?, isMultiReward: Boolean, forceMediaAd: Boolean = false, ext: Any? = null,
        onFailed: ((code: Int, message: String) -> Unit)? = null,
        callback: ((success: Boolean, rewarded: Boolean, extra: YouthMediaExtra?) -> Unit)? = null
    ) {
        val scene = sceneId ?: ""
        if (positionId.isNullOrEmpty() || positionId == "0") {
            onFailed?.invoke(-1, "pid is $positionId")
            callback?.invoke(false, false, null)
            return
        }
        val media = ModuleMediaCacheManager.loadCachedMobMixedMedia(positionId, false) ?: MobMixedMedia(positionId)
        var rewarded = false
        var shown = false
        media.setMediaRequestFailedListener { code, message ->
            onFailed?.invoke(code, message)
            callback?.invoke(false, false, null)
            media.release()
        }
        media.setMediaShowListener { shown = true; media.reportMediaShow(scene) }
        media.setMediaClickListener { media.reportMediaClick(scene) }
        media.setMediaRewardedListener { rewarded = rewarded || it }
        media.setMediaCloseListener {
            val success = rewarded || (shown && media.mixedMedia is IInterstitialMedia)
            callback?.invoke(success, rewarded, media.toYouthMediaExtra(scene))
            media.release()
        }
        media.setMediaRequestSuccessListener { media.show(activity) }
        if (media.mixedMedia != null) media.show(activity) else media.loadMixedMedia(activity, SlotRequestParams())
    }

    /** The same, with the failure handler given in [ext]'s place, as ExchangeResultDialog calls it. */
    fun requestMobMixedMedia(
        sceneId: String?, positionId: String?, isMultiReward: Boolean, forceMediaAd: Boolean,
        onFailed: (code: Int, message: String) -> Unit, callback: (success: Boolean, rewarded: Boolean, extra: YouthMediaExtra?) -> Unit
    ) = requestMobMixedMedia(sceneId, positionId, isMultiReward, forceMediaAd, null, onFailed, callback)

    /** The description of the mixed ad cached for [positionId], if one is. */
    fun peekMobMixedMediaCache(positionId: String) = ModuleMediaCacheManager.peekYouthMediaExtra(positionId)

    /** Closes the dialog. */
    open fun executeDialogClose() = dismiss()
}
