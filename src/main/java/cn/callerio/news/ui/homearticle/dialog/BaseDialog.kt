package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.content.Context
import cn.callerio.news.R
import cn.callerio.news.basic.ext.findActivity

/**
 * Base of the home and article dialogs: a queued dialog of the basic layer that can also show
 * outside the queue ([isIgnoreManger]).
 */
open class BaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.AppDialogTheme) :
    cn.callerio.news.basic.base.BaseDialog(context, themeResId) {

    val mActivity: Activity get() = activity

    fun findActivity(): Activity? = context.findActivity()

    /** True for a dialog that shows at once, without waiting its turn in the queue. */
    open fun isIgnoreManger(): Boolean = false

    override fun show() {
        if (isIgnoreManger()) showInternal() else super.show()
    }
}
