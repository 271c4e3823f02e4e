package cn.callerio.news.view.dialog

import android.app.Activity
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.taskcenter.dialog.PositiveReviewDialog
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * The app config's popups at the places they show at (a type): each place shows one at most
 * once a day. The config's review popup asks for a store review once, at the first place due.
 */
object PopupDialogHelper {

    private val shownDays = HashMap<Int, Long>()

    private fun today() = System.currentTimeMillis() / 86_400_000L

    /** Whether nothing showed at [type] today. */
    fun canShow(type: Int) = shownDays[type] != today()

    /** Shows the popup configured for [type] if it is due; false when none showed. */
    fun show(activity: Activity, type: Int): Boolean {
        if (!canShow(type)) return false
        val popup = SplashHelper.getConfig().positive_review_popup
        if (popup == null || YouthSpUtils.openRatingDialogShowed.get()) return false
        shownDays[type] = today()
        PositiveReviewDialog.create(activity, popup)
        return true
    }
}
