/*
 * Keeps the latest ad configuration for these modules in one in-memory field. At start it loads
 * that field from a JSON copy stored locally, then refreshes it from the server and repeats the
 * refresh every five minutes. Each getter reads one field of that config and falls back to a fixed
 * default when the config or the field is absent, so callers get a usable value before any
 * response arrives. The click-reward manager is set up from the config whenever one is loaded:
 * first from the stored copy, and again after each successful request. The three preload handlers
 * choose a preload list by module name, sometimes filter it by media type, and pass a non-empty
 * list to the cache manager from a ThreadUtils2 task.
 */
package cn.callerio.news.mob.config

import cn.callerio.news.basic.utils.JsonMapper
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.ThreadUtils2
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.click.ModuleMediaClickRewardManager
import cn.callerio.news.mob.config.bean.ModuleMediaConfig
import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import cn.callerio.news.mob.module.promote.manager.PromoteCvrManager
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils

import org.json.JSONArray

/**
 * 点推广告配置工具类 : 负责广告配置的请求，更新、数据提供
 */
object ModuleMediaConfigHelper {

    /**
     * Simple class name, used as the log tag for every log call in this object.
     */
    private val classTarget = ModuleMediaConfigHelper::class.java.simpleName
    /** 点推广告配置 */
    private var mediaConfig: ModuleMediaConfig? = null
    //点推广告模块拆解名称

    /**
     * 列表广告信息流模块
     */
    const val articleFeedListFlow = "ArticleFeedListFlow"

    /** 
     * 列表广告信息流弹窗模块 
     */
    const val articleDetailListFlow = "ArticleDetailListFlow"


    /**
     * 列表广告信息流弹窗模块
     */
    const val articleDetailSpecialListFlow = "ArticleDetailSpecialListFlow"

    /** 奖励模块：任务中心 */
    const val taskCenterReward = "TaskCenterReward"

    /** 奖励模块：小视频 */
    const val smallVideoReward = "SmallVideoReward"

    /** 奖励模块：浏览媒体页面 */
    const val browseMediaReward = "BrowseMediaReward"

    /**
     * 沉浸式热文信息流模块
     */
    const val articleDrawFeedMixin = "ArticleDrawFeedMixin"


    /** 点推广告延迟刷新逻辑 */
    private val configRequestRunnable = Runnable {
        // Runs only after the delay posted by insertConfigRequestRunnable, so the first timed
        // refresh comes five minutes after initialization's own immediate request.
        LogUtils.e(classTarget, "延迟刷新点推广告配置")
        requestModuleMediaConfig()
        // Re-posting itself after each run turns a one-shot delay into a refresh that repeats
        // every 300000 ms. The request above only starts asynchronous work, so the next delay is
        // posted without waiting for the server's answer, whether it succeeds or fails.
        insertConfigRequestRunnable()
    }

    /** 初始化 */
    @JvmStatic
    fun initialization() {
        // The stored copy is read only when nothing is held in memory, so a config already loaded
        // earlier is not replaced by the stored JSON, which may be older.
        if (mediaConfig == null) {
            //从本地存储，获取点推广告配置，
            val json = YouthSpUtils.MODULE_MEDIA_CONFIG_CACHE.get()
            // A null or blank stored value leaves mediaConfig null. Every getter then returns its
            // default, and the click-reward manager below is given null, until a request succeeds.
            if (!json.isNullOrBlank()) {
                // The stored JSON is written by the success path of requestModuleMediaConfig, so
                // this restores the last non-null config that the server returned.
                mediaConfig = JsonMapper.fromJson(json, ModuleMediaConfig::class.java)
            }
        }
        //首先初始化点推广告点击奖励
        ModuleMediaClickRewardManager.initial(mediaConfig?.moduleMediaClickRewardConfig)
        //请求点推广告配置
        requestModuleMediaConfig()
        //插入点推广告延迟刷新逻辑
        insertConfigRequestRunnable()
        //初始化点推广告成本系数
        PromoteCvrManager.initialization()
    }

    /** 请求点推广告配置 */
    fun requestModuleMediaConfig() {
        // The whole request, including building its argument from the current config, is handed to
        // YouthThreadUtils.execute. The callbacks run on the schedulers set by
        // RxSchedulers.io_main().
        YouthThreadUtils.execute {
            // The request sends the mediaContrastData of the config held at that moment, or an
            // empty string when no config is held. A client that has never received a config
            // therefore sends an empty value.
            ApiService.getInstance().getModuleMediaConfig(loadMediaContrastData())
                .compose(RxSchedulers.io_main())
                .subscribe({
                    // This log line runs for every response, including ones whose items are null,
                    // before the null check below decides whether anything changes.
                    LogUtils.e(classTarget, "从服务端获取到点推广告配置为: ${it.items}")
                    // When items are null, the config in memory, the stored copy and the
                    // click-reward setup all stay as they were. The next five-minute refresh is
                    // the only retry.
                    if (it.items != null) {
                        // The whole config is replaced, not merged. The stored copy is written
                        // next and the click-reward manager is set up again, so memory, storage
                        // and the reward setup all reflect the same response.
                        mediaConfig = it.items
                        //将该配置，以缓存的方式，记录在本地
                        YouthSpUtils.MODULE_MEDIA_CONFIG_CACHE.put(mediaConfig?.let { JsonUtils2.toJson(it) } ?: "")
                        //点推广告点击奖励配置初始化
                        ModuleMediaClickRewardManager.initial(mediaConfig?.moduleMediaClickRewardConfig)
                        //输出配置日志
                        LogUtils.print(classTarget, "请求点推广告配置成功: MediaConfig=${JsonUtils2.toJson(mediaConfig)}")
                    }
                }, {
                    // A failed request only logs. The previous config keeps serving the getters,
                    // and the repeating runnable tries again five minutes after it was posted.
                    it.printStackTrace()
                    // The message comes from the throwable and may be null, in which case the log
                    // shows "null".
                    LogUtils.e(classTarget, "请求点推广告配置失败: ${it.message}")
                })
        }
    }

    /** 点推广告定时拉取逻辑插入 */
    private fun insertConfigRequestRunnable() {
        // 5 * 60 * 1000L is 300000 ms, five minutes. The Long literal keeps the product a Long for
        // the postDelayed call.
        YouthThreadUtils.postDelayed(configRequestRunnable, 5 * 60 * 1000L)
    }


    /** 开屏广告 - 开屏广告位ID */
    fun loadSplashPositionId() = mediaConfig?.splashPositionId ?: "522"

    /** 开屏广告 - 列表穿插开屏广告位ID */
    fun loadSplashListFlowPositionId() = mediaConfig?.splashListFlowPositionId

    /**
     * 开屏广告 - 开屏广告
     * 开屏广告请求的超时时间
     * <p>
     * 开屏广告默认的超时时间为2000ms, 配置值低于2000ms时按2000ms处理
     */
    fun loadSplashRequestTimeout(): Long {
        // The default of 2000 is used both when no config is held and when the config has no
        // splashRequestTimeout.
        val timeOut: Long = mediaConfig?.splashRequestTimeout
            ?: 2000
        // Values below 2000 are raised to that floor. For example, a configured 1500 returns 2000,
        // while 3000 is returned unchanged, so the timeout is never shorter than 2000 ms.
        return if (timeOut < 2000) {
            2000
        } else timeOut
    }

    /** 首页信息流广告 - 信息流存在的位置*/
    fun loadArticleFeedInsertIndex() = mediaConfig?.articleFeedInsertIndex ?: 5
    
    /** 首页信息流广告 - 广告信息流插入的间隔*/
    @JvmStatic
    fun loadArticleFeedInsertInterval() = mediaConfig?.articleFeedInsertInterval ?: 6
    
    /** 首页信息流广告 - 广告信息流位置id*/
    @JvmStatic
    fun loadArticleFeedInsertPositionId() = mediaConfig?.articleFeedInsertPositionId

    /**
     * 首页信息流广告 - 广告信息流滑动速度
     */
    @JvmStatic
    fun loadArticleFeedBindScrollSpeed() = mediaConfig?.articleFeedBindScrollSpeed ?: 100

    /** 弹窗信息流广告 - 信息流存在的位置*/
    fun loadArticleDetailInsertIndex() = mediaConfig?.articleDetailInsertIndex ?: 0

    /** 弹窗信息流广告 - 广告信息流插入的间隔*/
    fun loadArticleDetailInsertInterval() = mediaConfig?.articleDetailInsertInterval ?: 1

    /** 弹窗信息流广告 - 广告信息流位置id*/
    @JvmStatic
    fun loadArticleDetailPositionId() = mediaConfig?.articleDetailPositionId

    /** 弹窗信息流广告 - 广告信息流位置id*/
    @JvmStatic
    fun loadArticleDetailSpecialPositionId() = mediaConfig?.articleDetailSpecialPositionId


    /*************************视频信息流模块**************************/

    /**
     * 视频信息流，广告展示保留时长 : 英文为MediaRetentionTime
     */
    fun loadVideFeedMediaRetentionTime()
            = mediaConfig?.videoFeedMediaRetentionTime ?: 5

    /** 剧频道 - 广告信息流存在的位置 */
    fun loadDramaFeedInsertIndex() = mediaConfig?.dramaFeedInsertIndex ?: 5

    /** 剧频道 - 广告信息流插入的间隔*/
    @JvmStatic
    fun loadDramaFeedInsertInterval() = mediaConfig?.dramaFeedInsertInterval ?: 5

    /** 剧频道 - 广告信息流位置id*/
    @JvmStatic
    fun loadDramaFeedInsertPositionId() = mediaConfig?.dramaFeedInsertPositionId ?: ""

    /** 剧频道 - 激励视频action*/
    @JvmStatic
    fun loadDramaFeedRewardVideoAction() = mediaConfig?.dramaFeedRewardVideoAction ?: ""

    /** 小视频信息流广告 - 信息流存在的位置*/
    fun loadLittleVideoFeedInsertIndex()
            = mediaConfig?.littleVideoFeedInsertIndex ?: 0

    /** 小视频信息流广告 - 广告信息流插入的间隔*/
    fun loadLittleVideoFeedInsertInterval()
            = mediaConfig?.littleVideoFeedInsertInterval ?: 1

    /** 小视频信息流广告 - 信息流位置id*/
    fun loadLittleVideoFeedInsertPositionId() = mediaConfig?.littleVideoFeedInsertPositionId

    /** 小视频信息流广告 - 激励视频位置id*/
    fun loadLittleVideoRewardVideoPid() = mediaConfig?.littleVideoRewardVideoPositionId ?: ""

    /** 小视频信息流广告 - 沉浸式信息流位置ID */
    fun loadLittleVideoDrawFeedPid() = mediaConfig?.littleVideoDrawFeedPositionId ?: ""

    /** 首页评论区广告 - 评论区广告位ID */
    fun loadCommentPositionId() = mediaConfig?.commentPositionId

    /** 奖励模块 - 任务中心广告位ID */
    fun loadTaskCenterRewardPositionId() = mediaConfig?.taskCenterRewardPositionId ?: "524"

    /** 奖励模块 - 小视频广告位ID */
    fun loadSmallVideoRewardPositionId() = mediaConfig?.smallVideoRewardPositionId ?: "524"

    /**
     * 点推广告预加载
     * 点推广告模块，此处混合使用的类型
     */
    @JvmStatic
    fun handleModuleMixedPreloadList(module: String) {
        // The config is read inside the ThreadUtils2 task, not at call time, so the task sees
        // whichever config is held when it runs.
        ThreadUtils2.runTask {
            //只放行该点位的混合视频
            val preloadList = when (module) {
                // Only entries whose preloadMediaType is "MixedMedia" pass. For a list of
                // [MixedMedia, DrawFeedMedia, MixedMedia], two entries are inserted. The
                // DrawFeedMedia entries of the same list are handled by
                // handleModuleDrawFlowPreloadList, which splits one configured list between two
                // handlers by type.
                smallVideoReward -> {
                    //小视频奖励点推广告，获取预加载列表
                    mediaConfig?.smallVideoRewardPreloadList
                        ?.filter { it.preloadMediaType == "MixedMedia" } as ArrayList<ModuleMediaPreload>?
                }

                // Unlike the small-video list, this list and the browse-media list below are
                // passed on whole, with no type filter.
                taskCenterReward -> {
                    //任务中心奖励点推广告，获取预加载列表
                    mediaConfig?.taskCenterRewardPreloadList
                }

                // If browseMediaRewardPreloadList is absent from the config, the result is null
                // and the guard below skips the insert.
                browseMediaReward -> {
                    //浏览媒体页面奖励点推广告，获取预加载列表
                    mediaConfig?.browseMediaRewardPreloadList
                }

                else -> null
            }
            // Any other module name yields null, and a list that the filter has left empty is also
            // skipped. The cache manager is only called with at least one entry.
            if (!preloadList.isNullOrEmpty()) {
                //执行插入操作
                ModuleMediaCacheManager.insertModuleMediaPreloadList(preloadList)
            }
        }
    }


    /** Dialog - 广告信息流位置ID */
    fun loadDialogAttachListFlowPositionId()
            = mediaConfig?.dialogAttachListFlowPositionId ?: ""

    /** Dialog - 是否挂在广告信息流 */
    fun isAttachListFlowToDialog()
            = 1 == (mediaConfig?.dialogAttachListFlow ?: 1)

    /** 登录显示信息流 */
    fun isLoginShowListFlow()
            = 1 == (mediaConfig?.loginShowListFlow ?: defaultLoginShowListFlow())

    /** 默认 - 登录显示信息流 - 0-关闭；1-开启 */
    private fun defaultLoginShowListFlow()
            = when (UserUtil.getChannel()) {
        "H10094" -> 1
        "H10104" -> 1
        //默认关闭显示
        else -> 0
    }

    /** 奖励模块 - 新人额外奖励激励视频广告位置ID */
    @JvmStatic
    fun loadNewcomerExtraRewardVideoPid() = mediaConfig?.newcomerExtraRewardVideoPid

    /**
     * 点推广告预加载 - 信息流
     */
    @JvmStatic
    fun handleModuleListFlowPreloadList(module: String) {
        // Like the mixed-media handler, this selects and inserts inside a ThreadUtils2 task, so
        // the caller does not wait for the cache insert.
        ThreadUtils2.runTask {
            // Only the three feed module names map to lists here, each passed unfiltered. Reward
            // or draw-feed module names fall to else and insert nothing.
            val preloadList = when (module) {
                articleFeedListFlow -> { //热文信息流点推广告，获取预加载列表
                    mediaConfig?.articleFeedPreloadList
                }
                articleDetailListFlow -> { //热文信息流弹窗点推广告，获取预加载列表
                    mediaConfig?.articleDetailPreloadList
                }
                articleDetailSpecialListFlow -> { //热文信息流弹窗点推广告，获取预加载列表
                    mediaConfig?.articleDetailSpecialPreloadList
                }
                else -> null
            }
            // A null or empty list, for example when no config is loaded yet, means the cache
            // manager is not called.
            if (!preloadList.isNullOrEmpty()) {
                //执行插入操作
                ModuleMediaCacheManager.insertModuleMediaPreloadList(preloadList)
            }
        }
    }

    /**
     * 点推广告预加载 - 沉浸式视频流
     */
    @JvmStatic
    fun handleModuleDrawFlowPreloadList(module: String) {
        // The draw-flow preload also runs in a ThreadUtils2 task, and mediaConfig is read when
        // that task runs.
        ThreadUtils2.runTask {
            //只放行该点位的沉浸式广告
            val preloadList = when (module) {
                // The same small-video list as in the mixed handler, filtered to "DrawFeedMedia"
                // instead. Calling both handlers for smallVideoReward covers both types once each.
                smallVideoReward -> {
                    //小视频奖励点推广告，获取预加载列表
                    mediaConfig?.smallVideoRewardPreloadList
                        ?.filter { it.preloadMediaType == "DrawFeedMedia" } as ArrayList<ModuleMediaPreload>?
                }

                // The article draw-feed list is also filtered to "DrawFeedMedia". Entries of any
                // other type in that list are never inserted by this object.
                articleDrawFeedMixin -> { //热文沉浸式信息流点推广告，获取预加载列表
                    mediaConfig?.articleDrawFeedPreloadList
                        ?.filter { it.preloadMediaType == "DrawFeedMedia" } as ArrayList<ModuleMediaPreload>?
                }

                else -> null
            }
            // Nothing is inserted when the module is unknown, no config is held, or no entry
            // matched the type filter.
            if (!preloadList.isNullOrEmpty()) {
                //执行插入操作
                ModuleMediaCacheManager.insertModuleMediaPreloadList(preloadList)
            }
        }
    }

    /** 奖励模块 - 关闭奖励浮层的计时间隔 */
    fun loadRewardLoadingDialogCloseTime()
            = mediaConfig?.rewardLoadingDialogCloseTime ?: 5

    /** 点推广告配置 - 特殊广告位插入权重 */
    fun loadSpecialMediaInsertWeight()
            = mediaConfig?.specialMediaInsertWeight ?: 10

    /** 营销包 - 点推广告配置 */
    fun loadMarketMediaConfig()
            = mediaConfig?.marketMediaConfig

    /** 点推广告配置 - 浏览媒体情景 */
    fun loadBrowseMediaConfig()
            = mediaConfig?.browseMediaConfig


    /** 点推广告配置 - 原生浏览媒体情景 */
    fun loadNativeBrowseMediaConfig()
            = mediaConfig?.nativeBrownConfig

    /**
     * 媒体订单返现金额
     */
    fun loadMediaOrderCashBackAmount()
            = mediaConfig?.mediaOrderCashBackAmount ?: 0

    /** 配置原文 */
    private fun loadMediaContrastData() = mediaConfig?.mediaContrastData ?: ""


    /** 是否发送用户特征值 */
    @JvmStatic
    fun loadSendUserCharacteristicValue()
            = mediaConfig?.sendUserCharacteristicValue ?: false

    /** 推广媒体用户价值计算配置 */
    @JvmStatic
    fun loadPromoteMediaValueConfig() = mediaConfig?.promoteMediaValueConfig

    /** 沉浸式信息流穿插位置 */
    @JvmStatic
    fun loadDrawFeedMixinPositionId() = mediaConfig?.drawFeedMixinPositionId

    /** 短剧解锁弹窗混合视频点位ID */
    @JvmStatic
    fun loadDramaUnlockMixPositionId() = mediaConfig?.dramaUnlockMixPositionId

    /** 短剧解锁弹窗插屏点位ID */
    @JvmStatic
    fun loadDramaUnlockInterstitialPositionId() = mediaConfig?.dramaUnlockInterstitialPositionId

    /** 清爽版 - 信息流广告位置ID */
    @JvmStatic
    fun loadClearVersionListFlowPid() = mediaConfig?.clearVersionListFlowPid ?: ""

    /** 清爽版 - 开屏广告位置ID */
    @JvmStatic
    fun loadClearVersionSplashPid() = mediaConfig?.clearVersionSplashPid ?: ""

    /** 清爽版 - 插屏广告位置ID */
    @JvmStatic
    fun loadClearVersionInterstitialPid() = mediaConfig?.clearVersionInterstitialPid ?: ""

    /** 清爽版 - 沉浸式广告位置ID */
    @JvmStatic
    fun loadClearVersionDrawFeedPid() = mediaConfig?.clearVersionDrawFeedPid ?: ""

    /** 清爽版 - 激励视频广告位置ID */
    @JvmStatic
    fun loadClearVersionRewardVideoPid() = mediaConfig?.clearVersionRewardVideoPid ?: ""

    /** 假关闭配置 */
    @JvmStatic
    fun loadModuleMediaFakeCloseConfig() = mediaConfig?.fakeCloseConfig

    /** 业务化流量卡片开关 */
    @JvmStatic
    fun loadBusinessFeedCardSwitch() = mediaConfig?.businessFeedCardSwitch ?: false

    /** 开屏页穿插插屏广告位 */
    @JvmStatic
    fun loadAppStartRandomInterstitialPid() = mediaConfig?.appStartRandomInterstitialPid ?: ""

    /** App启动后首次显示开屏弹插屏广告的时间 */
    @JvmStatic
    fun loadAppStartFirstShowTime() = mediaConfig?.appStartFirstShowTime ?: 10

    /** App启动开屏页穿插插屏广告间隔时间 */
    @JvmStatic
    fun loadAppStartAfterShowTimeInterval() = mediaConfig?.appStartAfterShowTimeInterval ?: 60

    /** 每次启动App开屏弹插屏广告展示次数 */
    @JvmStatic
    fun loadSppStartInterstitialShowMaxTimes() = mediaConfig?.appStartInterstitialShowMaxTimes ?: 3

    /** 推广CVR成本系数配置 */
    @JvmStatic
    fun loadPromoteCvrConfig() = mediaConfig?.promoteCvrConfig

    /** 切换Tab展示插屏广告规则列表 */
    @JvmStatic
    fun loadSwitchTabShowInterstitialRuleList() = mediaConfig?.switchTabShowInterstitialRuleList
        ?: mutableListOf(3, 3, 5, 5, 5, 10)

    /** 推广CVR生命周期缓存时间 */
    @JvmStatic
    fun loadPromoteCvrLifeCacheTime() = mediaConfig?.promoteCvrLifeCacheTime ?: 900

    /** 推广CTR开关 */
    @JvmStatic
    fun loadPromotionCtrSwitch() = mediaConfig?.promotionCtrSwitch ?: false

    /** 激励视频关闭之后插屏广告展示权重 */
    @JvmStatic
    fun switchRewardVideoCloseShowInterstitialWeight() = mediaConfig?.rewardVideoCloseShowInterstitialWeight ?: 0


    /** 媒体浏览奖励金额 */
    fun getMediaBrowseRewardAmount() = mediaConfig?.mediaBrowseRewardAmount ?: 1280

    /** 媒体浏览奖励时间 */
    fun getMediaBrowseRewardTime() = mediaConfig?.mediaBrowseRewardTime ?: 30

    /** 媒体安装奖励金额 */
    fun getMediaInstallRewardAmount() = mediaConfig?.mediaInstallRewardAmount ?: 2000

    /** 媒体点击奖励action */
    fun getMediaClickRewardAction() = mediaConfig?.mediaClickRewardAction ?: ""

    /** 任务中心YLH奖励任务配置 */
    fun getTaskCenterYLHRewardTaskConfig() = mediaConfig?.taskCenterYLHRewardTaskConfig

    /** 激励视频需要观看的时长 */
    fun getRewardVideoNeedViewingDuration() = mediaConfig?.rewardVideoNeedViewingDuration ?: 5

    /** 激励视频无效回调时间 */
    fun getRewardVideoNonuseCallbackTime() = mediaConfig?.rewardVideoNonuseCallbackTimes ?: 10

    /** 通用弹窗最大翻倍限制 */
    fun getCommonDialogMaxDoubleLimit() = mediaConfig?.commonDialogMaxDoubleLimit ?: 3


    /** 任务信息流 - 广告出现的频率，每 N 次出现一次广告 */
    fun getTaskListFlowShowInterval() = mediaConfig?.taskListFlowShowInterval

    /** 小视频频道穿插沉浸式广告起始位置索引 */
    fun getLittleVideoInsertDrawFeedIndex() = mediaConfig?.littleVideoInsertDrawFeedIndex ?: 3

    /** 小视频频道穿插沉浸式广告，每N条穿插一条 */
    fun loadLittleVideoDrawFeedInsertInterval() = mediaConfig?.littleVideoInsertDrawFeedInterval ?: 5

    /** 任务信息流 - 元素刷新的时长 */
    fun getTaskListFlowRefreshInterval() = mediaConfig?.taskListFlowRefreshInterval


    /** 短剧页面正文穿插沉浸式广告，每N条穿插一条 */
    fun getDramaDetailInsertDrawFeedInterval() = mediaConfig?.dramaDetailInsertDrawFeedInterval ?: 1


    /**
     * 判断当前用户的设备是否疑似风险设备
     * return false: 就是安全设备，正常触发广告
     */
    @JvmStatic
    fun isRiskDevices(): Boolean {
        return false
    }

    /** 任务素材包名列表 */
    fun getTaskMaterialPackages() = mediaConfig?.taskMaterialPackages

    /** 小视频沉浸式广告价格锁定配置，仅在为非空JSON数组时返回 */
    fun getDrawFeedPriceLockMap() = mediaConfig?.littleVideoDrawFeedPriceLockMap?.takeIf {
        // The string is parsed only to check its length; the caller gets the original string, not
        // the parsed array. For example, "[]" gives null and "[{…}]" is returned as is.
        try {
            JSONArray(it).length() > 0
        } catch (e: Exception) {
            // Text that is not a JSON array, such as "{}", makes the JSONArray constructor throw.
            // That case is caught here, so takeIf returns null instead of passing the exception to
            // the caller.
            false
        }
    }

}
