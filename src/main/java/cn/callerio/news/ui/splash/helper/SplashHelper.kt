package cn.callerio.news.ui.splash.helper

import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.model.event.AppVersionConfigEvent
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.sputils.DebugSpUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.model.config.AppVersionConfig
import cn.callerio.news.model.home.HomeStyleConfig
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import com.component.common.core.control.preference.preference.PrefernceUtils

/**
 * The start's switches. Only what the ad module's Mimo adapter reads so far: whether the user's
 * personal information (location, Wi-Fi, app list) may be used, which follows the stored agreement
 * to the privacy policy, as LauncherHelper.isAgreed reads it.
 */
object SplashHelper {

    @JvmStatic
    fun canUsePersonalInfo() = PrefernceUtils.getBoolean(0, false)

    /** Whether web tasks guard against packet capture: on, unless the debug page allows capture. */
    @JvmStatic
    fun isAntiCaptureEnabled() = !DebugSpUtils.DEBUG_ENABLE_PROXY.get()

    /** Lets the guides and dialogs that show once show again. */
    @JvmStatic
    fun clearShownFlag() = YouthSpUtils.run {
        listOf(showMarketGuide, openRatingDialogShowed, showedTaskCenterSignSuccessDialog, thaw200YuanGuideDialogUserShowed,
            showedHighEcmp2051021PopDialog, showedNewTaskRoi10Dialog, showedRoi10GuideDialog).forEach { it.remove() }
    }

    /** The backend's app config as last saved; its defaults until one arrives. */
    private var config = JsonUtils.fromJson(YouthSpUtils.APP_CONFIG_CACHE.get(), AppVersionConfig::class.java) ?: AppVersionConfig()

    @JvmStatic
    fun getConfig(): AppVersionConfig = config

    @JvmStatic
    fun getAppConfig(): AppVersionConfig = config

    @JvmStatic
    fun getAppVersionConfig(): AppVersionConfig = config

    @JvmStatic
    fun getShareConfig(): AppVersionConfig.ShareConfig = config.share_config

    @JvmStatic
    fun getSystemConfig(): AppVersionConfig.SystemConfig = config.system_config

    @JvmStatic
    fun getSplashInfo(): AppVersionConfig.SplashInfo = config.splash_info

    @JvmStatic
    fun getUserInfo(): AppVersionConfig.UserConfig = config.user_info

    /** Keeps the config (changed in place by its readers) for the next start; [notify] posts it as changed. */
    @JvmStatic
    fun saveAppConfig(notify: Boolean) {
        YouthSpUtils.APP_CONFIG_CACHE.set(JsonUtils.toJson(config))
        if (notify) EventBus.getInstance().post(AppVersionConfigEvent(config))
    }

    /** Loads the user's app config from the backend, saves it and tells its readers; [notify] false keeps it quiet. */
    @JvmStatic
    @JvmOverloads
    fun initAppConfig(notify: Boolean = true) = loadAppConfig(notify, null)

    private fun loadAppConfig(notify: Boolean, onDone: Runnable?) {
        ApiService.getInstance().getAppConfig().compose(RxSchedulers.io_main()).subscribe({ response ->
            response.items?.let { config = it }
            saveAppConfig(notify)
            setConfigReady(true)
            onDone?.run()
        }, { onDone?.run() })
    }

    /** After a login the config is the new user's: loaded again, then [task] runs. */
    @JvmStatic
    fun refreshAfterLogin(task: Runnable) = loadAppConfig(true, task)

    /** A config that failed to load is asked for again once the network is back. */
    @JvmStatic
    fun onNetworkRecovered() {
        if (!configReady) initAppConfig()
    }

    private var configReady = false
    private val whenReady = mutableListOf<() -> Unit>()

    /** Whether the config is the current user's; once it is, what waited for it runs. */
    @JvmStatic
    fun setConfigReady(ready: Boolean) {
        configReady = ready
        if (ready) whenReady.toList().also { whenReady.clear() }.forEach { it() }
    }

    /** Runs [action] now if the config is ready, else once it is. */
    @JvmStatic
    fun runWhenReady(action: () -> Unit) {
        if (configReady) action() else whenReady += action
    }

    /** Runs [task] off the main thread. */
    @JvmStatic
    fun runAsync(task: Runnable) {
        YouthThreadUtils.execute(task)
    }

    /** The lite mode: the task tab and the tab bar are left out (the config's lite_mode 1). */
    @JvmStatic
    fun isLiteMode() = config.lite_mode == 1

    /** No rewards at all in the pure version. */
    @JvmStatic
    fun isRewardDisabled() = pureVersion

    /** The reward floats are hidden in teen mode and the lite mode. */
    @JvmStatic
    fun isRewardHidden() = YouthSpUtils.teenMode.get() || isLiteMode()

    /** The backend's switch for the reward floats. */
    @JvmStatic
    fun isRewardSwitchOn() = !isRewardDisabled() && config.reward_switch == 1

    /** The ad SDKs may read device identifiers, and downloads go over any network: both follow the privacy agreement. */
    @JvmStatic
    fun isAllowDevicePrivacy() = canUsePersonalInfo()

    @JvmStatic
    fun isAutoDownloadWifiOnly() = false

    /** The splash ad's close button shows at once. */
    @JvmStatic
    fun isDelayedShowSplashClose() = false

    /** Set by the launcher while it shows, and while it hands a launch message on to its page. */
    @JvmStatic
    var splashShowing = false

    @JvmStatic
    var redirecting = false

    @JvmStatic
    fun isSplashShowing() = splashShowing

    @JvmStatic
    fun isRedirecting() = redirecting

    /** A launch link waits behind the user agreement to be opened. */
    @JvmStatic
    var redirectPending = false

    @JvmStatic
    fun isRedirectPending() = redirectPending

    private var homeStyleConfig: HomeStyleConfig? = null

    /** The feed's style config from the start config; none until the server gives one. */
    @JvmStatic
    fun getHomeStyleConfig() = homeStyleConfig

    /** 纯净版（审核模式）：不请求广告。这份代码里没有打开它的设置。 */
    @JvmStatic
    var pureVersion = false

    /** 清爽版：广告改用配置的清爽版广告位。这份代码里没有打开它的设置。 */
    @JvmStatic
    var clearVersion = false

    @JvmStatic
    fun isPureVersion() = pureVersion

    @JvmStatic
    fun isClearVersion() = clearVersion

    /** Whether the task tab is the new task center (the backend's new_red_packet_system 1). */
    @JvmStatic
    fun isNewTaskCenter() = YouthSpUtils.taskCenterType.get() == 1

    /** Asks the backend again which task center to show, then runs [onDone]. */
    @JvmStatic
    fun requestConfig(onDone: Runnable?) {
        ApiService.getInstance().getNewTaskInfo().compose(RxSchedulers.io_main()).subscribe({ response ->
            response.items?.let { YouthSpUtils.taskCenterType.set(it.new_red_packet_system) }
            onDone?.run()
        }, { onDone?.run() })
    }

    /** Whether the user is in the test group that gets the task center's login dialog. */
    @JvmStatic
    fun isExperimentUser() = config.task_login_experiment == 1

    /** Whether a logged-out exchange asks for login through the task center's login dialog. */
    @JvmStatic
    fun isLoginDialogEnabled() = config.task_login_dialog == 1

    /** Whether a logged-out tap asks for login through the login guide. */
    @JvmStatic
    fun shouldShowLoginGuide() = config.login_guide == 1

    /** Whether the home pop-ups are to be left out: in the pure version and in teen mode. */
    @JvmStatic
    fun shouldSkipDialog() = pureVersion || YouthSpUtils.teenMode.get()
}
