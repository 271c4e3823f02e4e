package cn.callerio.news.basic.utils.lifecycle

import android.app.Activity

/** Told when the app comes to the foreground (its first activity starts) or goes to the background (its last one stops). */
interface AppStatusListener {
    fun onForeground(activity: Activity?)
    fun onBackground(activity: Activity?)
}
