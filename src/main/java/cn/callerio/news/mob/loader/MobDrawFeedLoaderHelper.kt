/*
 * Loads a draw-feed media item for a scene and position and shows it inside a caller-supplied
 * ViewGroup. It prefers an item already held by ModuleMediaCacheManager and falls back to a fresh
 * network load. On the pure version nothing is requested, and the clear version swaps in a
 * configured position id. Both paths attach the same show, click and close listeners. The
 * mediaRequestCanceled flag from the base class is reset on each request and checked when a load
 * succeeds, so a late result is released instead of shown.
 */
package cn.callerio.news.mob.loader

import android.app.Activity
import android.view.ViewGroup

import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.ThreadUtils2
import cn.callerio.news.extensions.DpUtils
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.helper.ModuleMediaSceneHelper
import cn.callerio.news.mob.loader.base.ModuleMediaLoaderBase
import cn.callerio.news.ui.splash.helper.SplashHelper

import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia

class MobDrawFeedLoaderHelper : ModuleMediaLoaderBase() {

    /**
     * Tag for every log line here; it is the runtime simple class name, so a subclass logs under
     * its own name.
     */
    private val classTarget = this::class.java.simpleName

    // Accepted view size: screen width minus 32dp margins, in a 16:9 ratio
    private val defaultSlotRequestParams: SlotRequestParams =
        SlotRequestParams().apply {
            // Example: on a 1080px-wide screen at 3x density, 32dp is 96px, 984px becomes 328dp
            // wide and 328 / 16 * 9 = 184.5dp high.
            viewAcceptedWidth = DensityUtils.pxToDp(
                ScreenUtils.screenWidth() - DpUtils.dpToPx(32)
            ).toFloat()
            viewAcceptedHeight = viewAcceptedWidth / 16.0f * 9.0f
            // Read only once, when the helper is constructed, so later config changes do not reach
            // this instance.
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }

    /**
     * Entry point; every outcome is reported through the optional callbacks rather than a return
     * value.
     */
    fun requestDrawFeed(
        activity: Activity,
        viewGroup: ViewGroup,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = false,
        failedCallback: ((code: Int, msg: String) -> Unit)? = null,
        closeCallback: ((media: MobDrawFeedMedia) -> Unit)? = null,
        mediaShowListener: ((media: MobDrawFeedMedia) -> Unit)? = null
    ) {
        // This exits before mediaRequestCanceled is reset, and only failedCallback fires, with
        // code -1.
        if (SplashHelper.isPureVersion()) {
            failedCallback?.invoke(-1, "纯净版，不请求广告")
            return
        }
        // Without this reset, a cancellation left from an earlier request would make the success
        // listener release the new item.
        mediaRequestCanceled = false
        // The one cache check both reports usage and picks the cached or network path.
        val needReport: Boolean = ModuleMediaCacheManager.checkMobDrawFeedCache(positionId)

        YouthMobMedia.reportMediaUsedScenarios(positionId, needReport)
        if (needReport) {
            handleCheckedDrawFeed(
                activity,
                viewGroup,
                sceneId,
                positionId,
                showLoading,
                failedCallback,
                closeCallback,
                mediaShowListener
            )
        } else {
            handleRequestDrawFeed(
                activity,
                viewGroup,
                sceneId,
                positionId,
                showLoading,
                failedCallback,
                closeCallback,
                mediaShowListener
            )
        }
    }

    /**
     * Uses a cached item when one can be loaded; if that returns null it goes to a network load,
     * and only then does showLoading take effect.
     */
    private fun handleCheckedDrawFeed(
        activity: Activity,
        viewGroup: ViewGroup,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = false,
        failedCallback: ((code: Int, msg: String) -> Unit)? = null,
        closeCallback: ((media: MobDrawFeedMedia) -> Unit)? = null,
        mediaShowListener: ((media: MobDrawFeedMedia) -> Unit)? = null
    ) {
        val drawFeedMedia = ModuleMediaCacheManager.loadCachedMobDrawFeedMedia(positionId, false)
        if (drawFeedMedia != null) {
            insetMediaListener(
                activity, drawFeedMedia, sceneId, closeCallback, mediaShowListener
            )
            // Show runs on the main thread through ThreadUtils2, since the caller's thread is not
            // fixed.
            ThreadUtils2.runOnMainThread { drawFeedMedia.show(viewGroup) }
        } else {
            handleRequestDrawFeed(
                activity,
                viewGroup,
                sceneId,
                positionId,
                showLoading,
                failedCallback,
                closeCallback,
                mediaShowListener
            )
        }
    }

    /**
     * Builds a new MobDrawFeedMedia, registers the failure and success listeners, then starts the
     * load with the shared slot params.
     */
    private fun handleRequestDrawFeed(
        activity: Activity,
        viewGroup: ViewGroup,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = false,
        failedCallback: ((code: Int, msg: String) -> Unit)? = null,
        closeCallback: ((media: MobDrawFeedMedia) -> Unit)? = null,
        mediaShowListener: ((media: MobDrawFeedMedia) -> Unit)? = null
    ) {

        if (showLoading) {
            showMediaLoadingView(activity)
        }
        // On the clear version the configured pid is used instead of the caller's positionId.
        val pid: String = if (SplashHelper.isClearVersion()) {
            ModuleMediaConfigHelper.loadClearVersionDrawFeedPid()
        } else {
            positionId
        }

        // An empty pid or "0" counts as no slot: the loading view is hidden, and failedCallback
        // gets -1 with no load attempted.
        if (pid.isEmpty() || pid == "0") {
            LogUtils.a(classTarget, "pid is null, ($sceneId,$positionId) ")
            if (showLoading) {
                hideMediaLoadingView()
            }
            failedCallback?.invoke(-1, "pid is $pid")
            return
        }

        // The item is built with pid, so on the clear version it differs from the positionId in
        // the log line above.
        val drawFeedMedia = MobDrawFeedMedia(positionId = pid)
        drawFeedMedia.setMediaRequestFailedListener { code, message ->
            LogUtils.e(classTarget, "乐活DrawFeed广告请求失败: Code=$code, Message=$message")
            if (!mediaRequestCanceled && showLoading) {
                hideMediaLoadingView()
            }
            ThreadUtils2.runOnMainThread {
                failedCallback?.invoke(code, message)
            }
            // A failed item is released here, so it is never shown.
            drawFeedMedia.release()
        }
        drawFeedMedia.setMediaRequestSuccessListener {
            LogUtils.e(classTarget, "乐活DrawFeed广告请求成功")
            // The cancel flag is read when the result arrives, not when the load starts, so a
            // cancel during loading still prevents display.
            if (mediaRequestCanceled) {
                LogUtils.e(classTarget, "乐活DrawFeed广告加载已经取消，回收广告对象~")
                drawFeedMedia.release()
            } else {

                insetMediaListener(
                    activity, drawFeedMedia, sceneId, closeCallback, mediaShowListener
                )
                ThreadUtils2.runOnMainThread {
                    if (showLoading) {
                        hideMediaLoadingView()
                    }
                    drawFeedMedia.show(viewGroup)
                }
            }
        }
        // The load starts only after both listeners are set, so no result arrives before a
        // listener is in place.
        drawFeedMedia.loadDrawFeed(activity, defaultSlotRequestParams)
    }


    /**
     * Shared by the cached and the fresh path, so both report shows and clicks under the same
     * sceneId.
     */
    private fun insetMediaListener(
        activity: Activity,
        mobDrawFeedMedia: MobDrawFeedMedia,
        sceneId: String,
        closeCallback: ((media: MobDrawFeedMedia) -> Unit)?,
        mediaShowListener: ((media: MobDrawFeedMedia) -> Unit)? = null
    ) {
        mobDrawFeedMedia.setMediaShowListener {
            LogUtils.e(classTarget, "乐活DrawFeed广告展示")
            mediaShowListener?.invoke(mobDrawFeedMedia)
            mobDrawFeedMedia.reportMediaShow(sceneId)
            // Turns interstitial requests off while this item is on screen; the close listener
            // below turns them back on.
            ModuleMediaSceneHelper.setCanRequestInterstitial(false)
        }
        mobDrawFeedMedia.setMediaClickListener {
            mobDrawFeedMedia.reportMediaClick(sceneId)
            LogUtils.e(classTarget, "乐活DrawFeed广告点击")
        }
        mobDrawFeedMedia.setMediaCloseListener {
            LogUtils.e(classTarget, "乐活DrawFeed广告关闭")
            closeCallback?.invoke(mobDrawFeedMedia)
            ModuleMediaSceneHelper.setCanRequestInterstitial(true)
        }
    }
}
