/*
 * Package helpers for checking through PackageManager whether an app is installed, opening an app
 * store details page, and starting another app's launcher activity. Toasts are shown for an empty
 * package name, a failed store jump or a missing launch intent.
 */
package cn.callerio.news.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import cn.callerio.news.MyApp
import cn.callerio.news.utils.ToastUtils

/**
 * @Description: 应用跳转辅助
 */
object AppLauncher {

    @JvmStatic
    fun isPackageInstalled(pkg: String?): Boolean {
        if (pkg.isNullOrEmpty()) return false
        return try {
            // Any exception, including NameNotFoundException for an absent package, yields false.
            MyApp.getAppContext().packageManager.getPackageInfo(pkg,
                PackageManager.GET_CONFIGURATIONS)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 应用跳转
     */
    fun openInAppStore(activity: Activity, packageName: String) {
        if (packageName.isEmpty()) {
            ToastUtils.showToast("包名异常，暂时无法跳转应用市场~")
            return
        }
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the store start in its own task; a missing handler throws and ends up
            // in the catch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("跳转应用市场异常，请您稍后再试~")
        }
    }

    /**
     * 根据包名启动第三方app
     */
    fun launchApp(context: Context, pkg: String?): Boolean {
        if (pkg.isNullOrEmpty()) return false
        // A finishing activity is refused up front and reports false.
        if (context is Activity && context.isFinishing) {
            return false
        }
        val intent = context.packageManager.getLaunchIntentForPackage(pkg)
        var started = false
        try {
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                context.startActivity(intent)
                started = true
            } else {
                ToastUtils.showToast("您的手机还未安装该应用，请您安装后重试！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result is true only if startActivity returned without throwing; a null launch intent
        // or an exception gives false.
        return started
    }
}
