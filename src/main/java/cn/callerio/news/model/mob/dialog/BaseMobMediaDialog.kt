package cn.callerio.news.model.mob.dialog

import android.content.Context
import cn.callerio.news.basic.base.BaseDialog

/**
 * Base of the dialogs that show rewards and ad media: a queued dialog of the basic layer.
 */
open class BaseMobMediaDialog(context: Context) : BaseDialog(context)
