package cn.callerio.news.ui.newtask.dialog

import android.app.Activity
import cn.callerio.news.MyApp

/**
 * Whether the new-user red packet is to be offered: to a logged-in user whose account still has it.
 */
object NewUserRedPacketHelper {

    @JvmStatic
    fun check(activity: Activity, onShow: () -> Unit) {
        if (activity.isFinishing || !MyApp.isLogin()) return
        if (MyApp.getUser().red_packet_new_user == 1) onShow()
    }
}
