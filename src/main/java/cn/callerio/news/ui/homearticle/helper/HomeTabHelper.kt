package cn.callerio.news.ui.homearticle.helper

import android.app.Activity
import cn.callerio.news.utils.UserUtil

/**
 * The home tabs' login: a tab's login prompt starts it here, [source] and [position] naming the
 * tab and the place for the reports.
 */
object HomeTabHelper {

    @JvmStatic
    fun start(activity: Activity?, source: String, position: String) {
        UserUtil.checkLoginDialogGoTaskCenter(activity, {}, source, position)
    }
}
