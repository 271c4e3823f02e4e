package cn.callerio.news.ui.reward.impl

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.model.BonusComplete
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.window.impl.FloatWindowContainer

/** A trigger duration given in seconds, in ms; none when it is not above 0. */
fun toTriggerDuration(seconds: Int): Long? = if (seconds > 0) seconds * 1000L else null

/**
 * The reward float that every page shares: a circle that fills over the [RewardScene]'s duration.
 * It runs while a page plays ([startReward] with no limit), or for the scene's trigger duration
 * after each scroll on the page. When full, a scene that may trigger asks for its reward and the
 * circle starts over; a scene keeps how far it got while another one shows. A tap asks the scene
 * for its manual claim.
 */
class RewardViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val progressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
    private val labelView = TextView(context)
    private var rewardScene: RewardScene = RewardScene.DisabledScene
    private var targetRewardScene: RewardScene? = null
    private val timer = RewardCountDownTimer(0, 1)
    /** Whether the circle is to go on after it fills: while playing, or within a trigger window. */
    private var active = false
    private val pauseTask = Runnable { pauseReward() }
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        rewardScene.getTriggerDuration()?.takeIf { it > 0 }?.let { startReward(it) }
    }

    init {
        val size = DensityUtils.dp2px(56)
        setBackgroundColor(Color.parseColor("#E6F04142"))
        labelView.gravity = Gravity.CENTER
        labelView.setTextColor(Color.WHITE)
        labelView.textSize = 11f
        addView(labelView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(progressView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(6), Gravity.BOTTOM))
        layoutParams = FloatWindowContainer.FloatWindowLayoutParams(size, size) { _, _, safeArea ->
            FloatWindowContainer.Position(DensityUtils.dp2px(12), safeArea.top + DensityUtils.dp2px(240), true)
        }
        timer.setOnTickListener { current, total -> progressView.progress = (current * 1000 / total.coerceAtLeast(1)).toInt() }
        timer.setOnFinishListener { post { onCircleFilled() } }
        setOnClickListener { rewardScene.onPrepare(RewardFloatWindowManager) }
        refresh()
    }

    fun getRewardScene(): RewardScene = rewardScene

    fun getTargetRewardScene(): RewardScene? = targetRewardScene

    fun setTargetRewardScene(scene: RewardScene?) {
        targetRewardScene = scene
    }

    /** Shows [scene]: the scene before keeps how far it got, and [scene] goes on from its own. */
    fun setRewardScene(scene: RewardScene) {
        if (scene === rewardScene) return
        pauseReward()
        rewardScene.onExit(RewardFloatWindowManager)
        rewardScene = scene
        timer.setTotalTime(scene.getDuration().coerceAtLeast(1))
        timer.setCurrentTime(scene.getAdjustedDuration().coerceIn(0, timer.totalTime()))
        progressView.progress = (timer.currentTime() * 1000 / timer.totalTime()).toInt()
        scene.onEnter(RewardFloatWindowManager)
        refresh()
    }

    /** Runs the circle, for [triggerDuration] ms or, with none, until it is paused. */
    fun startReward(triggerDuration: Long?) {
        removeCallbacks(pauseTask)
        if (!rewardScene.canTrigger()) return
        active = true
        timer.setTotalTime(rewardScene.getDuration())
        timer.start()
        if (triggerDuration != null) postDelayed(pauseTask, triggerDuration)
    }

    /** Stops the circle where it is and shows the scene's state. */
    fun refresh() {
        pauseReward()
        visibility = if (rewardScene is RewardScene.DisabledScene) GONE else VISIBLE
        labelView.text = RewardScene.CircleRewardScene.tipsLabelPref.get().ifEmpty { "领奖励" }
    }

    /** A tip over the circle: its text, or the cash saved so far. */
    fun showCircleTip(tip: BonusComplete.CircleTip) {
        labelView.text = tip.text ?: "已存${tip.total_red}元"
    }

    private fun pauseReward() {
        removeCallbacks(pauseTask)
        active = false
        if (!timer.isRunning()) return
        timer.cancel()
        rewardScene.getPercentPref().set(timer.currentTime().toFloat() / timer.totalTime())
    }

    private fun onCircleFilled() {
        val scene = rewardScene
        scene.getPercentPref().set(0f)
        progressView.progress = 0
        if (!scene.canTrigger()) return
        scene.setRotateCount(scene.getRotateCount() + 1)
        scene.shouldTrigger(RewardFloatWindowManager)
        if (active && scene === rewardScene && scene.canTrigger()) timer.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        pauseReward()
        super.onDetachedFromWindow()
    }
}
