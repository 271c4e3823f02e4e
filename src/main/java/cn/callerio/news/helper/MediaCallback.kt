package cn.callerio.news.helper

import android.app.Activity

/** Told by MediaLifecycleRegistry of activity resumes and pauses and of the app's foreground and background switches. */
interface MediaCallback {
    fun onResumed(activity: Activity)
    fun onPaused(activity: Activity)
    fun onBackground()
    fun onForeground()
}
