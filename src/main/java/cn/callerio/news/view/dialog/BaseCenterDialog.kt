package cn.callerio.news.view.dialog

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.annotation.LayoutRes
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.ui.usercenter.activity.SetPasswordActivity

/**
 * A queued dialog in the middle of the screen, showing a layout; without one it shows a loading
 * spinner.
 */
open class BaseCenterDialog(activity: Activity) : BaseDialog(activity) {
    private var hasLayout = false

    fun initLayout(@LayoutRes layoutId: Int) {
        initDialog(layoutId)
        hasLayout = true
    }

    /** Shows the dialog in its turn; the loading spinner shows at once, over the dialog that waits on it. */
    fun showDialog(): BaseCenterDialog {
        if (hasLayout) {
            show()
        } else {
            initLayout(R.layout.loading_progress_view)
            showInternal()
        }
        return this
    }

    /** Tells that [phone] has no login password yet; "去设置" opens the page that sets one. */
    fun show(phone: String?) {
        initLayout(R.layout.dialog_feed_confirm)
        findViewById<TextView>(R.id.confirm_message).text = "该手机号还未设置密码，请先设置密码"
        findViewById<TextView>(R.id.confirm_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.confirm_ok).apply {
            text = "去设置"
            setOnClickListener {
                dismiss()
                activity.startActivity(Intent(activity, SetPasswordActivity::class.java).putExtra("mobile", phone))
            }
        }
        show()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = BaseCenterDialog(activity)
    }
}
