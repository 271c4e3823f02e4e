/*
 * Shows one task-center grid cell: setData copies a task's title, description, score and unit into
 * the inflated layout and keeps the task for later tracking. startBreathing runs a single
 * shrink-and-return pulse on animView. Through EndListener, it calls onEnd only if that pulse
 * finishes without being cancelled while the view is still attached. onVisibilityAggregated
 * compares each visibility report with lastIsVisibleState, so the scale reset and the tracking
 * event happen once per hidden-to-visible change rather than on every report. onDetachedFromWindow
 * cancels any running pulse.
 */
package cn.callerio.news.ui.taskcenter.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.callerio.news.databinding.TaskCenterGridItemViewBinding
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.utils.BreatheInterpolator
import cn.callerio.news.utils.FontsUtils

class TaskCenterGridItemView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent and added as the only child in init, so the layout exists before
     * setData or startBreathing touch its views.
     */
    private val binding by lazy { TaskCenterGridItemViewBinding.inflate(LayoutInflater.from(context)) }
    var activity : Activity? = null
    var onEnd: (() -> Unit)? = null
    /**
     * Holds at most one pulse at a time; it is replaced on each startBreathing call.
     */
    private var animator: ValueAnimator? = null
    private var taskInfo: TaskCenterItemInfo? = null
    var lastIsVisibleState = false

    init {
        addView(binding.root)
        binding.scoreText.typeface = FontsUtils.getJDTypeface()
    }

    fun setData(task: TaskCenterItemInfo) {
        taskInfo = task
        binding.titleText.text = task.title
        binding.descText.text = task.desc
        binding.scoreText.text = task.score
        // An empty unit clears unitText.
        if (!TextUtils.isEmpty(task.unit)) {
            binding.unitText.text = task.unit
        } else {
            binding.unitText.text = ""
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    fun startBreathing() {
        // Cancelling first keeps only one pulse running, and the old animator's listener marks
        // itself cancelled, so the old pulse's onEnd is suppressed.
        animator?.cancel()
        // Both axes go 1 → 0.85 → 1 over 1500 ms with repeatCount 0, which is why EndListener is
        // built expecting 0 repeats.
        animator = ObjectAnimator
            .ofPropertyValuesHolder(
                binding.animView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.85f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.85f, 1f)
            )
        animator?.duration = 1500
        animator?.repeatCount = 0
        animator?.interpolator = BreatheInterpolator()
        animator?.addListener(EndListener(0, this))
        animator?.start()
    }

    /**
     * Invokes the view's onEnd callback once the animation has finished after the expected number of repeats.
     */
    class EndListener(private val expectedRepeatCount: Int, private val view: TaskCenterGridItemView) : Animator.AnimatorListener {
        private var repeatCount: Int = 0
        /**
         * Set by cancel(), which Android follows with onAnimationEnd; the flag keeps that end from
         * counting as a completed pulse.
         */
        private var cancelled = false
        override fun onAnimationRepeat(animation: Animator) {
            repeatCount ++
        }

        override fun onAnimationEnd(animation: Animator) {
            // Skipped once cancelled or detached. The view cancels its animator in onDetachedFromWindow.
            if (cancelled || repeatCount != expectedRepeatCount || !view.isAttachedToWindow) {
                return
            }
            view.onEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }
        override fun onAnimationStart(animation: Animator) {}
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Example: reports of false, true, true reset the scale and send the event only on the
        // second report. taskInfo is null before setData, so nothing is tracked then.
        if (!lastIsVisibleState && isVisible) {
            // Puts animView back to full size in case a cancelled pulse left it partly shrunk.
            binding.animView.scaleX = 1f
            binding.animView.scaleY = 1f
            taskInfo?.apply {
                // Passes the page name, the task's event and title, and the constant "1" to
                // SensorsTracker.
                SensorsTracker.track("task_page", event, title, "1")
            }
        }
        lastIsVisibleState = isVisible
    }
}
