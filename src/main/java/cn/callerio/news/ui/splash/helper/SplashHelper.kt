package cn.callerio.news.ui.splash.helper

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

    /** The backend's app config as last taken; its defaults until one arrives. */
    private val config = AppVersionConfig()

    @JvmStatic
    fun getConfig(): AppVersionConfig = config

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
