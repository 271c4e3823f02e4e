package cn.callerio.news.utils.badge

import android.content.Context
import android.os.Bundle

/**
 * Sets the number on the app's launcher icon, through the launcher's badge provider (Huawei and
 * Honor); other launchers ignore it.
 */
object BadgeUtil {
    private const val HUAWEI_BADGE = "content://com.huawei.android.launcher.settings/badge/"

    @JvmStatic
    fun setBadgeNum(context: Context?, num: Int) {
        context ?: return
        val extra = Bundle().apply {
            putString("package", context.packageName)
            putString("class", context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className)
            putInt("badgenumber", num)
        }
        try {
            context.contentResolver.call(android.net.Uri.parse(HUAWEI_BADGE), "change_badge", null, extra)
        } catch (e: Exception) {
            // no badge provider on this launcher
        }
    }

    @JvmStatic
    fun resetBadgeNum(context: Context?) = setBadgeNum(context, 0)
}
