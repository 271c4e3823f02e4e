/*
 * Shows the drink-water check-in as a NavDefaultDialog whose button claims the "drink_water"
 * reward through NavActions.
 */
package cn.callerio.news.ui.clonetask.dialog

import android.app.Activity
import cn.callerio.news.service.nav.NavActions
import cn.callerio.news.ui.homearticle.dialog.NavDefaultDialog

/** The daily drink-water check-in: claims its coins. */
class DrinkWaterDialog(activity: Activity) :
    NavDefaultDialog(activity, "喝杯水休息一下，打卡领金币", "打卡领取", { NavActions.claimReward("drink_water") }) {
    // Each call builds a new dialog and shows it.
    companion object {
        @JvmStatic
        fun show(activity: Activity) = DrinkWaterDialog(activity).show()
    }
}
