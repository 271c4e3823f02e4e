package cn.callerio.news.mob.helper

import android.os.Handler
import android.os.Looper
import cn.callerio.news.helper.AppInstallTracker
import cn.callerio.news.helper.InstallCallback

/**
 * Checks that a promoted ad was followed through: its app installed, or its page browsed for a
 * while; then the reward may be claimed.
 */
object ModuleImproveManager {

    private val handler = Handler(Looper.getMainLooper())

    fun startInstallMediaPromotionCheck(packageName: String, onComplete: () -> Unit) {
        AppInstallTracker.watchPackage(packageName, object : InstallCallback {
            override fun onInstalled(packageName: String) = onComplete()
        })
    }

    fun startMediaPromotionCheck(seconds: Int, onComplete: () -> Unit) {
        handler.postDelayed({ onComplete() }, seconds * 1000L)
    }
}
