/*
 * A 64dp square label for the task center's box. setBoxState paints it gold when the box's status
 * is 1 and grey otherwise. For a grey box with a countdown, it runs a one-second timer whose ticks
 * replace the label with the time left, and when the timer ends it asks TaskCenterHelper to load
 * extra data. A tap claims the reward through the reward request model only when the status is 1,
 * and a successful claim posts TaskCenterRewardRefreshEvent on the event bus.
 */
package cn.callerio.news.view

import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.TextView
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.utils.dp
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.taskcenter.TaskCenterBoxInfo
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.StringUtils

/**
 * The task center's treasure box: counts down to its next opening, then opens on a tap, which
 * claims its coins.
 */
class TaskCenterBoxView(private val activity: Activity) : TextView(activity) {

    private var box: TaskCenterBoxInfo? = null
    private var timer: CountDownTimer? = null

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        layoutParams = android.widget.FrameLayout.LayoutParams(64.dp(), 64.dp())
        setOnClickListener { open() }
    }

    /** Shows [info]'s state: 1 ready to open, 2 counting down; null clears it. */
    fun setBoxState(info: TaskCenterBoxInfo?) {
        // Each call cancels the previous timer first, so only the latest box counts down; release
        // stops it the same way.
        timer?.cancel()
        box = info
        val ready = info?.getStatus() == 1
        setBackgroundColor(Color.parseColor(if (ready) "#FFB300" else "#BDBDBD"))
        text = "开宝箱"
        if (info != null && !ready && info.countdown > 0) {
            // countdown is taken in seconds: 90 gives a 90 000 ms timer that ticks each second
            // until it finishes.
            timer = object : CountDownTimer(info.countdown * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    text = StringUtils.formatTime(millisUntilFinished)
                }

                override fun onFinish() {
                    TaskCenterHelper.loadExtraData()
                }
            }.start()
        }
    }

    private fun open() {
        // With no box set, a tap does nothing.
        val info = box ?: return
        if (info.getStatus() != 1) {
            ToastUtils.showToast("宝箱还未开启")
            return
        }
        ZqModel.loadRewardRequestModel().requestTaskCenterReward(activity, "task_reward_action", info.reward_action, "", null,
            { EventBus.getInstance().post(TaskCenterRewardRefreshEvent()) }, { ToastUtils.showToast(it.message) })
    }

    fun release() {
        timer?.cancel()
        timer = null
    }
}
