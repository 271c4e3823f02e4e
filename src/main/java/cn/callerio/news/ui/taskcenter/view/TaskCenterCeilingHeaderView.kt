/*
 * Shows a sticky overlay bar for the task center list that animates in once the score info card
 * scrolls up under the top offset, and displays red packet and score figures. The init block sets
 * the fonts, the status-bar padding, the scroll-to-top button and a RecyclerView scroll listener
 * that drives the bar's visibility. convertData fills the figures whenever new sign info arrives.
 */
package cn.callerio.news.ui.taskcenter.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.basic.utils.immersionbar.ImmersionBarUtils
import cn.callerio.news.databinding.LayoutTaskCenterHeaderCeilingBinding
import cn.callerio.news.extensions.dp
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.old.UnitUtils

/**
 * Description:    顶部悬浮窗
 */
class TaskCenterCeilingHeaderView(
        context: Context,
        val recyclerView: RecyclerView
) : FrameLayout(context) {

    /**
     * Inflating with this as parent and attach true makes the layout this frame's child; the first
     * access happens in init.
     */
    val binding by lazy { LayoutTaskCenterHeaderCeilingBinding.inflate(LayoutInflater.from(context), this, true) }

    private var signInfo: TaskCenterSignInfo? = null
    /**
     * The context must be an Activity, otherwise this cast throws on its first use in init.
     */
    private val activity by lazy { context as Activity }

    init {
        id = R.id.task_center_ceiling_header
        isClickable = true
        binding.tvRedPacket.typeface = FontsUtils.getJDTypeface(activity)
        binding.tvScore.typeface = FontsUtils.getJDTypeface(activity)
        // The top padding adds the status bar height to 15dp so the bar's content sits below the
        // status bar.
        binding.ceilingLayout.setPadding(0, ImmersionBarUtils.getStatusBarHeight(activity) + 15f.dp, 0, UnitUtils.dip2px(activity, 15f))
        binding.scrollTopButton.setOnClickListener { scrollToTop(it) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val location = IntArray(2)
                // The card is looked up on every scroll event; if it is not found, the bar's
                // visibility is left unchanged.
                val scoreInfoCard = activity.findViewById<View?>(R.id.cl_score_info)
                scoreInfoCard?.run {
                    this.getLocationOnScreen(location)
                    // Show the ceiling bar once the score info card has scrolled past the top offset
                    val barHeight = UnitUtils.dip2px(activity, 62f)
                    // With a 186px bar and a 300px top offset, a card top at y=100 gives -14, so
                    // the bar shows; at y=150 it gives 36, so the bar hides.
                    val cardOffset = barHeight + location[1] - ImmersionBarUtils.getTopOffset(activity)
                    // Checking the current visibility stops the animation from restarting on every
                    // scroll event.
                    if (cardOffset <= 0 && binding.ceilingLayout.isGone) {
                        AnimUtils.runViewVisibleAction(binding.ceilingLayout, true)
                    } else if (cardOffset > 0 && binding.ceilingLayout.isVisible) {
                        AnimUtils.runViewVisibleAction(binding.ceilingLayout, false)
                    }
                }
            }
        })
    }

    private fun scrollToTop(view: View) {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * A null signInfo or a null user leaves the views untouched, but a non-null signInfo is stored
     * before the user check.
     */
    fun convertData(signInfo: TaskCenterSignInfo?) {
        if (signInfo == null) return
        this.signInfo = signInfo
        val user = signInfo.user ?: return
        val redPack = user.red_packet
        LogUtils.d("TaskCenterReward-top", "convertData-> redPack: ${user.red_packet};coinScore: ${user.score}")
        binding.tvRedPacket.text = SpannableBuilder.build {
            // red_packet is divided by 10000 and shown with two decimals, so 12345 shows as "1.23"
            // followed by 元.
            append(String.format("%.2f", redPack / 1000f / 10f))
            append("元") {
                textSize(14f.dp)
                textStyle(1)
            }
        }
        binding.tvScore.text = SpannableBuilder.build {
            // Scores of 100000 or more are divided by 10000 and get a W suffix, so 123456 shows as
            // "12.35W"; smaller scores show as the raw integer.
            append(if (user.score >= SCORE_THRESHOLD_TO_RMB) String.format("%.2f", user.score / 1000f / 10f) else user.score.toString())
            if (user.score >= SCORE_THRESHOLD_TO_RMB) append("W") {
                textSize(15f.dp)
                textStyle(1)
            }
        }
        // A red packet of zero or less hides both the red packet row and its divider line.
        if (redPack <= 0) {
            binding.llayoutRed.isGone = true
            binding.viewLine.isGone = true
        } else {
            binding.llayoutRed.isGone = false
            binding.viewLine.isGone = false
        }
    }


    companion object {
        private const val SCORE_THRESHOLD_TO_RMB = 100000
    }
}
