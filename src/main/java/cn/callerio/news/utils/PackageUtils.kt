package cn.callerio.news.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import cn.callerio.news.MyApp
import cn.callerio.news.helper.AppLauncher

/** This app's version, and its pages in the app store and the system settings. */
object PackageUtils {
    private val info get() = MyApp.getAppContext().let { it.packageManager.getPackageInfo(it.packageName, 0) }

    /** The version name, e.g. "1.5.9". */
    @JvmStatic
    fun getAppVersoin(): String = info.versionName ?: ""

    /** The version code. */
    @JvmStatic
    fun getInnerVersion(): String = PackageInfoCompat.getLongVersionCode(info).toString()

    /** Opens this app's page in the app store. */
    @JvmStatic
    fun customInstallFromMarket(activity: Activity) = AppLauncher.openInAppStore(activity, activity.packageName)

    /** Opens this app's page in the system settings. */
    @JvmStatic
    fun showInstalledAppDetails(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
