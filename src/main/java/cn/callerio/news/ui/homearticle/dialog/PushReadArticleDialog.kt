package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.service.nav.NavHelper

/** Tells a user with notifications on that picked articles will come, and opens the feed to read. */
class PushReadArticleDialog(activity: Activity) :
    NavDefaultDialog(activity, "通知已开启，每天为你推送精选好文，阅读即可领金币", "去阅读", { NavHelper.openHomePage(activity) }) {
    companion object {
        @JvmStatic
        fun show(activity: Activity) = PushReadArticleDialog(activity).show()
    }
}
