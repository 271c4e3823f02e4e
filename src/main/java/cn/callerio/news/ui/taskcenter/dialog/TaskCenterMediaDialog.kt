/*
 * Declares an open subclass of BaseMobMediaDialog that adds no members of its own.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog

open class TaskCenterMediaDialog(activity: Context) : BaseMobMediaDialog(activity)
