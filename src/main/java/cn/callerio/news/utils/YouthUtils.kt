package cn.callerio.news.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import cn.callerio.news.basic.utils.log.LogUtils

/** Starts activities without letting a missing target crash the app. */
object YouthUtils {
    private var application: Application? = null

    fun init(app: Application) {
        application = app
    }

    /** Starts [intent] from [context] (or the application); false when nothing handles it. */
    @JvmStatic
    fun safeStartActivity(context: Context?, intent: Intent?): Boolean {
        val from = context ?: application ?: return false
        intent ?: return false
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            from.startActivity(intent)
            true
        } catch (e: Exception) {
            LogUtils.logError("YouthUtils", e)
            false
        }
    }
}
