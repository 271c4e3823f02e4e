package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.model.NavDialogInfo

/** The nav dialog in style five of the server's dialog styles. */
class NavStyleFiveDialog(activity: Activity, info: NavDialogInfo) : NavDefaultDialog(activity, info) {
    companion object {
        @JvmStatic
        fun show(activity: Activity, info: NavDialogInfo) = NavStyleFiveDialog(activity, info).show()
    }
}
