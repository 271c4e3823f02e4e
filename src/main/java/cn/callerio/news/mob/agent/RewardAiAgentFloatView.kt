/*
 * Shows a floating reward badge over one specific activity: a countdown progress bar for a browse
 * reward plus a hint for an extra ad-click reward. The same instance is a FrameLayout and an
 * activity lifecycle listener. When the activity whose class name equals mTargetActivity resumes,
 * it moves itself into that activity's content view, loads the values from aiAgentParams and
 * restarts the timer. A pause stores how far the timer got, so the next resume continues from that
 * point. When the timer finishes it requests the browse reward, while requestAdClickReward and the
 * looping background animator drive the separate ad-click reward.
 */
package cn.callerio.news.mob.agent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat

import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.SpanAppender
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.basic.utils.ThreadUtils2
import cn.callerio.news.basic.utils.DelayUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.databinding.LayoutRewardAiAgentFloatBinding
import cn.callerio.news.mob.agent.bean.AiAgentParams
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.ResponseCallback
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.reward.impl.RewardCountDownTimer
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.extensions.hasText

/**
 * Being a FrameLayout lets it be added straight into an activity's content view, and being
 * lifecycle callbacks lets the instance react to activity events once it is registered.
 */
class RewardAiAgentFloatView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0,
) : FrameLayout(context, attributeSet, defAttrStyle), Application.ActivityLifecycleCallbacks {

    private val TAG: String = this::class.java.simpleName
    /**
     * Lifecycle callbacks compare each activity's class name with this value and ignore every
     * other activity.
     */
    private val mTargetActivity = "com.baidu.mobads.sdk.api.AppActivity"

    /**
     * The layout is inflated with attach set to true, so the first access adds it as a child of
     * this view; init touches it, so this happens at construction.
     */
    private val binding by lazy {
        LayoutRewardAiAgentFloatBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private var progressAnimator: RewardCountDownTimer? = null
    private val pauseProgressTask by lazy {
        Runnable {
            pause()
        }
    }
    /**
     * This is the fraction from 0 to 1 that pause saves, and initProgress uses it to restore the
     * timer on the next resume; destroy resets it to 0.
     */
    private var rewardTimePercent = 0f
    /**
     * This is in milliseconds; setupView replaces it with browsePageTime * 1000.
     */
    private var rewardTimeDuration = 10 * 1000L

    /**
     * This keeps the badge position from being set more than once, so later resumes keep the
     * position set on the first add.
     */
    private var isFirstAdd = true
    var aiAgentParams: AiAgentParams? = null

    init {
        //允许超出View范围
        clipChildren = false
        clipToPadding = false
        // 拦截点击，不向下层传递
        binding.contentLayout.setOnClickListener { }
    }

    /**
     * 生成计时器
     */
    private fun generateRewardAnimator(): RewardCountDownTimer {
        val duration = 0 * rewardTimeDuration
        val rewardAnimator = RewardCountDownTimer(duration, rewardTimeDuration)
        binding.progressReward.max = rewardAnimator.totalTime().toInt()
        binding.progressReward.progress = rewardAnimator.currentTime().toInt()

        rewardAnimator.setOnTickListener { progressCurr, percent ->
            binding.progressReward.progress = progressCurr.toInt()
            // Shows the remaining seconds rounded up; with rewardTimeDuration 10000 and
            // progressCurr 3500, (6500 / 1000) + 1 gives "浏览7秒".
            binding.getRewardText.text = "浏览${(rewardTimeDuration - progressCurr) / 1000 + 1}秒"
        }

        // Reaching the end of the countdown is what triggers the browse reward request.
        rewardAnimator.setOnFinishListener {
            notifyComplete()
        }

        printLog("generateRewardAnimator")
        return rewardAnimator
    }

    /**
     * 初始化
     */
    private fun initProgress() {
        // The old timer is cancelled before it is replaced, so only one timer updates the bar.
        progressAnimator?.cancel()
        progressAnimator = generateRewardAnimator()

        // Applies the fraction saved by pause, so a resumed timer starts where it stopped rather
        // than at zero.
        updateProgress(rewardTimePercent)
    }

    /**
     * 更新进度条进度
     *
     * @param progressPercent   更新后进度百分比
     * @param duration          更新后进度最大值 (ms)，为 0 时保持原值
     */
    fun updateProgress(progressPercent: Float = 0f, duration: Long = rewardTimeDuration) {
        // Passing 0, or the current value (which is the default), leaves the duration unchanged.
        if (duration != rewardTimeDuration && duration != 0L) {
            rewardTimeDuration = duration
        }
        // With no timer, only the new duration is kept and the bar is not touched.
        val rewardTimer = progressAnimator ?: return
        // For example, a duration of 10000 with percent 0.4 places the timer at 4000 ms.
        val newProgressValue: Long = (rewardTimeDuration * progressPercent).toLong()

        val progressBar = binding.progressReward

        printLog("updateProgressBefore($progressPercent,$duration)")


        rewardTimer.setTotalTime(rewardTimeDuration)
        rewardTimer.setCurrentTime(newProgressValue)

        progressBar.max = rewardTimer.totalTime().toInt()
        progressBar.progress = rewardTimer.currentTime().toInt()
        printLog("updateProgressAfter($progressPercent,$duration)")
    }

    /**
     * 检查切换为奖励UI
     */
    fun checkChangeRewardUi() {
        printLog("checkChangeRewardUi(3)")
        binding.progressReward.visibility = VISIBLE
        // Fills the bar completely; the next tick from the timer overwrites this with the real
        // position.
        binding.progressReward.progress = binding.progressReward.max

        binding.getRewardText.visibility = VISIBLE
    }

    fun show(isShow: Boolean) {
        visibility = if (isShow) {
            VISIBLE
        } else {
            INVISIBLE
        }
        LogUtils.debug(TAG, "isShow: $isShow")
    }

    private fun start() {
        progressAnimator?.start()
        printLog("start")
    }

    private fun pause() {
        val rewardAnimator = progressAnimator
        if (rewardAnimator != null && rewardAnimator.isRunning()) {
            // Saves the fraction only while the timer runs; at 4000 of 10000 this stores 0.4, and
            // initProgress later turns it back into 4000 ms.
            rewardTimePercent = rewardAnimator.currentTime() / rewardAnimator.totalTime().toFloat()
            rewardAnimator.cancel()
        }
        printLog("pause")
    }

    fun destroy(activity: Activity) {
        // Detaches from the content view and clears timer state, so the next setupView starts a
        // fresh session from zero.
        val decorView = activity.findViewById<ViewGroup?>(android.R.id.content)
        decorView?.removeView(this)

        // 停止动画
        progressAnimator?.cancel()
        progressAnimator = null
        rewardTimePercent = 0f

        // 停止延迟任务
        DelayUtils.cancel(pauseProgressTask)
    }

    /**
     * 日志输出
     */
    private fun printLog(scene: String) {
        val progress = binding.progressReward.progress
        val progressMax = binding.progressReward.max
        // The hash in hex tells apart log lines from different instances.
        LogUtils.debug(TAG + "(${hashCode().toString(16)})", "$scene -> progress: $progress; progressMax: $progressMax; ")
    }

    /**
     * 展示点击广告提示
     */
    fun showClickRewardHint() {
        backgroundAnimator.start()
        showPromptAnimation()
    }

    private fun showPromptAnimation() {
        binding.prompt.visibility = View.VISIBLE

        // The prompt hides itself after 5 seconds even if requestAdClickReward is never called.
        ThreadUtils2.postDelayed(5000, promptAnimationRunnable)

        promptValueAnimator = AnimUtils.showGuideHeadAnim(binding.prompt, 10, false)
    }

    private fun cancelPromptAnimation() {
        // Removes the pending hide task so it cannot fire after the prompt was cancelled here.
        ThreadUtils2.removeCallbacks(promptAnimationRunnable)

        promptValueAnimator?.cancel()
        binding.prompt.visibility = View.INVISIBLE
    }

    private fun setupView(activity: Activity) {
        // Detaches from any FrameLayout parent first, because a view cannot be added to a second
        // parent while it still has one.
        val viewParent = parent as? FrameLayout

        viewParent?.removeView(this)
        val decorView = activity.findViewById<ViewGroup?>(android.R.id.content)
        decorView?.addView(this)

        val params = aiAgentParams
        if (params != null) {
            // Converts seconds to milliseconds, so browsePageTime 15 gives 15000.
            rewardTimeDuration = params.browsePageTime * 1000L
            binding.rewardScore.text = "+${params.browseRewardScore}"
            binding.getRewardText.text = "浏览${params.browsePageTime}秒"
            // Collapses the background to zero width and GONE, so backgroundAnimator always
            // expands it from a hidden state.
            binding.background.apply {
                val layoutParams = binding.background.layoutParams as ConstraintLayout.LayoutParams
                visibility = View.GONE
                layoutParams.matchConstraintMaxWidth = 0
                this.layoutParams = layoutParams
            }
            binding.clickAdHint.text = SpannableBuilder().apply {
                append("点击广告并浏览")
                appendSpan(SpanAppender("${params.clickAdBrowseTime}秒").textColor(0xFFFFD100))
                newLine()
                append("额外再得")
                appendSpan(SpanAppender("${params.clickAdRewardScore}金币").textColor(0xFFFFD100))
            }
        }
        // Must run after rewardTimeDuration is set above, so the new timer uses the configured
        // length.
        initProgress()

        if (isFirstAdd) {
            isFirstAdd = false
            val layoutParams = binding.root.layoutParams as LayoutParams
            layoutParams.apply {
                gravity = GravityCompat.END or Gravity.BOTTOM
                rightMargin = 12.dp2px()
                // Puts the badge 38% of the screen height above the bottom; on a 2000 px screen
                // that is 760 px.
                bottomMargin = ((ScreenUtils.screenHeight() * 0.38f).toInt())
            }
            binding.root.layoutParams = layoutParams
        }
    }

    /**
     * 通知完成阅读
     */
    private fun notifyComplete() {
        printLog("complete")
        val params = aiAgentParams
        // The browse reward is requested only when an action string exists and
        // browsePageTaskStatus is not 2.
        if (hasText(params?.browseRewardAction) && !(params?.browsePageTaskStatus == 2)) {
            ApiService.getInstance().getTaskReward(aiAgentParams!!.browseRewardAction).subscribeResponse(
                onSuccess = ResponseCallback {
                    if (it.isSuccess) {
                        binding.getRewardText.text = "已获得"
                        // A successful response is expected to carry HttpDialogRewardInfo, and its
                        // score is shown in the toast.
                        val score = (it.items as HttpDialogRewardInfo).score
                        ToastUtils.showAccountRewardScoreToast(score)
                    } else {
                        ToastUtils.showToast("奖励发放失败，请稍后再试！\nErrorCode=" + it.message)
                    }
                },
                onError = { error -> ToastUtils.showToast("奖励发放失败，请稍后再试！\nErrorCode=" + error.code) }
            )
        }
    }

    /**
     * 请求广告点击奖励
     */
    fun requestAdClickReward() {
        cancelPromptAnimation()
        // The prompt is cancelled before the request, so it disappears whether or not the request
        // succeeds.
        ApiService.getInstance().getTaskReward(aiAgentParams?.rewardAction).subscribeResponse(
            onSuccess = ResponseCallback {
                if (it.isSuccess) {
                    showClickAdReward((it.items as HttpDialogRewardInfo).score)
                } else {
                    ToastUtils.showToast("奖励发放失败，请稍后再试！\nErrorCode=" + it.message)
                }
            },
            onError = { error -> ToastUtils.showToast("奖励发放失败，请稍后再试！\nErrorCode=" + error.code) }
        )
    }

    private fun showClickAdReward(clickAdRewardScore: String?) {
        // The success text appears only after clickAdBrowseTime seconds, or 15 seconds when that
        // value or the params are null.
        postDelayed({
            binding.clickAdHint.text = SpannableBuilder().apply {
                append("已额外获得")
                // When the server returns no score, the score configured in aiAgentParams is used
                // instead.
                val score = clickAdRewardScore ?: aiAgentParams?.clickAdRewardScore
                appendSpan(SpanAppender("${score}金币").textColor(0xFFFFD100))
            }
        }, (aiAgentParams?.clickAdBrowseTime ?: 15) * 1000L)
    }

    /**
     * Widens the background from 0 to 300dp over 500 ms by raising its maximum constraint width,
     * and hides it completely while the value is 0.
     */
    private fun generateBackgroundAnimator(): ValueAnimator = ValueAnimator.ofInt(0, 300.dp2px()).apply {
        duration = 500L
        addUpdateListener {
            val value = it.animatedValue as Int
            binding.background.visibility = if (value == 0) View.GONE else View.VISIBLE
            val layoutParams = binding.background.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = value
            binding.background.layoutParams = layoutParams
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // After a reverse ends, the cycle starts again after clickAdBrowseTime seconds,
                // but only when clickAdRewardAction has text; otherwise the background stays
                // collapsed.
                if (reversing) {
                    reversing = false
                    if (hasText(aiAgentParams?.clickAdRewardAction)) {
                        postDelayed({
                            backgroundAnimator.start()
                        }, (aiAgentParams?.clickAdBrowseTime ?: 15) * 1000L)
                    }
                    return
                }
                // After expanding, the background stays open for 10 seconds and then collapses,
                // with reversing marking that the next end is the collapse.
                postDelayed({
                    reversing = true
                    backgroundAnimator.reverse()
                }, 10 * 1000L)
            }
        })
    }

    private val backgroundAnimator: ValueAnimator by lazy {
        generateBackgroundAnimator()
    }

    /**
     * Tells the background animator's end listener whether the animation that just ended was an
     * expand or a collapse.
     */
    var reversing = false

    private var promptValueAnimator: ValueAnimator? = null

    /**
     * Hides the prompt and stops its guide animation; it runs after 5 seconds or is removed by
     * cancelPromptAnimation.
     */
    private val promptAnimationRunnable = Runnable {
        binding.prompt.visibility = View.INVISIBLE
        promptValueAnimator?.cancel()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity.javaClass.name == mTargetActivity) {
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * The order matters: setupView attaches the view and builds the timer, the UI is then switched
     * and shown, and the countdown starts only when the browse task was not already claimed today.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity.javaClass.name == mTargetActivity) {
            setupView(activity)
            checkChangeRewardUi()
            show(true)
            if (aiAgentParams?.browsePageTaskStatus == 2) {  // 2 表示今日已领取
                binding.getRewardText.text = "今日已领"
            } else {
                start()
            }
        }
    }

    /**
     * Pausing stores the progress fraction so the next resume continues from it.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity.javaClass.name == mTargetActivity) {
            pause()
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * Removes the view from the activity and clears timer state and the delayed task, so nothing
     * is left from this activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity.javaClass.name == mTargetActivity) {
            destroy(activity)
        }
    }
}
