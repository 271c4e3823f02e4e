/*
 * Shows a task-center trial prompt whose title and description come from a TaskCenterItemInfo,
 * with a close control and an action control. The close control dismisses the dialog, while the
 * action control only runs the caller's callback and leaves the dialog open. The companion create
 * builds the dialog without showing it, so the caller must call show.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.ext.scaleXY
import cn.callerio.news.databinding.DialogMaterialTrialBinding
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo

/**
 * 素材试用
 */
class MaterialTrialDialog(
    activity: Activity,
    private val taskCenterItem: TaskCenterItemInfo,
    val clickCallback: (() -> Unit)?
) : BaseDialog(activity) {

    private val binding by lazy {
        DialogMaterialTrialBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        window?.setWindowAnimations(R.style.DialogAnim_Top)
        binding.run {
            action.scaleXY(1.12f, 1500)
            // A null item title falls back to "APP" after the fixed prefix.
            title.text = "快看资讯 | ${taskCenterItem.title ?: "APP"}"
            desc.text = taskCenterItem.desc.toString()
            close.setFastClickListener {
                onCloseClick(it)
            }
            action.setFastClickListener {
                onActionClick(it)
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onActionClick(v: View) {
        clickCallback?.invoke()
    }

    companion object {
        fun create(
            activity: Activity?,
            taskCenterItem: TaskCenterItemInfo,
            clickCallback: (() -> Unit)?
        ): MaterialTrialDialog? {
            // Returns null instead of building when no activity is available, so callers must
            // handle a null dialog.
            activity ?: return null
            return MaterialTrialDialog(activity, taskCenterItem, clickCallback)
        }
    }
}
