package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity

/** Asks a user who has not ticked the agreement box to agree to the user agreement and privacy policy before logging in. */
class LoginDialogHelper2 {
    companion object {
        /** Shows the question; agreeing runs [onAgree]. */
        @JvmStatic
        fun show(activity: Activity, onAgree: Runnable) {
            ConfirmDialog.create(activity).setMessage("登录前请阅读并同意《用户协议》和《隐私政策》").build()
                .setOnConfirmListener { onAgree.run() }.show()
        }
    }
}
