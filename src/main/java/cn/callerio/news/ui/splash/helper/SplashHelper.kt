package cn.callerio.news.ui.splash.helper

import com.component.common.core.control.preference.preference.PrefernceUtils

/**
 * The start's switches. Only what the ad module's Mimo adapter reads so far: whether the user's
 * personal information (location, Wi-Fi, app list) may be used, which follows the stored agreement
 * to the privacy policy, as LauncherHelper.isAgreed reads it.
 */
object SplashHelper {

    @JvmStatic
    fun canUsePersonalInfo() = PrefernceUtils.getBoolean(0, false)
}
