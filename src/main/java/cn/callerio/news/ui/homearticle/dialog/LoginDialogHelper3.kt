package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack

/** Asks the user to log in with WeChat first; [show]'s action runs once the login succeeded. */
object LoginDialogHelper3 {
    @JvmStatic
    fun show(activity: Activity, onLogin: Runnable) {
        ConfirmDialog.create(activity).setMessage("请先登录").build().setOnConfirmListener {
            ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                override fun onSuccess() = onLogin.run()
            })
        }.show()
    }
}
