package cn.callerio.news.mob.loader

import android.app.Activity
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.extension.toYouthMediaExtra
import cn.callerio.news.mob.loader.base.ModuleMediaLoaderBase
import cn.callerio.news.ui.splash.helper.SplashHelper
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.media.type.mixed.MobMixedMedia

/**
 * Shows the mixed ad (reward video, interstitial or list-flow) of a position outside a dialog, as
 * BaseMobMediaDialog does inside one; a cancelled request's ad is released unshown.
 */
class MobMixedMediaLoaderHelper : ModuleMediaLoaderBase() {

    /**
     * [showCallback] when the ad shows; [failedCallback] with the code and message of a failure;
     * [closeCallback] when it closes: whether it earned the reward, whether it came from the cache,
     * and the ad's description. [isMultiReward] is the caller's reward option, unused by the request.
     */
    fun requestMixedMedia(
        activity: Activity, sceneId: String, positionId: String, isMultiReward: Boolean,
        showCallback: (() -> Unit)? = null,
        failedCallback: ((code: Int, message: String) -> Unit)? = null,
        closeCallback: ((success: Boolean, cache: Boolean, extra: YouthMediaExtra?) -> Unit)? = null
    ) {
        if (SplashHelper.isPureVersion()) {
            failedCallback?.invoke(-1, "纯净版，不请求广告")
            return
        }
        mediaRequestCanceled = false
        val cached = ModuleMediaCacheManager.loadCachedMobMixedMedia(positionId, false)
        val media = cached ?: MobMixedMedia(positionId)
        var rewarded = false
        var shown = false
        media.setMediaRequestFailedListener { code, message ->
            hideMediaLoadingView()
            failedCallback?.invoke(code, message)
            media.release()
        }
        media.setMediaShowListener { shown = true; media.reportMediaShow(sceneId); showCallback?.invoke() }
        media.setMediaClickListener { media.reportMediaClick(sceneId) }
        media.setMediaRewardedListener { rewarded = rewarded || it }
        media.setMediaCloseListener {
            val success = rewarded || (shown && media.mixedMedia is IInterstitialMedia)
            closeCallback?.invoke(success, cached != null, media.toYouthMediaExtra(sceneId))
            media.release()
        }
        media.setMediaRequestSuccessListener {
            hideMediaLoadingView()
            if (mediaRequestCanceled) media.release() else media.show(activity)
        }
        if (media.mixedMedia != null) media.show(activity) else {
            showMediaLoadingView(activity)
            media.loadMixedMedia(activity, SlotRequestParams())
        }
    }

    /** Cancels the pending request: its ad, if it still arrives, is released unshown. */
    fun handleCancelMediaRequest() {
        mediaRequestCanceled = true
        hideMediaLoadingView()
    }
}
