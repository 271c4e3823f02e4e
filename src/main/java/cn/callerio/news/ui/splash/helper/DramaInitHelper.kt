package cn.callerio.news.ui.splash.helper

import android.app.Application
import com.bytedance.sdk.djx.DJXSdk

/**
 * Starts the short-drama content once the ad platform it shares its account with is ready; the
 * drama tab waits for this.
 */
object DramaInitHelper {
    @Volatile
    var isInited = false
        private set

    fun init(application: Application?) {
        if (application == null) return
        DJXSdk.start()
        isInited = true
    }
}
