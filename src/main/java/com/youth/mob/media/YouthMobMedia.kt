/*
 * Serves as the public entry point of the ad aggregation SDK. The host app passes in its
 * Application, device and user values, and tuning hooks here, and most of these are written
 * straight into MobMediaConstants or handed to helper objects. initialize sets initialStatus to 2,
 * then on a background thread reads the cached config and starts each listed third-party platform
 * by loading its IPlatform class through reflection. It then requests the remote config and
 * schedules a refresh that repeats itself. The first usable platform list goes to
 * handlePlatformConfigList, which settles initialStatus to 1 or 0; later lists go to
 * checkPlatformConfigList, which adds new platforms and drops ones that are no longer listed.
 */
package com.youth.mob.media

import android.app.Application
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.MobMediaHelper
import com.youth.mob.basic.bean.MobPlatformConfig
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import com.youth.mob.basic.bean.parse.ParsePlatformConfig
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.database.MobMediaDatabaseHelper
import com.youth.mob.basic.dispatcher.helper.MobMediaPolicyInfoManager
import com.youth.mob.basic.dispatcher.helper.MobMediaThreadPoolHelper
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.runBackgroundThreadDelay
import com.youth.mob.basic.helper.toJson
import com.youth.mob.basic.helper.common.MobCommonHelper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.assist.bean.MobAssistTask
import com.youth.mob.basic.manager.network.MobMediaNetworkManager
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.network.MobMediaApiService
import com.youth.mob.basic.statistic.YouthStatisticHelper
import java.util.concurrent.ExecutorService
import okhttp3.ConnectionPool
import okhttp3.Dispatcher

/**
 * @description 中青聚合广告SDK
 **/

object YouthMobMedia {

    private val classTarget = YouthMobMedia::class.java.simpleName

    // 初始化方式参数化
    private var platformInitialParams: PlatformInitialParams? = null

    // 是否在等待网络配置
    private var waitRequestNetworkConfig = false

    // 是否存在GroMore平台
    var existGroMore = false

    // 当前初始化状态：-1初始化失败、0未进行初始化，1已完成初始化，2正在初始化中
    @Volatile
    internal var initialStatus = 0

    fun getInitialStatus() = initialStatus

    // 刷新获取中青聚合配置时间间隔
    private var refreshConfigTimeInterval = 300 * 1000L

    // The delayed refresh reschedules itself, so only the first start schedules it.
    private var configRefreshScheduled = false

    //初始化重试次数
    private var initialRetryCount: Int = 5

    //已经进行的重试次数
    private var initializeCount: Int = 0

    /**
     * 插入Application
     */
    @Synchronized
    fun insertApplication(application: Application) {
        // This method is synchronized on the object, like initialize, so storing the Application
        // and setting up the common helpers cannot interleave with an initialize call.
        MobMediaLogger.e(classTarget, "中青聚合广告SDK插入Application")
        MobMediaConstants.application = application
        MobCommonHelper.initialCommonMethod(application)
    }

    /**
     * 中青聚合广告SDK初始化
     *
     * @param youthAppId 聚合广告SDK开发者AppId
     * @param platformInitialParams 对应第三方广告平台中青初始化参数
     */
    @Synchronized
    fun initialize(youthAppId: String, platformInitialParams: PlatformInitialParams) {
        // 判断AppID是否有效
        if (youthAppId.isNotBlank()) {
            // 判断当前是否正在初始化广告SDK
            if (initialStatus == 1) {
                // Status 1 is set only by handlePlatformConfigList, after at least one platform
                // reports success, so repeated initialize calls after that point only log.
                MobMediaLogger.e(classTarget, "中青聚合广告SDK已成功初始化，无需再次初始化")
                return
            } else if (initialStatus == 2) {
                MobMediaLogger.e(classTarget, "中青聚合广告SDK正在初始化中，请稍后～")
                return
            }
            // 更新状态-正在初始化中
            if (initialStatus == -1 || initialStatus == 0) {
                // Setting 2 before the background work starts turns away later calls, even from
                // other threads once this synchronized method returns, until a config result moves
                // the status to 1 or 0. Both 0 and -1 allow a fresh attempt, and
                // checkRetryInitialize relies on that.
                initialStatus = 2
                //更新MediaAppId
                MobMediaConstants.mediaAppId = youthAppId
                // The device and user values the app gives in the params are read from MobMediaConstants.
                platformInitialParams.run { insertOaid(oaid); insertImei(imei); insertAndroidId(androidId); insertPartnerExtraParams(extraParams) }
                // These three values are copied as given, without the empty check that the insert
                // helpers above apply.
                MobMediaConstants.partnerUserId = platformInitialParams.userId
                MobMediaConstants.partnerLaunchUser = platformInitialParams.launchUser
                MobMediaConstants.autoDownloadNetworkType = platformInitialParams.autoDownloadNetworkType
                //使用子线程
                runBackgroundThread {
                    // The params are saved for checkMobMediaPlatformInit and checkRetryInitialize.
                    // Until this background task runs, both methods see null and return without
                    // doing anything.
                    this.platformInitialParams = platformInitialParams
                    initialThirdPlatforms(platformInitialParams)
                }
            }
        } else {
            // A blank or whitespace-only ID is rejected with only a log line, and initialStatus
            // keeps its current value.
            MobMediaLogger.e(classTarget, "中青聚合广告SDK初始化失败: YouthAppId=$youthAppId")
        }
    }

    /**
     * 插入开发者用户ID
     *
     * @param userId 开发者APP内用户唯一ID
     */
    fun insertUserId(userId: String?) {
        // There is no empty check here, so a null ID is stored as is. The assist options are
        // requested again so they follow the new user.
        MobMediaConstants.partnerUserId = userId
        //重新请求AS选项
        MobMediaHelper.requestMobAssistOption()
    }

    /**
     * 插入开发者用户是否是新注册用户
     *
     * @param launchUser true新注册用户等，false老用户等
     */
    fun insertLaunchUser(launchUser: Boolean) {
        MobMediaConstants.partnerLaunchUser = launchUser
    }

    /**
     * 插入设备OAID
     */
    fun insertOaid(oaid: String?) {
        // Null or empty input is ignored, so a missing value never overwrites one set earlier, for
        // example by initialize's params. insertImei, insertAndroidId and insertPartnerExtraParams
        // follow the same rule.
        if (oaid.isNullOrEmpty()) return
        MobMediaConstants.deviceOaid = oaid
    }

    /**
     * 插入设备IMEI
     */
    fun insertImei(imei: String?) {
        if (imei.isNullOrEmpty()) return
        MobMediaConstants.deviceImei = imei
    }

    /**
     * 插入设备AndroidId
     */
    fun insertAndroidId(androidId: String?) {
        if (androidId.isNullOrEmpty()) return
        MobMediaConstants.deviceAndroidId = androidId
    }

    /**
     * 插入开发者附加参数
     */
    fun insertPartnerExtraParams(partnerExtraParams: String?) {
        if (partnerExtraParams.isNullOrEmpty()) return
        MobMediaConstants.partnerExtraParams = partnerExtraParams
    }

    /**
     * 获取中青聚合广告SDK Debug开关状态
     */
    fun loadDebugMode(): Boolean {
        return MobMediaConstants.debugMode
    }

    /**
     * 是否Debug模式 日志是否可见
     *
     * @param debugMode true：Debug模式(输出日志) false:Release模式(不输出日志)
     */
    fun insertDebugMode(debugMode: Boolean) {
        MobMediaConstants.debugMode = debugMode
    }

    /**
     * 插入穿山甲Media解析配置
     *
     * @param config 穿山甲Media解析配置
     */
    fun insertCsjParseConfig(config: ParsePlatformConfig) {
        MobMediaConstants.csjParseConfig = config
    }

    /**
     * 插入百青藤Media解析配置
     *
     * @param config 百青藤Media解析配置
     */
    fun insertBqtParseConfig(config: ParsePlatformConfig) {
        MobMediaConstants.bqtParseConfig = config
    }

    /**
     * 是否为开启审核模式
     * @param auditMode 是否为开启审核模式，true开启/false关闭
     */
    fun insertAuditMode(auditMode: Boolean) {
        MobMediaConstants.auditMode = auditMode
    }

    /**
     * 插入GroMore平台抖音商城激励时长
     */
    fun insertGmDouYinShopRewardDuration(rewardDuration: Int) {
        MobMediaConstants.gmDouYinShopRewardDuration = rewardDuration
    }

    /**
     * 插入GroMore平台进阶奖励配置
     */
    fun insertGmAdvanceReward(gmAdvanceReward: String) {
        MobMediaConstants.gmAdvanceReward = gmAdvanceReward
    }

    /**
     * 插入媒体聚合插屏辅助控件点击状态
     */
    fun insertAssistClickStatus(assistClickStatus: Int) {
        MobMediaConstants.assistClickStatus = assistClickStatus
    }

    /**
     * 中青聚合广告SDK插入MediaLoad线程池
     */
    fun insertMediaLoadExecutorService(executorService: ExecutorService) {
        MobMediaThreadPoolHelper.insertMobMediaLoadExecutorService(executorService)
    }

    /**
     * 中青聚合广告SDK插HTTP请求Dispatcher
     */
    fun insertMediaHttpDispatcher(dispatcher: Dispatcher) {
        MobMediaApiService.insertMediaHttpDispatcher(dispatcher)
    }

    /**
     * 中青聚合广告SDK插HTTP请求ConnectionPool
     */
    fun insertMediaHttpConnectionPool(connectionPool: ConnectionPool) {
        MobMediaApiService.insertMediaHttpConnectionPool(connectionPool)
    }

    /**
     * 检查媒体平台初始化，快手平台未初始化时进行初始化
     *
     * @param appId 广告平台AppId
     * @param platform 广告平台名称
     */
    fun checkMobMediaPlatformInit(appId: String, platform: String) {
        // Only KS is handled here. An empty appId, an empty platform or any other platform name
        // does nothing. KS is started on demand with the given appId, an empty app key, no
        // callback and the params saved by initialize. It is skipped when it is already
        // registered, and handleThirdPlatformInitialize also skips it while a KS init is running
        // or when GroMore is present.
        if (appId.isNotEmpty() && platform.isNotEmpty() && platform == "KS") {
            if (MobMediaConstants.platforms.containsKey("KS")) return
            this.platformInitialParams?.also {
                handleThirdPlatformInitialize(MobPlatformConfig(appId, "", "KS"), it)
            }
        }
    }

    /**
     * 上报Media使用场景
     *
     * @param positionId 广告位ID
     * @param formCached 是否来自缓存
     */
    fun reportMediaUsedScenarios(positionId: String?, formCached: Boolean) {
        // Only non-empty position IDs are reported; anything else returns silently.
        if (positionId.isNullOrEmpty()) return
        MobMediaReportHelper.reportMediaUsedScenarios(positionId, formCached)
    }

    /**
     * 用户特征值更新
     *
     * @param platformName 广告平台名称
     * @param userCharacteristicValue 用户特征值
     */
    fun updateUserCharacteristicValue(platformName: String?, userCharacteristicValue: String?) {
        if (platformName.isNullOrEmpty()) return
        if (userCharacteristicValue.isNullOrEmpty()) return
        // The name must be in the supported list and the platform must also be registered; if
        // either is missing, the value is dropped without a log.
        if (MobMediaConstants.supportedPlatformName.contains(platformName)) {
            MobMediaConstants.platforms[platformName]?.updateUserCharacteristicValue(
                userCharacteristicValue
            )
        }
    }

    /**
     * 获取中青聚合广告策略PolicyID
     *
     * @param positionId 广告位ID
     * @return PolicyID
     */
    fun requestMobMediaPolicyId(positionId: String?): String? {
        // An empty position returns null without asking the policy manager.
        if (positionId.isNullOrEmpty()) return null
        return MobMediaPolicyInfoManager.requestMobMediaPolicyId(positionId)
    }

    /**
     * 获取中青聚合广告SDK激励任务列表
     *
     * @param check 是否检查
     * @param successCallback 获取任务列表成功回调
     */
    fun loadMediaPromotionTasks(
        check: Boolean, successCallback: (data: ArrayList<MobAssistTask>) -> Unit
    ) {
        MobMediaHelper.requestMediaPromotionTasks(check, successCallback)
    }

    /**
     * 上报开发者平台各激励任务各动作行为
     *
     * @param action 上报动作
     * @param mobAssistTask 当前任务
     */
    fun reportMediaAssistTaskAction(action: String, mobAssistTask: MobAssistTask) {
        MobMediaHelper.reportMediaAssistTaskAction(action, mobAssistTask)
    }

    /**
     * 上报任务完成到中青聚合广告SDK，并回调结果
     *
     * @param mobAssistTask 当前任务
     * @param resultCallback 具体操作回调
     */
    fun reportMediaAssistTaskComplete(
        mobAssistTask: MobAssistTask, resultCallback: (ret: Boolean, error: String) -> Unit
    ) {
        MobMediaHelper.reportMediaAssistTaskComplete(mobAssistTask, resultCallback)
    }

    /**
     * 上报中青聚合广告SDK三方监测链接
     *
     * @param trackUrl 监测链接
     * @param resultCallback 上报回调
     */
    fun reportMediaAssistTracker(
        trackUrl: String, resultCallback: ((ret: Boolean, error: String) -> Unit)? = null
    ) {
        MobMediaHelper.reportMediaAssistTrackUrl(trackUrl, resultCallback)
    }

    /**
     * 上报中青平台自有统计上报
     *
     * @param params 参数
     */
    fun reportYouthEvent(params: HashMap<String, String>) {
        YouthStatisticHelper.reportYouthEvent(params)
    }

    /**
     * 上报自定义统计
     *
     * @param scene 自定义事件场景
     * @param params 参数
     */
    fun reportCustomEvent(scene: String, params: HashMap<String, String>) {
        YouthStatisticHelper.reportCustomEvent(scene, params)
    }

    /**
     * 接入第三方广告平台
     */
    private fun initialThirdPlatforms(platformInitialParams: PlatformInitialParams) {
        // 本地缓存读取中青聚合广告平台配置
        val localMobMediaConfig = MobMediaDatabaseHelper.requestMobMediaConfig()
        // This is computed from the cache before any platform starts, because
        // handleThirdPlatformInitialize reads it to start only GM when GM is listed. With no cache
        // it becomes false.
        existGroMore =
            localMobMediaConfig?.mobPlatformConfigs?.find { it.platformName == "GM" } != null
        MobMediaLogger.v(
            classTarget,
            "本地中青聚合广告SDK平台配置为: MobMediaConfig=${localMobMediaConfig?.run { toJson(this) }}"
        )
        // 更新是否等待远端配置服务
        waitRequestNetworkConfig = localMobMediaConfig?.mobPlatformConfigs.isNullOrEmpty()
        // 更新刷新远程获取中青聚合广告SDK平台配置的间隔时间
        refreshConfigTimeInterval = (localMobMediaConfig?.configRefreshInterval ?: 300L) * 1000
        // 处理中青聚合广告SDK配置附加参数
        MobMediaHelper.handleMobMediaConfigData(localMobMediaConfig)
        // Cached platforms start at once, without waiting for the network. When the cache holds no
        // list, initialStatus stays 2 until a remote response delivers a list or fails.
        localMobMediaConfig?.mobPlatformConfigs?.also {
            handlePlatformConfigList(it, platformInitialParams)
        }
        // 准备延迟刷新任务
        if (!configRefreshScheduled) {
            // The flag is set before the first schedule, so an initialize that runs again after a
            // failure does not start a second repeating refresh chain.
            configRefreshScheduled = true
            delayRefreshMobMediaConfig(platformInitialParams)
        }
        // 准备网络获取任务
        requestNetworkMobMediaConfig(platformInitialParams)
    }

    /**
     * 处理初始化第三方广告平台
     */
    private fun handlePlatformConfigList(
        mobPlatformConfigList: ArrayList<MobPlatformConfig>,
        platformInitialParams: PlatformInitialParams
    ) {
        // 已经获取到中青聚合广告SDK平台配置
        waitRequestNetworkConfig = false
        // 用于判断是否全部失败
        var localFailedCount = 0
        // 初始化成功的平台数量
        var localSuccessCount = 0
        // 用于标记是否回调广告已经初始化完成
        var localIsInitialCallback = false
        // This count includes invalid entries, so the all-failed test compares invalid configs
        // plus failed inits against the full list size.
        val platformCount = mobPlatformConfigList.size
        for (mobPlatformConfig in mobPlatformConfigList) {
            // 判断配置信息是否有效
            if (!mobPlatformConfig.checkParamsValidity()) {
                // Example with three configs, where the first is invalid and the other two report
                // failure: the failed count goes 1, 2, 3, and at 3 with no success the status
                // becomes 0. If the second config had succeeded first, the status would already be
                // 1 and the later failure would change nothing.
                localFailedCount++
                if (!localIsInitialCallback && localSuccessCount == 0 && localFailedCount >= platformCount) {
                    // 全部平台配置无效或初始化失败，标记广告SDK初始化失败
                    initialStatus = 0
                    localIsInitialCallback = true
                    MobMediaLogger.i(
                        classTarget,
                        "聚合广告SDK初始化失败: PlatformCount=${platformCount}, FailedCount=$localFailedCount"
                    )
                }
                MobMediaLogger.e(
                    classTarget,
                    "第三方广告平台配置异常，请检查广告平台配置: PlatformConfig=$mobPlatformConfig"
                )
                MobMediaReportHelper.reportSlotExceptionEvent(
                    null, null, 10003,
                    "聚合广告SDK获取到的广告平台配置信息异常: Platform=${mobPlatformConfig.platformName}",
                )
                continue
            }
            // 三方平台初始化
            handleThirdPlatformInitialize(mobPlatformConfig, platformInitialParams) { success ->
                MobMediaLogger.i(
                    classTarget, "聚合广告SDK平台初始化结果: Platform=${mobPlatformConfig.platformName}, Result=$success"
                )
                // The counters are local variables captured by this lambda, so each handled list
                // keeps its own tally. A platform that returns early because it is already
                // initializing never calls back, so its config is never counted toward the
                // all-failed total.
                if (success) {
                    localSuccessCount++
                    // 此时因为有一个平台初始化成功，则标记广告SDK初始化成功
                    if (!localIsInitialCallback) {
                        // The first success wins: the callback flag stops any later failure in the
                        // same list from resetting the status to 0.
                        initialStatus = 1
                        localIsInitialCallback = true
                        MobMediaLogger.i(classTarget, "聚合广告SDK初始化成功~")
                    }
                } else {
                    localFailedCount++
                    if (!localIsInitialCallback && localSuccessCount == 0 && localFailedCount >= platformCount) {
                        // 全部平台配置无效或初始化失败，标记广告SDK初始化失败
                        initialStatus = 0
                        localIsInitialCallback = true
                        MobMediaLogger.i(
                            classTarget,
                            "聚合广告SDK初始化失败: PlatformCount=${platformCount}, FailedCount=$localFailedCount"
                        )
                    }
                }
            }
        }
    }

    /**
     * 检查更新第三方广告平台
     */
    private fun checkPlatformConfigList(
        mobPlatformConfigList: ArrayList<MobPlatformConfig>,
        platformInitialParams: PlatformInitialParams
    ) {
        // Only the names of valid configs in the new list are collected; invalid entries count as
        // absent.
        val localMobPlatformName = mutableSetOf<String>()
        val remainName = MobMediaConstants.platforms.keys
        for (mobPlatformConfig in mobPlatformConfigList) {
            // AppId有效时，直接初始化，但广告SDK未接入时，也无需关注本次结果
            if (mobPlatformConfig.checkParamsValidity()) {
                localMobPlatformName.add(mobPlatformConfig.platformName)
                // 先判断是否已经初始化
                if (!MobMediaConstants.platforms.containsKey(mobPlatformConfig.platformName)) {
                    // New platforms start without a callback, so this update path never changes
                    // initialStatus.
                    handleThirdPlatformInitialize(mobPlatformConfig, platformInitialParams)
                }
            }
        }
        for (item in remainName) {
            // Example: registered platforms are CSJ and KS, and the new valid list is CSJ only. KS
            // is not in the set, so it is removed, including a KS that checkMobMediaPlatformInit
            // started on demand.
            if (!localMobPlatformName.contains(item)) {
                MobMediaLogger.e(classTarget, "移除已经失效的平台配置: PlatformName=$item")
                try {
                    MobMediaConstants.platforms.remove(item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 初始化第三方广告平台
     */
    private fun handleThirdPlatformInitialize(
        mobPlatformConfig: MobPlatformConfig,
        platformInitialParams: PlatformInitialParams,
        initialCallback: ((success: Boolean) -> Unit)? = null
    ) {
        // 判断是否正在初始化中
        val isInitializing =
            MobMediaConstants.platformInitializingMaps[mobPlatformConfig.platformName] ?: false
        // The flag is set just before platform.initial, so a second request for the same platform
        // name returns here. When existGroMore is true, every non-GM platform also returns and
        // calls initialCallback with false, so it counts as a failure.
        if (isInitializing) return
        // 存在GroMore平台时，只初始化GroMore平台
        if (existGroMore && mobPlatformConfig.platformName != "GM") {
            initialCallback?.invoke(false)
            return
        }
        try {
            // A name with no mapping yields null. That case counts as a failure through the
            // callback, after loadThirdPlatformClassName has already reported code 10001.
            val classPath = loadThirdPlatformClassName(mobPlatformConfig.platformName)
            if (!classPath.isNullOrEmpty()) {
                // Class.forName throws when the platform's SDK module is not in the app.
                // newInstance needs a public no-argument constructor, and the cast fails if the
                // class is not an IPlatform. Each of these lands in the catch below, which reports
                // code 10002.
                val platform = Class.forName(classPath).newInstance() as IPlatform
                // 标记为正在初始化中
                MobMediaConstants.platformInitializingMaps[mobPlatformConfig.platformName] = true
                // The same params object is passed to every platform, and its inner callback is
                // replaced by a no-op before each initial call.
                platformInitialParams.innerPlatformInitialCallback = { _, _ -> }
                platform.initial(
                    PlatformInitialInfo(mobPlatformConfig.platformAppId).apply {
                        // A null app key is passed as an empty string.
                        this.platformAppKey = mobPlatformConfig.platformAppKey ?: ""
                    },
                    platformInitialParams
                ) { result ->
                    initialCallback?.invoke(result)
                }
            } else {
                initialCallback?.invoke(false)
            }
        } catch (e: Exception) {
            MobMediaLogger.e(
                classTarget,
                "第三方广告平台初始化异常，请检查是否接入该平台广告SDK: PlatformConfig=$mobPlatformConfig, Exception=$e"
            )
            e.printStackTrace()
            initialCallback?.invoke(false)
            MobMediaReportHelper.reportSlotExceptionEvent(
                null, null, 10002,
                "中青聚合广告SDK未检测到该广告平台的SDK: Platform=${mobPlatformConfig.platformName}",
            )
        }
    }

    /**
     * 请求中青聚合广告SDK平台配置
     */
    private fun requestNetworkMobMediaConfig(platformInitialParams: PlatformInitialParams) {
        // 从中青服务器获取中青聚合广告SDK平台配置
        MobMediaNetworkManager.requestMobMediaConfig({}) {
            //处理数据
            if (it != null && it.checkParamsValidity()) {
                // Only a non-null config that passes its validity check gets here. It replaces the
                // memory copy at once, and the database copy is written on the database thread so
                // this callback does not wait on storage.
                MobMediaLogger.v(
                    classTarget, "中青聚合广告SDK平台配置解析成功: MobMediaConfig=${it}"
                )
                // 处理中青聚合广告SDK配置附加参数
                MobMediaHelper.handleMobMediaConfigData(it)
                // 更新内存中广告平台配置
                MobMediaDatabaseHelper.setMemoryMobMediaConfig(it)
                // 使用子线程，更新数据库中广告平台配置
                MobMediaDatabaseHelper.runDatabaseThread {
                    MobMediaDatabaseHelper.insertMobMediaConfig(it)
                }
                // 更新刷新远程获取中青聚合广告SDK平台配置的间隔时间
                refreshConfigTimeInterval = it.configRefreshInterval * 1000
                // 判断是否存在平台GM
                existGroMore = it.mobPlatformConfigs?.find { item -> item.platformName == "GM" } != null
                // This flag is true only when the cache had no platform list and no list has been
                // handled since. handlePlatformConfigList clears it, so one response takes the
                // initialization path and later ones, including each timed refresh, take the
                // update path. existGroMore is recomputed just above, so the new list's GM rule
                // applies on both paths.
                if (waitRequestNetworkConfig) {
                    // 首次数据请求，走初始化逻辑
                    it.mobPlatformConfigs?.also { configs ->
                        handlePlatformConfigList(configs, platformInitialParams)
                    }
                } else {
                    // 非首次请求，走更新逻辑
                    it.mobPlatformConfigs?.also { configs ->
                        checkPlatformConfigList(configs, platformInitialParams)
                    }
                }
            } else {
                // A null or invalid response changes nothing here except through the failure
                // handler.
                handleMobMediaConfigRequestFailed()
            }
        }
    }

    /**
     * 延迟刷新获取中青聚合广告平台配置任务
     */
    private fun delayRefreshMobMediaConfig(platformInitialParams: PlatformInitialParams) {
        MobMediaLogger.i(
            classTarget, "延迟刷新中青聚合广告SDK平台配置: DelayTime=$refreshConfigTimeInterval"
        )
        // The delay is in milliseconds. The config interval is in seconds and is multiplied by
        // 1000, so the default 300 becomes 300000 ms. Each refresh schedules the next one.
        runBackgroundThreadDelay(refreshConfigTimeInterval) {
            // 重新请求平台配置
            requestNetworkMobMediaConfig(platformInitialParams)
            // The next wait uses refreshConfigTimeInterval as it stands when this line runs. For
            // example, an interval of 120 stored by an earlier response gives a wait of 120000 ms.
            // Each run schedules the next, so the refresh repeats for the life of the process.
            delayRefreshMobMediaConfig(platformInitialParams)
        }
    }

    /**
     * 中青聚合广告平台配置请求失败
     */
    private fun handleMobMediaConfigRequestFailed() {
        // Only a failure while no platform list has been handled marks the SDK as not initialized.
        // A failed refresh after that leaves the running platforms and initialStatus as they are.
        if (waitRequestNetworkConfig) {
            // 首次数据请求失败，标记初始化失败
            initialStatus = 0
            MobMediaLogger.e(classTarget, "中青聚合广告SDK初始化失败")
        }
    }

    /**
     * 加载第三方广告平台类名路径
     */
    private fun loadThirdPlatformClassName(platformName: String): String? {
        // Each supported short name maps to one IPlatform class, which
        // handleThirdPlatformInitialize loads by reflection. A new platform needs its own branch
        // here.
        when (platformName) {
            "GM" -> return "com.youth.media.gromore.GMPlatform"
            "KS" -> return "com.youth.media.kuaiShou.KSPlatform"
            "CSJ" -> return "com.youth.media.chuanShanJia.CSJPlatform"
            "BQT" -> return "com.youth.media.baiQingTeng.BQTPlatform"
            "YLH" -> return "com.youth.media.youLiangHui.YLHPlatform"
        }
        MobMediaLogger.e(classTarget, "中青聚合广告SDK不支持的广告平台: Platform=$platformName")
        // Unknown names are logged, reported with code 10001 and return null, and the caller
        // treats that as a failed platform.
        MobMediaReportHelper.reportSlotExceptionEvent(
            null,
            null,
            10001,
            "中青聚合广告SDK不支持的广告平台: Platform=$platformName"
        )
        return null
    }

    /**
     * 初始化发生失败时，触发初始化重试逻辑
     */
    fun checkRetryInitialize() {
        // A retry needs the app ID and the params saved by an earlier initialize; without either
        // it only logs.
        if (MobMediaConstants.mediaAppId.isEmpty()) {
            MobMediaLogger.e(classTarget, "聚合广告SDK无法初始化重试，MediaAppId为空！")
            return
        }
        val params = platformInitialParams
        if (params == null) {
            MobMediaLogger.e(classTarget, "聚合广告SDK无法初始化重试，PlatformInitialParams为空！")
            return
        }
        // The retry is skipped while initializeCount lies between 1 and initialRetryCount, which
        // is treated as a delayed retry in progress. With the limit of 5: a count of 3 returns
        // here, 0 passes, and 6 is reset to 0 and passes.
        val shouldRetry = (1..initialRetryCount).contains(initializeCount)
        if (shouldRetry) {
            MobMediaLogger.i(classTarget, "聚合广告SDK正在进行第${initializeCount}次延迟重试，暂不进行初始化重试～")
            return
        }
        if (initializeCount > initialRetryCount) {
            initializeCount = 0
        }
        // initialize returns early when the status is 1 or 2, so calling this while init is
        // running or done only logs.
        initialize(MobMediaConstants.mediaAppId, params)
    }

    /**
     * 上报特殊Media行为
     */
    fun reportSpecialMediaAction(positionId: String, policyId: String, mediaId: String, mediaType: String) {
        fun reportMediaUsedScenarios(positionId: String?, type: Int) {
            if (positionId.isNullOrEmpty()) return
            MobMediaReportHelper.reportMediaUsedScenarios(positionId, type)
        }
    }

}
