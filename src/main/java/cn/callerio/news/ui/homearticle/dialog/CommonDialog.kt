package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A plain confirm dialog: a message under a "提示" title (which may be hidden), a positive button
 * that runs its action, and a cancel button, whose cancel the activity hears when it is a
 * [DialogInterface.OnCancelListener].
 */
class CommonDialog private constructor() {

    class Builder private constructor(private val activity: Activity) {
        private var message: String? = null
        private var showTitle = true
        private var positiveText = "确定"
        private var onPositive: Runnable? = null

        fun message(message: String) = apply { this.message = message }
        fun hideTitle() = apply { showTitle = false }
        fun positiveText(text: String) = apply { positiveText = text }
        fun onPositiveClick(action: Runnable) = apply { onPositive = action }

        fun show(): AlertDialog? {
            if (activity.isFinishing) return null
            return AlertDialog.Builder(activity)
                .setMessage(message)
                .apply { if (showTitle) setTitle("提示") }
                .setPositiveButton(positiveText) { _, _ -> onPositive?.run() }
                .setNegativeButton("取消") { dialog, _ -> dialog.cancel() }
                .setOnCancelListener(activity as? DialogInterface.OnCancelListener)
                .show()
        }

        companion object {
            @JvmStatic
            fun create(activity: Activity) = Builder(activity)
        }
    }
}
