/*
 * Polls every 5 seconds to see whether watched packages have been installed, invokes each
 * package's callback once, then drops it. Polling continues while callbacks remain and stops after
 * 10 minutes without a new watchPackage call.
 */
package cn.callerio.news.helper

import cn.callerio.news.basic.utils.log.LogUtils
import com.youth.mob.basic.helper.removeHandleCallback
import com.youth.mob.basic.helper.runMainThreadDelay
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * @Description: 应用安装回调
 */
object AppInstallTracker {
    // 最后一次插入应用包名时间
    private var lastInstallTime: Long = 0

    private val TAG = AppInstallTracker::class.java.simpleName
    private val callbacks by lazy {
        ConcurrentHashMap<String, InstallCallback>()
    }
    private val handledPackages by lazy {
        CopyOnWriteArraySet<String>()
    }

    private val checkRunnable = Runnable {
        checkInstalledPackages()
    }

    private fun checkInstalledPackages() {
        LogUtils.i(TAG, "通过应用包名监测应用安装: TaskCount=${callbacks.size}")
        dispatchInstalls()
        if (callbacks.isNotEmpty()) {
            scheduleCheck()
        }
    }

    fun watchPackage(pkg: String?, installCallback: InstallCallback) {
        if (pkg.isNullOrEmpty()) return
        // Watching the same package again replaces its callback, and resetting the timestamp
        // restarts the 10-minute window.
        callbacks[pkg] = installCallback
        lastInstallTime = System.currentTimeMillis()
        // Cancelling before rescheduling keeps repeated watches from stacking pending checks.
        cancelScheduledCheck()
        scheduleCheck()
    }

    private fun scheduleCheck() {
        // For example, a watch at t=0 gives checks near 5 s, 10 s and so on, until a reschedule at
        // or after 600000 ms stops.
        val tenMinutes = System.currentTimeMillis() - lastInstallTime >= 10 * 60 * 1000L
        if (tenMinutes) {
            LogUtils.i(TAG, "距离最后一次插入应用包名已过去10分钟: TaskCount=${callbacks.size}")
            return
        }
        runMainThreadDelay(5000L, checkRunnable)
    }

    private fun cancelScheduledCheck() {
        removeHandleCallback(checkRunnable)
    }

    private fun dispatchInstalls() {
        handledPackages.clear()
        if (callbacks.isNotEmpty()) {
            for (entry in callbacks.entries) {
                if (entry.key.isNotEmpty() && AppLauncher.isPackageInstalled(entry.key)) {
                    handledPackages.add(entry.key)
                    entry.value.onInstalled(entry.key)
                }
            }
        }
        // Installed packages are removed after the loop, so each callback fires once per detected
        // install.
        if (handledPackages.isNotEmpty()) {
            for (pkg in handledPackages) {
                callbacks.remove(pkg)
            }
        }
    }

    fun unwatchPackage(pkg: String?) {
        if (pkg.isNullOrEmpty()) return
        callbacks.remove(pkg)
    }
}
