/*
 * Shows a reward dialog that lists the granted coins and cash, tracks its own exposure, and
 * records how it closed. Each button click stores a DismissResult and tracks its event before
 * dismissing; the dismiss listener then posts a CommonRewardDialogDismissEvent and hands the
 * stored result to the caller's callback.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.model.event.CommonRewardDialogDismissEvent
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam

/**
 * The common reward dialog: the coins and cash just granted, and a button that takes them. When
 * it closes, the caller hears how, and the task center may offer its next task.
 */
class TaskCenterDialog private constructor(
    activity: Activity,
    private val param: TaskCenterDialogParam,
    private val info: HttpDialogRewardInfo,
    private val onDismiss: ((DismissResult?) -> Unit)?
) : BaseDialog(activity) {

    /**
     * Stays null unless one of the two buttons closed the dialog; the callback then receives null.
     */
    private var result: DismissResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(R.layout.dialog_task_center_reward)
        // Tracks the pop-up's exposure each time the dialog is created.
        SensorPopWindowParam(null, param.popId, param.popName, null, null, null, null).track()
        // Only positive numeric amounts show: score 10 and red 0 give +10金币, and two empty or zero
        // amounts leave the text blank.
        findViewById<TextView>(R.id.rewardAmount).text = listOfNotNull(
            info.score?.takeIf { (it.toFloatOrNull() ?: 0f) > 0f }?.let { "+${it}金币" },
            info.red?.takeIf { (it.toFloatOrNull() ?: 0f) > 0f }?.let { "+${it}元" }
        ).joinToString("  ")
        findViewById<TextView>(R.id.rewardButton).setOnClickListener { close(DismissResult.BUTTON, param.buttonName) }
        findViewById<TextView>(R.id.rewardClose).setOnClickListener { close(DismissResult.CLOSE, param.closeEvent) }
        setOnDismissListener {
            EventBus.getInstance().post(CommonRewardDialogDismissEvent())
            onDismiss?.invoke(result)
        }
    }

    /**
     * The result is stored before dismiss so the dismiss listener passes it on; an empty event
     * name is not tracked.
     */
    private fun close(how: DismissResult, event: String) {
        result = how
        if (event.isNotEmpty()) SensorElementClickParam(param.popId, event, null).track()
        dismiss()
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, param: TaskCenterDialogParam, info: HttpDialogRewardInfo, onDismiss: ((DismissResult?) -> Unit)?) {
            TaskCenterDialog(activity, param, info, onDismiss).show()
        }

        /**
         * Same as show, under a second name.
         */
        @JvmStatic
        fun showReward(activity: Activity, param: TaskCenterDialogParam, info: HttpDialogRewardInfo, onDismiss: ((DismissResult?) -> Unit)?) =
            show(activity, param, info, onDismiss)
    }
}
