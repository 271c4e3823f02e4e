/*
 * Preloads ad-SDK media from a configured list and caches each loaded ad by position id until a
 * caller takes it. insertModuleMediaPreloadList starts the loads on the main thread against the
 * top activity. The check and load functions test for and take cached ads by type. Taking one
 * without keep clears its scene lock, and non-mixed positions then reload from their remembered
 * preload entry. A mixed ad can be locked to a scene id, which peekYouthMediaExtra puts into the
 * extra it returns.
 */
package cn.callerio.news.mob.cache

import cn.callerio.news.basic.utils.ThreadUtils2
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import cn.callerio.news.mob.extension.toYouthMediaExtra
import com.blankj.utilcode.util.ActivityUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.type.MobMediaBase
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import com.youth.mob.media.type.mixed.MobMixedMedia
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import java.util.concurrent.ConcurrentHashMap

/**
 * 点推广告缓存：按配置的预加载列表提前加载广告，加载成功的广告按广告位ID保存，使用时取出。
 */
object ModuleMediaCacheManager {

    private val classTarget = ModuleMediaCacheManager::class.java.simpleName

    /** 已加载、尚未使用的广告：广告位ID -> 广告对象 */
    private val cachedMedia = ConcurrentHashMap<String, MobMediaBase>()

    /** 被场景锁定的混合广告：广告位ID -> 场景ID */
    private val lockedScenes = ConcurrentHashMap<String, String>()

    /**
     * 预加载过的广告位：广告位ID -> 预加载配置，其广告取出后再加载一个。混合广告不在其中：信息流混合广告加载时
     * 接过 SDK 唯一的奖励监听（MobMediaParams），会夺走正在播放的那个广告的奖励；它由其页面再次预加载（任务中心每次恢复时）。
     */
    private val preloads = ConcurrentHashMap<String, ModuleMediaPreload>()

    /** 启动时预加载任务中心的奖励广告 */
    @JvmStatic
    fun initialization() = ModuleMediaConfigHelper.handleModuleMixedPreloadList(ModuleMediaConfigHelper.taskCenterReward)

    /** 预加载列表中尚无缓存的广告位，在当前页面上加载 */
    fun insertModuleMediaPreloadList(preloadList: List<ModuleMediaPreload>) = ThreadUtils2.runOnMainThread {
        // Loading needs an activity; with none on top the whole batch is dropped and nothing here
        // retries it.
        val activity = ActivityUtils.getTopActivity() ?: return@runOnMainThread
        val params = SlotRequestParams().apply { mediaLoadType = "PRELOAD" }
        for (preload in preloadList) {
            val pid = preload.preloadPositionId
            // A position that already holds a cached ad is skipped, so repeated preloads of one
            // list do not stack loads; a position still loading is not in cachedMedia and can be
            // requested again.
            if (pid.isNullOrEmpty() || cachedMedia.containsKey(pid)) continue
            if (preload.preloadMediaType != "MixedMedia") preloads[pid] = preload
            // An unknown media type gives null and is skipped, while its preload entry stays
            // recorded.
            val media = when (preload.preloadMediaType) {
                "MixedMedia" -> MobMixedMedia(pid).apply { loadMixedMedia(activity, params) }
                "ListFlowMedia" -> MobListFlowMedia(pid).apply { loadListFlowMedia(activity, params) }
                "DrawFeedMedia" -> MobDrawFeedMedia(pid).apply { loadDrawFeed(activity, params) }
                else -> null
            } ?: continue
            media.setMediaRequestFailedListener { code, msg -> LogUtils.e(classTarget, "预加载失败: Pid=$pid, Code=$code, Message=$msg") }
            // A load that answers at once has already reported; one that answers later is kept then.
            if (media.mobSlotConfig != null) cachedMedia[pid] = media
            else media.setMediaRequestSuccessListener { cachedMedia[pid] = media }
        }
    }

    /**
     * A type test on the cached ad: a position holding a different media type reads as empty, and
     * load returns null for it without removing it.
     */
    private inline fun <reified T : MobMediaBase> check(pid: String) = cachedMedia[pid] is T

    /** Takes the cached ad of [pid]; with [keep] it stays in the cache, else a preloaded position loads its next one. */
    private inline fun <reified T : MobMediaBase> load(pid: String, keep: Boolean): T? =
        (cachedMedia[pid] as? T)?.also {
            // The ad is removed before the reload request, so the containsKey check in
            // insertModuleMediaPreloadList does not block it; mixed positions have no preloads
            // entry and are not reloaded.
            if (!keep) { cachedMedia.remove(pid); lockedScenes.remove(pid); preloads[pid]?.let { insertModuleMediaPreloadList(listOf(it)) } }
        }

    fun checkMobDrawFeedCache(positionId: String) = check<MobDrawFeedMedia>(positionId)

    fun loadCachedMobDrawFeedMedia(positionId: String, keep: Boolean) = load<MobDrawFeedMedia>(positionId, keep)

    fun checkMobListFlowMediaCache(positionId: String) = check<MobListFlowMedia>(positionId)

    fun loadCachedMobListFlowMedia(positionId: String, keep: Boolean) = load<MobListFlowMedia>(positionId, keep)

    fun loadCachedMobMixedMedia(positionId: String, keep: Boolean) = load<MobMixedMedia>(positionId, keep)

    /** 查看广告位缓存的混合广告信息，不取出 */
    fun peekYouthMediaExtra(positionId: String): YouthMediaExtra? =
        loadCachedMobMixedMedia(positionId, true)?.toYouthMediaExtra(lockedScenes[positionId] ?: "")

    /** 任务中心奖励广告位缓存的混合广告信息 */
    fun peekTaskCenterYouthMediaExtra() = peekYouthMediaExtra(ModuleMediaConfigHelper.loadTaskCenterRewardPositionId())

    /** 将广告位缓存的混合广告锁定给场景，返回其信息（无缓存时为 null） */
    fun lockedMobMixedMediaCache(sceneId: String, positionId: String): YouthMediaExtra? {
        if (!check<MobMixedMedia>(positionId)) return null
        // The lock is stored before peeking so the returned extra already carries this scene id;
        // locking the same position again overwrites it.
        lockedScenes[positionId] = sceneId
        return peekYouthMediaExtra(positionId)
    }
}
