/*
 * Builder makes the dialog from the dialog_feed_confirm layout. setOnConfirmListener then attaches
 * the action and returns the same dialog, so show can be chained after it.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog

/**
 * A yes/no question. "确定" runs the [ConfirmListener] and closes; "取消" only closes. Built with
 * `create(context).setMessage(text).build()`.
 */
class ConfirmDialog private constructor(context: Context, message: String?) : BaseDialog(context) {

    fun interface ConfirmListener {
        fun ok()
    }

    private var listener: ConfirmListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_feed_confirm, null)
        view.findViewById<TextView>(R.id.confirm_message).text = message
        view.findViewById<TextView>(R.id.confirm_cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.confirm_ok).setOnClickListener {
            // The dialog is dismissed first, so the listener runs with it already closed. With no
            // listener set, this button only closes the dialog.
            dismiss()
            listener?.ok()
        }
        initDialog(view)
    }

    fun setOnConfirmListener(listener: ConfirmListener): ConfirmDialog {
        this.listener = listener
        return this
    }

    class Builder(private val context: Context) {
        private var message: String? = null

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * Each build makes a new dialog. A message never set stays null, which leaves the message
         * view empty.
         */
        fun build() = ConfirmDialog(context, message)
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = Builder(context)
    }
}
