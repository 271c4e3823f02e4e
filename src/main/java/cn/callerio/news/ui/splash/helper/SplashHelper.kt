package cn.callerio.news.ui.splash.helper

import cn.callerio.news.utils.sputils.DebugSpUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.model.config.AppVersionConfig
import cn.callerio.news.model.home.HomeStyleConfig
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
}
