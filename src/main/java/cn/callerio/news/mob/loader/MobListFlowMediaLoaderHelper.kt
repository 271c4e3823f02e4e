/*
 * Loads feed-style list-flow ads for one position and returns them through callbacks that run on
 * the main thread. The public entry checks a per-position cache first. On a hit it returns the
 * cached ad with show and click reporting attached. Otherwise it builds a new MobListFlowMedia,
 * sets its failure and success listeners, and starts the load. The inherited mediaRequestCanceled
 * flag is reset when each request starts and read later in the async listeners, to decide whether
 * the ad is handed over or released. An optional loading view is shown before a network request
 * and hidden again when the outcome is delivered.
 */
package cn.callerio.news.mob.loader

import cn.callerio.news.basic.utils.ColorResProvider
import android.app.Activity
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.ThreadUtils2
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.extensions.DpUtils
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.extension.toYouthMediaExtra
import cn.callerio.news.mob.helper.ModuleMediaParamsHelper
import cn.callerio.news.mob.loader.base.ModuleMediaLoaderBase
import cn.callerio.news.service.point.PointReporter
import cn.callerio.news.ui.splash.helper.SplashHelper
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class MobListFlowMediaLoaderHelper : ModuleMediaLoaderBase() {

    private val classTarget = MobListFlowMediaLoaderHelper::class.java.simpleName

    // 广告容器宽高标准比例
    private val defaultSlotRequestParams = SlotRequestParams()
        .apply {
            // Usable width is the screen width minus a 32dp margin, converted back to dp. For
            // example, a 1080px screen at density 3 gives 1080 - 96 = 984px, which is 328dp.
            viewAcceptedWidth = DensityUtils.px2dp(ColorResProvider.getScreenWidth() - DpUtils.dp2px(32)).toFloat()
            // Height follows a 16:9 ratio, so 328dp wide gives 328 / 16 * 9 = 184.5dp.
            viewAcceptedHeight = viewAcceptedWidth / 16.0f * 9.0f
            // This is evaluated once, when the helper instance is created, so every request that
            // uses the defaults shares this amount.
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }

    /**
     * 请求点推信息流广告
     *
     * @param activity            当前容器 Activity
     * @param sceneId             场景ID
     * @param positionId          广告位ID
     * @param showLoading         请求广告时是否显示加载视图
     * @param slotRequestParams   广告加载配置参数
     */
    fun requestListFlowMedia(activity: Activity, sceneId: String, positionId: String,
                             showLoading: Boolean = false,
                             failedCallback: ((Int, String) -> Unit)? = null,
                             successCallback: ((MobListFlowMedia) -> Unit)? = null,
                             slotRequestParams: SlotRequestParams? = defaultSlotRequestParams) {
        // Passes cache = true and loadClearVersion = true, so this overload always looks in the
        // cache first and allows the clear-version position substitution.
        requestListFlowMedia(activity, sceneId, positionId, showLoading,
            true, true, failedCallback, successCallback, slotRequestParams)
    }

    fun requestListFlowMedia(activity: Activity, sceneId: String, positionId: String,
                             showLoading: Boolean = false, cache: Boolean = true, loadClearVersion: Boolean = true,
                             failedCallback: ((Int, String) -> Unit)? = null,
                             successCallback: ((MobListFlowMedia) -> Unit)? = null,
                             slotRequestParams: SlotRequestParams? = defaultSlotRequestParams) {
        // The flag is reset here because the listeners read it asynchronously. Without the reset,
        // a cancel from an earlier request would silently swallow this request's result.
        mediaRequestCanceled = false
        // Step1. 检查是否有广告缓存
        if (cache) {
            val isMediaCached = ModuleMediaCacheManager.checkMobListFlowMediaCache(positionId)
            // The usage report goes out for every cached request, hit or miss, using the original
            // positionId.
            YouthMobMedia.reportMediaUsedScenarios(positionId, isMediaCached)
            // Step2. 有广告缓存
            if (isMediaCached) {
                handleCheckedMobListFlowMedia(activity, sceneId, positionId, showLoading, loadClearVersion, failedCallback, successCallback, slotRequestParams)
            }
            // Step3. 无广告缓存
            else {
                handleRequestMobListFlowMedia(activity, sceneId, positionId, showLoading, loadClearVersion, failedCallback, successCallback, slotRequestParams)
            }
        }
        // Step3. 无广告缓存
        else {
            // With cache = false, both the cache lookup and the usage-scenario report are skipped.
            handleRequestMobListFlowMedia(activity, sceneId, positionId, showLoading, loadClearVersion, failedCallback, successCallback, slotRequestParams)
        }
    }

    private fun handleCheckedMobListFlowMedia(activity: Activity, sceneId: String, positionId: String,
                                              showLoading: Boolean = false, loadClearVersion: Boolean = true,
                                              failedCallback: ((Int, String) -> Unit)? = null,
                                              successCallback: ((MobListFlowMedia) -> Unit)? = null,
                                              slotRequestParams: SlotRequestParams? = defaultSlotRequestParams) {
        // The check above can pass while this load still returns null, so the null branch below
        // falls back to a network request.
        val fetchCachedMedia = ModuleMediaCacheManager.loadCachedMobListFlowMedia(positionId, false)
        if (fetchCachedMedia != null) {
            // Listeners are set on every fetch, so show and click events are reported under this
            // request's sceneId.
            fetchCachedMedia.setMediaShowListener {
                fetchCachedMedia.reportMediaShow(sceneId)
                LogUtils.e(classTarget, "点推信息流广告展示")
            }
            fetchCachedMedia.setMediaClickListener {
                fetchCachedMedia.reportMediaClick(sceneId)
                LogUtils.e(classTarget, "点推信息流广告点击")
            }
            // The cached path shows no loading view and ignores mediaRequestCanceled, so the
            // callback fires even if a cancel happens before it runs.
            ThreadUtils2.runOnMainThread {
               successCallback?.invoke(fetchCachedMedia)
            }
        } else {
            handleRequestMobListFlowMedia(activity, sceneId, positionId, showLoading, loadClearVersion, failedCallback, successCallback, slotRequestParams)
        }
    }

    private fun handleRequestMobListFlowMedia(activity: Activity, sceneId: String, positionId: String,
                                              showLoading: Boolean = false, loadClearVersion: Boolean = true,
                                              failedCallback: ((Int, String) -> Unit)? = null,
                                              successCallback: ((MobListFlowMedia) -> Unit)? = null,
                                              slotRequestParams: SlotRequestParams? = defaultSlotRequestParams) {
        if (showLoading) {
            showMediaLoadingView(activity)
        }
        // The clear-version position ID replaces the caller's only when loadClearVersion is true
        // and SplashHelper reports a clear version. The cache lookup still used the caller's ID.
        val finalPositionId = if (loadClearVersion && SplashHelper.isClearVersion()) {
            ModuleMediaConfigHelper.loadClearVersionListFlowPid()
        } else {
            positionId
        }
        // An empty ID or "0" is treated as unset. In that case failedCallback runs at once with
        // code -1 on the calling thread, not posted to the main thread.
        if (finalPositionId.isEmpty() || finalPositionId == "0") {
            LogUtils.a(classTarget, "pid is null, ($sceneId,$positionId) ")
            if (showLoading) {
                hideMediaLoadingView()
            }
            failedCallback?.invoke(-1, "pid is $finalPositionId")
            return
        }
        val fetchMedia = MobListFlowMedia(finalPositionId)
        fetchMedia.setMediaRequestFailedListener { code, message ->
            LogUtils.e(classTarget, "点推信息流广告请求失败: Code=$code, Message=$message")
            // When the request was canceled, the failure callback is suppressed and the loading
            // view is left as it is. The ad object is released in both cases.
            if (!mediaRequestCanceled) {
                if (showLoading) {
                    hideMediaLoadingView()
                }
                ThreadUtils2.runOnMainThread {
                    failedCallback?.invoke(code, message)
                }
            }
            fetchMedia.release()
        }
        fetchMedia.setMediaRequestSuccessListener {
            LogUtils.e(classTarget, "点推信息流广告请求成功")
            // The user policy label is reported before the cancellation check, so it is sent even
            // for ads that are then released.
            ModuleMediaParamsHelper.reportGMUserPolicyLabel(fetchMedia)
            if (mediaRequestCanceled) {
                LogUtils.e(classTarget, "点推信息流广告加载已经取消，回收广告对象~")
                fetchMedia.release()
            } else {
                // The status listener reports a "show" point whose payload is the ad's extra data
                // serialized to JSON for this sceneId.
                fetchMedia.setMediaStatusListener {
                    val toYouthMediaExtra = fetchMedia.toYouthMediaExtra(sceneId)
                    val toJson = JsonUtils2.toJson(toYouthMediaExtra)
                    PointReporter.report("show", toJson)
                }
                fetchMedia.setMediaShowListener {
                    fetchMedia.reportMediaShow(sceneId)
                    LogUtils.e(classTarget, "点推信息流广告展示")
                }
                fetchMedia.setMediaClickListener {
                    fetchMedia.reportMediaClick(sceneId)
                    LogUtils.e(classTarget, "点推信息流广告点击")
                }
                // The loading view is hidden and the ad handed over on the main thread. From then
                // on the caller holds the ad and is responsible for it.
                ThreadUtils2.runOnMainThread {
                    if (showLoading) {
                        hideMediaLoadingView()
                    }
                    successCallback?.invoke(fetchMedia)
                }
            }
        }
        // A null slotRequestParams falls back to the 16:9 defaults. All listeners are set before
        // loading starts, so no early result is lost.
        fetchMedia.loadListFlowMedia(activity, slotRequestParams ?: defaultSlotRequestParams)
    }

}
