/*
 * Binds one integral-wall task row: the app name, the coins, the trial seconds left, and one
 * action button. The button's label and step come, in priority order, from completion status, then
 * task type and install state, then the download state. Each tap hands the task and the step name
 * to the adapter's listener; the permission and agreement views report fixed steps.
 */
package cn.callerio.news.ui.market.viewHolder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.ui.market.bean.MarketTask

/**
 * One page of the integral wall: the task's name, coins and time left, and the button for the
 * task's next step, which reports that step by name.
 */
class MarketTaskHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val name: TextView = itemView.findViewById(R.id.marketTaskName)
    private val amount: AppCompatTextView = itemView.findViewById(R.id.marketTaskAmount)
    private val time: TextView = itemView.findViewById(R.id.marketTaskTime)
    private val action: TextView = itemView.findViewById(R.id.marketTaskAction)

    /** [download] is the app's download state ("pending", "loading", "success", "paused", "failed") or null. */
    fun bind(task: MarketTask, download: String?, progress: Int, installed: Boolean, listener: ((MarketTask, String) -> Unit)?) {
        name.text = task.appName ?: ""
        amount.text = task.taskTrialAwardAmount.toString()
        // Time left is the trial time minus the time tried, never below 0: taskTrialTime 60 with
        // trialTime 75 gives 0.
        time.text = itemView.context.getString(R.string.market_trial_time, maxOf(0L, task.taskTrialTime - task.trialTime))
        // Branches are checked in order, so status 2 and 1 outrank everything. A non-app task or
        // an installed app always offers a trial, and only app tasks not installed reach the
        // download states; a null or unknown state falls to start download.
        val (label, step) = when {
            task.taskCompleteStatus == 2 -> "下一个任务" to "NextTask"
            task.taskCompleteStatus == 1 -> "领取奖励" to "Award"
            task.taskType != 1 || installed -> (if (task.trialState) "继续试玩" else "立即试玩") to "Trial"
            download == "pending" -> "等待下载" to "PauseDownload"
            download == "loading" -> "下载中 $progress%" to "PauseDownload"
            download == "paused" || download == "failed" -> "继续下载" to "ResumeDownload"
            download == "success" -> "立即安装" to "Install"
            else -> "立即下载" to "StartDownload"
        }
        action.text = label
        // Listeners are replaced on every bind, so a recycled row never reports the task it showed
        // before; with a null listener, taps do nothing.
        action.setOnClickListener { listener?.invoke(task, step) }
        // These two views are looked up on each bind instead of being held in fields.
        itemView.findViewById<View>(R.id.marketTaskPermission).setOnClickListener { listener?.invoke(task, "Permission") }
        itemView.findViewById<View>(R.id.marketTaskAgreement).setOnClickListener { listener?.invoke(task, "Agreement") }
    }
}
