package cn.callerio.news.basic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.IntentUtils

/**
 * Opens web pages in the browser and deep links in the apps that handle them.
 */
object UrlOpener {

    @JvmStatic
    fun openUrl(context: Context, url: String?): Boolean = openDeepLink(context, url)

    /** Opens [link] in the app that handles it; false when none does or it is empty. */
    @JvmStatic
    fun openDeepLink(context: Context, link: String?): Boolean {
        if (link.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Opens the system installer on the package downloaded from [url]; false when it isn't there or can't be opened. */
    @JvmStatic
    fun installApk(context: Context, url: String?): Boolean {
        val file = ApkFileUtils.getApkFile(url)?.takeIf { it.exists() } ?: return false
        return runCatching { context.startActivity(IntentUtils.getInstallAppIntent(file)) }.isSuccess
    }
}
