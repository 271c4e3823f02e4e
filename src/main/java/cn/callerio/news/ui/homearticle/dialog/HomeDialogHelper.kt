package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.view.dialog.PopupDialogHelper

/**
 * The popups a home tab shows when it is shown, by the tab's place.
 */
object HomeDialogHelper {

    @JvmStatic
    fun showDialogs(activity: Activity?, place: Int) {
        activity?.let { PopupDialogHelper.show(it, place) }
    }
}
