package cn.callerio.news.utils

import android.Manifest
import cn.callerio.news.basic.utils.ActivityTracker
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Runtime permissions asked for from the page on top.
 */
object YouthPermissionUtils {

    /** Runs [onGranted] once the app may write to storage. */
    fun requestStorage(onGranted: () -> Unit) {
        val activity = ActivityTracker.currentActivity() ?: return
        RxPermissions(activity).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { if (it.granted) onGranted() }
    }
}
