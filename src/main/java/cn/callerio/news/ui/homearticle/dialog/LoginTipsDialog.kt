package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import cn.callerio.news.R

/**
 * Tells a logged-out user that a reward waits for login. The button runs [onConfirm], closing
 * it otherwise runs [onCancel]; an empty title or text keeps the default one.
 */
class LoginTipsDialog private constructor(
    activity: Activity,
    cancelable: Boolean,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    title: String,
    desc: String
) : BaseDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_tips, null)
        view.findViewById<TextView>(R.id.reward_tips_title).text = title.ifEmpty { "登录领取奖励" }
        view.findViewById<TextView>(R.id.reward_tips_desc).text = desc.ifEmpty { "登录后奖励才能到账哦" }
        view.findViewById<TextView>(R.id.reward_tips_button).apply {
            text = "去登录"
            setOnClickListener {
                dismiss()
                onConfirm?.invoke()
            }
        }
        initDialog(view)
        setCancelable(cancelable)
        setOnCancelListener { onCancel?.invoke() }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, cancelable: Boolean, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, title: String, desc: String) {
            LoginTipsDialog(activity, cancelable, onConfirm, onCancel, title, desc).show()
        }
    }
}
