/*
 * Shows a draw-feed ad in a dialog that cannot be closed until a countdown ends, then lets the
 * user swipe it up to close it. When the ad loader's final callback runs, the slot price is mapped
 * through a JSON price table to a lock time, and that time starts a CountDownTimer. The shared
 * dialogState field gates everything. LOCKED ignores all gestures. When the timer finishes, the
 * state becomes UNLOCKED and SwipeDismissLayout starts taking upward drags, moving through
 * DRAGGING to either a spring-back or DISMISSING.
 */
package cn.callerio.news.mob.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.databinding.DialogMobDrawFeedBinding
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.loader.MobDrawFeedLoaderHelper
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog

import org.json.JSONArray

/**
 * Draw 信息流广告弹窗
 * - 根据广告出价锁定一段时间，锁定期间不可取消、不可上滑关闭
 * - 倒计时结束后解锁，可上滑关闭
 */
class MobDrawFeedDialog(activity: Activity) : BaseMobMediaDialog(activity) {

    companion object {
        fun showDialog(activity: Activity): MobDrawFeedDialog {
            return MobDrawFeedDialog(activity).apply { show() }
        }
    }

    /**
     * Tag passed to LogUtils.
     */
    private val classTarget = MobDrawFeedDialog::class.java.simpleName
    private val binding by lazy { DialogMobDrawFeedBinding.inflate(layoutInflater) }
    val drawFeedLoaderHelper by lazy { MobDrawFeedLoaderHelper() }
    /**
     * Goes false only in the timer's onFinish and is set true again whenever a countdown starts.
     */
    var isLocked = true
        private set

    private var countDownTimer: CountDownTimer? = null
    private var springBackAnimator: ValueAnimator? = null
    private var dialogState = DialogState.LOCKED
    /**
     * Drag distance past which releasing closes the dialog; a 2400 px display gives 160 px.
     */
    private val dismissThresholdPx by lazy { ScreenUtils.getDisplayHeight() / 15 }
    private val touchSlop by lazy { ViewConfiguration.get(activity).scaledTouchSlop }

    private enum class DialogState {
        LOCKED,       // 锁定中：无手势，关不掉
        UNLOCKED,     // 可关闭：触发上滑关闭手势
        DRAGGING,     // 上滑拖拽中
        DISMISSING    // 动画关闭中（防重复）
    }

    // 可滑动的包装布局：拦截触摸事件并自行处理上滑关闭
    private inner class SwipeDismissLayout(context: Context) : FrameLayout(context) {
        /**
         * Drag bookkeeping in raw screen coordinates. The last-move sample feeds the release
         * velocity.
         */
        private var downRawY = 0f
        private var isDragging = false
        private var lastRawY = 0f
        private var lastMoveTime = 0L

        /**
         * Only steals the gesture while UNLOCKED. Small or downward moves stay with the ad content
         * below.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (dialogState != DialogState.UNLOCKED) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawY = ev.rawY; lastRawY = ev.rawY; lastMoveTime = ev.eventTime
                    isDragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Raw Y grows downward, so a delta below minus the slop means an upward drag.
                    if (!isDragging && ev.rawY - downRawY < -touchSlop) {
                        isDragging = true
                        return true // 拦截到 onTouchEvent 处理
                    }
                }
            }
            return false
        }

        /**
         * Always returns true so this layout keeps receiving the rest of the gesture.
         */
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawY = ev.rawY; lastRawY = ev.rawY; lastMoveTime = ev.eventTime
                }
                MotionEvent.ACTION_MOVE -> {
                    if (dialogState == DialogState.UNLOCKED || dialogState == DialogState.DRAGGING) {
                        // Stops a running spring-back so it does not fight the finger.
                        springBackAnimator?.cancel()
                        dialogState = DialogState.DRAGGING
                        // The offset is measured from the down point, so a downward drag can also
                        // move the content below its rest position.
                        val deltaY = ev.rawY - downRawY
                        binding.root.translationY = deltaY
                        lastRawY = ev.rawY
                        lastMoveTime = ev.eventTime
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (dialogState == DialogState.DRAGGING) {
                        val currentY = binding.root.translationY
                        // Clamped to at least 1 ms to avoid dividing by zero when UP shares a
                        // timestamp with the last MOVE.
                        val dt = (ev.eventTime - lastMoveTime).coerceAtLeast(1)
                        // Velocity in px/s from the final movement only. For example, 30 px up
                        // over 50 ms gives -600, which passes the -300 limit.
                        val velocity = (ev.rawY - lastRawY) / dt * 1000
                        if (currentY < -dismissThresholdPx || velocity < -300f) {
                            animateDismiss(currentY)
                        } else {
                            animateSpringBack(currentY)
                        }
                    }
                    isDragging = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture never closes the dialog; it only springs back.
                    if (dialogState == DialogState.DRAGGING) animateSpringBack(binding.root.translationY)
                    isDragging = false
                }
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is wrapped in the swipe layout before initDialog so that the layout sees
        // every touch.
        val swipeLayout = SwipeDismissLayout(activity)
        swipeLayout.addView(binding.root)
        initDialog(swipeLayout)
        // The dialog starts locked and cannot be cancelled until the countdown's onFinish.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Until the final callback runs, no countdown starts, and the dialog stays LOCKED with no
        // gestures.
        drawFeedLoaderHelper.requestDrawFeed(
            activity,
            binding.drawFeedContainer,
            "",
            "759",
            false,
            { _, _ -> },
            null,
            {
                // 从 MobSlotConfig 获取出价，根据价格区间查询锁定时长
                val slotPrice = it.mobSlotConfig?.slotPrice
                val lockDuration = getLockDurationByPrice(
                    slotPrice,
                    ModuleMediaConfigHelper.getDrawFeedPriceLockMap() ?: defaultLockDurationConfig
                )
                LogUtils.log(classTarget, "draw feed price =$slotPrice；duration=$lockDuration")
                startLockCountdown(lockDuration)
            }
        )
    }

    override fun dismiss() {
        // Stops the timer first so that onFinish cannot change views or cancel flags after
        // dismissal.
        release()
        super.dismiss()
    }

    override fun executeDialogClose() {
        super.executeDialogClose()
    }

    /**
     * Ordered by minPrice from highest to lowest, because the lookup returns the first entry the
     * price reaches.
     */
    private val defaultLockDurationConfig = """[
  {"minPrice": 30, "lockSeconds": 15},
  {"minPrice": 15, "lockSeconds": 10},
  {"minPrice": 8,  "lockSeconds": 8},
  {"minPrice": 3,  "lockSeconds": 5}
]"""

    /**
     * 根据出价和锁定时长配置 JSON 获取锁定时长
     * @param slotPrice 竞价价格（分）
     * @param configJson [{"minPrice":30,"lockSeconds":15}, ...]，按 minPrice 从高到低排列
     * @return 锁定时长（毫秒）
     */
    private fun getLockDurationByPrice(slotPrice: Int?, configJson: String = defaultLockDurationConfig): Long {
        // Converts the price from fen to whole yuan with integer division. For example, 1650
        // becomes 16, which skips minPrice 30, matches 15 and returns 10000 ms. A null or zero
        // price becomes 0 yuan.
        val price = (slotPrice ?: 0).toLong() / 100
        try {
            val json = JSONArray(configJson)
            for (i in 0 until json.length()) {
                val item = json.getJSONObject(i)
                val minPrice = item.optLong("minPrice", 0)
                // An entry missing lockSeconds locks for 5 s; an entry missing minPrice matches
                // any price.
                val lockSeconds = item.optLong("lockSeconds", 5)
                if (price >= minPrice) {
                    return lockSeconds * 1000
                }
            }
        } catch (e: Exception) {
            LogUtils.log(classTarget, "lockDurationConfig parse error: ${e.message}")
        }
        // Used when no entry matches, such as a price of 2 yuan, or when the JSON fails to parse.
        return 5000
    }

    private fun startLockCountdown(durationMs: Long = 5000) {
        // Resets the lock state and cancels any earlier timer, so a repeated callback restarts the
        // countdown instead of running two timers.
        dialogState = DialogState.LOCKED
        isLocked = true
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(durationMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up for display, so 9400 ms shows 10.
                val seconds = (millisUntilFinished / 1000).toInt() + 1
                binding.tipText.text = "${seconds}秒后继续上滑观看"
            }

            override fun onFinish() {
                // UNLOCKED is what makes SwipeDismissLayout start intercepting upward drags.
                dialogState = DialogState.UNLOCKED
                isLocked = false
                // 解锁：允许关闭并切换提示视图
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                binding.lockedView.visibility = View.INVISIBLE
                binding.unlockedView.visibility = View.VISIBLE
                binding.tipText.text = "上滑继续观看"
            }
        }
        countDownTimer?.start()
    }

    private fun animateDismiss(currentTranslationY: Float) {
        // Setting DISMISSING first keeps both touch handlers from acting while the slide-out runs.
        dialogState = DialogState.DISMISSING
        val screenHeight = ScreenUtils.getDisplayHeight()
        // Slides the content a full display height upward and then calls dismiss, which releases
        // the timer.
        val animator = ValueAnimator.ofFloat(currentTranslationY, -screenHeight.toFloat()).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener { binding.root.translationY = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) { dismiss() }
            })
        }
        animators.add(animator)
        animator.start()
    }

    private fun animateSpringBack(currentTranslationY: Float) {
        // Sets UNLOCKED at the start, not at the end, so a new drag can begin mid-animation and
        // cancel it through springBackAnimator.
        dialogState = DialogState.UNLOCKED
        val animator = ValueAnimator.ofFloat(currentTranslationY, 0f).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { binding.root.translationY = it.animatedValue as Float }
        }
        springBackAnimator = animator
        animators.add(animator)
        animator.start()
    }

    private fun release() {
        // Stops only the countdown; the animators are not touched here.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
