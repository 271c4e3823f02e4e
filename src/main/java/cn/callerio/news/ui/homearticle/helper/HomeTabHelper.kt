package cn.callerio.news.ui.homearticle.helper

import android.app.Activity
import cn.callerio.news.ui.homearticle.HomeActivity

/**
 * Opens the home screen on a tab given by name (the home tab when none matches), on a channel
 * when one is given.
 */
object HomeTabHelper {

    @JvmStatic
    fun start(activity: Activity?, tab: String, channelId: String) {
        if (channelId.isNotEmpty()) {
            HomeActivity.startWithChannel(activity, channelId)
        } else {
            HomeActivity.start(activity, HomeActivity.TabId.values().firstOrNull { it.name.equals(tab, true) } ?: HomeActivity.TabId.HOME)
        }
    }
}
