package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.utils.AppUtil

/** Asks the user to turn notifications on, and opens the system's notification settings. */
class PushPermissionDialog(activity: Activity) :
    NavDefaultDialog(activity, "开启通知，第一时间收到金币和提现提醒", "去开启", { AppUtil.openNotificationSetting(activity) }) {
    companion object {
        @JvmStatic
        fun show(activity: Activity) = PushPermissionDialog(activity).show()
    }
}
