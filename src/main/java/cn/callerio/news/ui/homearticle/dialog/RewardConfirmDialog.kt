package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.ui.taskcenter.dialog.bindSimple

/**
 * A logged-out user's prompt that a new user's reward waits: its button runs the confirm action,
 * and its closing runs the dismiss action.
 */
class RewardConfirmDialog(activity: Activity) : BaseDialog(activity) {

    companion object {
        fun show(
            activity: Activity, cancelable: Boolean, onConfirm: () -> Unit, onDismiss: (() -> Unit)?,
            title: String, content: String
        ) {
            RewardConfirmDialog(activity).apply {
                setCancelable(cancelable)
                bindSimple(title.ifEmpty { "新人红包待领取" }, content.ifEmpty { "阅读文章即可领取新人金币奖励" }, "去领取", onConfirm)
                setOnDismissListener { onDismiss?.invoke() }
            }.show()
        }
    }
}
