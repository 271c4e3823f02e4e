package cn.callerio.news.utils.badge

import android.os.Build

/**
 * Tells the phone's brand and system, for the launcher badge that only some makers show.
 */
object ChannelUtils {

    @JvmStatic
    fun isBrandHuaWei(): Boolean = Build.BRAND.equals("huawei", true) || Build.MANUFACTURER.equals("huawei", true)

    @JvmStatic
    fun isBrandHonor(): Boolean = Build.BRAND.equals("honor", true)

    /** EMUI or HarmonyOS, which report themselves in the display id. */
    @JvmStatic
    fun isEmuiOrOhosVersion(): Boolean = Build.DISPLAY.contains("EMUI", true) || Build.DISPLAY.contains("harmony", true)
}
