/*
 * Renders one hot-share task tile whose look depends on the task's action: a timed red-packet
 * task, an extra-reward task, an Alipay-reward task, or any other action styled by its status.
 * setData is the single entry point and rewrites backgrounds, visibilities, text, size, colour,
 * alpha and top margin of the shared views for the chosen branch. Only the timed red-packet branch
 * starts a CountDownTimer, which then rewrites statusText every second until it finishes. setData
 * and onDetachedFromWindow both cancel that timer, so a rebound or detached view stops taking
 * updates from an earlier task.
 */
package cn.callerio.news.ui.taskcenter.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.callerio.news.R
import cn.callerio.news.basic.utils.dp
import cn.callerio.news.databinding.TaskCenterHotShareItemViewBinding
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.StringUtils

class TaskCenterHotShareItemView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding by lazy { TaskCenterHotShareItemViewBinding.inflate(LayoutInflater.from(context)) }
    var activity : Activity? = null
    var onEnd: (() -> Unit)? = null
    /**
     * Holds the one timer that may be writing statusText; startCountDown replaces it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Matched against task.action in setData to choose a branch; an action equal to none of the
     * three goes to the status-based branch.
     */
    private val timePacketAction = "time_packet_reward"
    private val extraRewardAction = "beread_extra_reward_plus_wub"
    private val alipayRewardAction = "hotshare_alipay_reward"

    private var taskInfo: TaskCenterItemInfo? = null

    init {
        addView(binding.root)
        binding.rewardText.typeface = FontsUtils.getJDTypeface()
    }

    fun setData(task: TaskCenterItemInfo) {
        taskInfo = task
        // Cancelled before any branch runs, so switching a reused view to another task keeps the
        // old countdown from overwriting statusText.
        countDownTimer?.cancel()
        binding.taskDescText.typeface = FontsUtils.getJDTypeface()
        binding.rewardText.typeface = FontsUtils.getJDTypeface()
        if(timePacketAction == task.action) {
            // When countdown has reached total_time, the final label is shown at once; otherwise
            // the difference is passed on as seconds. Example: total_time 300 and countdown 120
            // start a 180-second timer.
            if (task.countdown >= task.total_time) {
                binding.statusText.text = "领红包"
            } else {
                startCountDown(task.total_time - task.countdown)
            }
            binding.backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70)
            binding.topTipsImage.visibility = View.GONE
            binding.taskDescText.visibility = View.VISIBLE
            binding.rewardLayout2.visibility = View.GONE
            binding.taskDescText.text = "随机"
            (binding.taskDescText.layoutParams as ConstraintLayout.LayoutParams).topMargin = 13.5.dp()
            binding.taskDescText.textSize = 16f
        } else if(extraRewardAction == task.action) {
            binding.taskDescText.visibility = View.VISIBLE
            binding.taskDescText.textSize = 21f
            binding.taskDescText.text = "${task.score}"
            binding.taskDescText.setTextColor(Color.parseColor("#BE5E01"))
            (binding.taskDescText.layoutParams as ConstraintLayout.LayoutParams).topMargin = 13.dp()
            // Status 2 or 3 gives the alternate background, hides the top tip and shows the score
            // at half alpha; any other status shows the tip at full alpha.
            if (task.status == 2 || task.status == 3) {
                binding.backgroundImage.setImageResource(R.drawable.ic_task_center_70_ewai_kai)
                binding.topTipsImage.visibility = View.GONE
                binding.taskDescText.alpha = 0.5f
            } else {
                binding.backgroundImage.setImageResource(R.drawable.ic_task_center_70_ewai)
                binding.topTipsImage.setImageResource(R.drawable.ic_task_center_hot_share_ewai)
                binding.topTipsImage.visibility = View.VISIBLE
                binding.taskDescText.alpha = 1f
            }
            binding.rewardLayout2.visibility = View.GONE
            // status_msg goes through StringUtils.fromHtmlSafe and is then turned into a String by
            // the template.
            binding.statusText.text = "${StringUtils.fromHtmlSafe(task.status_msg)}"
        } else if(alipayRewardAction == task.action) {
            binding.taskDescText.textSize = 21f
            (binding.taskDescText.layoutParams as ConstraintLayout.LayoutParams).topMargin = 12.dp()
            if (task.status == 2 || task.status == 3) {
                binding.backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70_zfb_kai)
                binding.rewardLayout2.visibility = View.GONE
                binding.topTipsImage.visibility = View.GONE
                // The amount is getScoreValue(task.score) divided by 10000. For status 2 or 3 it
                // goes into taskDescText at half alpha; otherwise it goes into rewardText inside
                // rewardLayout2.
                binding.taskDescText.text = "${LoginTypeHelper.getScoreValue(task.score) / 10000}"
                binding.taskDescText.visibility = View.VISIBLE
                binding.taskDescText.alpha = 0.5f
            } else {
                binding.backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70_zfb)
                binding.taskDescText.visibility = View.GONE
                binding.topTipsImage.visibility = View.VISIBLE
                binding.rewardLayout2.visibility = View.VISIBLE
                binding.rewardText.text = "${LoginTypeHelper.getScoreValue(task.score) / 10000}"
            }
            // Set in both status cases, but topTipsImage is visible only outside status 2 and 3.
            binding.topTipsImage.setImageResource(R.drawable.ic_task_center_hot_share_dakuan)
            binding.statusText.text = "${StringUtils.fromHtmlSafe(task.status_msg)}"
        } else {
            binding.topTipsImage.visibility = View.GONE
            binding.rewardLayout2.visibility = View.GONE
            binding.taskDescText.textSize = 21f
            binding.taskDescText.visibility = View.VISIBLE
            // Other actions put the title, not status_msg, into statusText.
            binding.statusText.text = "${StringUtils.fromHtmlSafe(task.title)}"
            // Statuses outside 0 to 3 match no case, so the background, text and colours stay as
            // an earlier setData left them.
            when(task.status) {
                2 -> {
                    binding.backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70_kai)
                    binding.taskDescText.text = "${task.score}"
                    binding.taskDescText.setTextColor(Color.parseColor("#FF4F4F"))
                    binding.taskDescText.alpha = 0.5f
                    binding.statusText.setTextColor(Color.parseColor("#A95006"))
                    binding.statusText.alpha = 0.6f
                }
                3 -> {
                    // Status 3 replaces the score with a fixed, smaller label that has its own
                    // margin and colour.
                    binding.backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_guoqi)
                    binding.taskDescText.apply {
                        textSize = 13f
                        text = "已过期"
                        (layoutParams as ConstraintLayout.LayoutParams).topMargin = 14.5.dp()
                        setTextColor(Color.parseColor("#FFF3E6"))
                    }
                    binding.statusText.apply {
                        setTextColor(Color.parseColor("#A95006"))
                        alpha = 0.6f
                    }
                }
                0, 1 -> {
                    binding.backgroundImage.setImageResource(R.drawable.ic_task_center_hot_share_70)
                    binding.taskDescText.apply {
                        text = "${task.score}"
                        setTextColor(Color.parseColor("#FFF1E3"))
                    }
                    binding.statusText.apply {
                        setTextColor(Color.parseColor("#A95006"))
                    }
                }
            }
        }
    }

    private fun startCountDown(time: Long) {
        countDownTimer?.cancel()
        // Example: time 180 builds a 180000 ms timer ticking every 1000 ms. onTick formats the
        // remaining milliseconds before a fixed suffix, and onFinish restores the same label shown
        // when no wait remains.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onFinish() {
                binding.statusText.text = "领红包"
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.statusText.text = StringUtils.formatTime(millisUntilFinished) + "后领"
            }
        }
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    /**
     * Only defers to the superclass; this tile sends no visibility events.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
    }
}
