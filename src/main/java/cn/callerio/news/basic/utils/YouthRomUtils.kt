package cn.callerio.news.basic.utils

import android.os.Build

/**
 * Tells the phone maker's ROM from the build's manufacturer and brand.
 */
object YouthRomUtils {

    private fun maker(vararg names: String): Boolean {
        val m = "${Build.MANUFACTURER} ${Build.BRAND}".lowercase()
        return names.any { m.contains(it) }
    }

    @JvmStatic
    fun isOppo(): Boolean = maker("oppo", "realme", "oneplus")

    @JvmStatic
    fun isVivo(): Boolean = maker("vivo", "iqoo")
}
