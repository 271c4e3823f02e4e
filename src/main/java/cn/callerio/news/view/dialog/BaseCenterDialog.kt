package cn.callerio.news.view.dialog

import android.app.Activity
import androidx.annotation.LayoutRes
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog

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

    fun showDialog(): BaseCenterDialog {
        if (!hasLayout) initLayout(R.layout.loading_progress_view)
        show()
        return this
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = BaseCenterDialog(activity)
    }
}
