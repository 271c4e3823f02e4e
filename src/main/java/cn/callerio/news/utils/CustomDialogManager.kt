package cn.callerio.news.utils

import android.app.Activity
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.taskcenter.dialog.bindSimple

/**
 * Dialogs that several screens open.
 */
class CustomDialogManager private constructor() {

    /** Tells that today's reading coins are doubled, and leads to the articles. */
    fun showWeekCoinDoubleDialog(activity: Activity, dayScore: String, doubleScore: String) {
        object : BaseDialog(activity) {}.apply {
            bindSimple("金币翻倍成功", "今日阅读已得${dayScore}金币，翻倍后可得${doubleScore}金币", "去阅读") {
                HomeActivity.start(activity, HomeActivity.TabId.HOME)
            }
        }.show()
    }

    companion object {
        @JvmField
        val INSTANCE = CustomDialogManager()
    }
}
