package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.model.NavDialogInfo

/** The nav dialog in style six of the server's dialog styles. */
class NavStyleSixDialog(activity: Activity, info: NavDialogInfo) : NavDefaultDialog(activity, info) {
    companion object {
        @JvmStatic
        fun show(activity: Activity, info: NavDialogInfo) = NavStyleSixDialog(activity, info).show()
    }
}
