/*
 * Holds device and app values in mutable fields that other code reads. initial fills them from the
 * display metrics, the package manager and a system property. Before initial runs, they keep their
 * zero or empty defaults.
 */
package com.youth.mob.basic.manager.helper

import android.app.Application
import android.content.pm.PackageManager

/** Device and app values sent with requests, read once from the app at start. */
object MobMediaParamsHelper {

    var deviceScreenWidth = 0
    var deviceScreenHeight = 0
    var deviceDensityDpi = 0

    /** 1 on HarmonyOS. */
    var harmonySystem = 0
    var harmonySystemVersion = ""
    var hmsCoreVersion = ""
    var oppoCoreVersion = ""
    var deviceUserAgent = ""
    var partnerPackageName = ""
    var partnerVersionName = ""

    fun initial(application: Application) {
        val metrics = application.resources.displayMetrics
        deviceScreenWidth = metrics.widthPixels
        deviceScreenHeight = metrics.heightPixels
        deviceDensityDpi = metrics.densityDpi
        // HarmonyOS is detected by whether its SystemVersion class loads; if loading fails for any
        // reason, the value is 0.
        harmonySystem = if (runCatching { Class.forName("ohos.system.version.SystemVersion") }.isSuccess) 1 else 0
        hmsCoreVersion = packageVersion(application, "com.huawei.hwid")
        oppoCoreVersion = packageVersion(application, "com.heytap.market")
        deviceUserAgent = System.getProperty("http.agent") ?: ""
        partnerPackageName = application.packageName
        // The host app's own version comes from the same lookup, under its own package name.
        partnerVersionName = packageVersion(application, application.packageName)
    }

    /**
     * A package that is not installed, or one with a null versionName, gives an empty string
     * instead of an exception.
     */
    private fun packageVersion(application: Application, packageName: String) = try {
        application.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
