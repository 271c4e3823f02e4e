/*
 * Shows a floating reward progress bar that fills on a countdown, then claims a bonus from the
 * server when the countdown ends. The init block builds the countdown timer from the stored
 * fraction rewardTimePercent, and each tick writes the timer's current time into progressReward.
 * When the timer finishes, the stored fraction is reset to zero and the listener is called on a
 * later frame; it either claims the bonus or asks the user to log in. Only one claim request runs
 * at a time, guarded by requestRunning. Its response can open a video reward dialog, and it
 * rebinds the bonus text or hides the view.
 */
package cn.callerio.news.ui.reward.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.ActivityTracker
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.SpanAppender
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.databinding.LayoutDramaFloatRewardViewBinding
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.BonusComplete
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.RequestHelper
import cn.callerio.news.ui.homearticle.dialog.LoginTipsDialog
import cn.callerio.news.ui.reward.dialog.RewardDialog
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.window.impl.FloatWindowContainer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.BlockingBaseObserver

import java.util.concurrent.atomic.AtomicBoolean

class FloatDramaFloatView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle) {
    /**
     * Re-entry flag for requestTaskConfig: it is set before the request is sent and cleared in the
     * request's complete callback.
     */
    var requestTaskStatus = false
    /**
     * Becomes false once a config response carrying items has been bound.
     */
    var firstRequestConfig = true
    var videoPlaying = false
    private val binding = LayoutDramaFloatRewardViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The timer's current time divided by its total time, read and written through a YouthSpUtils
     * delegate so the value outlives this view instance.
     */
    private var rewardTimePercent by YouthSpUtils.DRAMA_REWARD_TIME_PERCENT.delegate()
    /**
     * Full countdown length for logged-in users, taken in seconds from the splash config; for
     * example, 30 becomes 30000 ms. Logged-out users get a fixed 3000 ms instead.
     */
    private var rewardTimeMillis = SplashHelper.getConfig().drama_reward_timer_num * 1000L
    private var bonusComplete: BonusComplete? = null
    private var countDownTimer: RewardCountDownTimer? = null
    private val pauseProgressTask by lazy {
        Runnable {
            pauseRewardTimer()
        }
    }

    /**
     * Held true while a bonus claim is in flight: requestRewardIfIdle sets it with compareAndSet,
     * and doFinally clears it.
     */
    private val requestRunning = AtomicBoolean(false)
    /**
     * Collects the Disposable of each bonus claim request at subscription time.
     */
    private val subscribeDisposable by lazy {
        CompositeDisposable()
    }

    private val mListener by lazy {
        FloatDramaFloatViewListener(this)
    }

    /**
     * Looked up from ActivityTracker on every read, so it is null whenever no activity is tracked.
     */
    val activityReference: Activity?
        get() = ActivityTracker.currentActivity()

    init {
        clipChildren = false
        clipToPadding = false
        // Taps that NClick reports as fast repeats are ignored.
        binding.clickArea.setOnClickListener { view ->
            if (!NClick.isFastClick(view)) {
                mListener.openMore()
            }
        }
        // Places the float 12dp in from the side and 122dp below the top of the safe area,
        // recomputed by the container from its current safe area.
        layoutParams = FloatWindowContainer.FloatWindowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) { _, _, safeArea ->
            FloatWindowContainer.Position(DensityUtils.dp2px(12), safeArea.top + DensityUtils.dp2px(122), false)
        }
        // The timer is built here so the bar shows the stored fraction at once; the countdown does
        // not run until startRewardTimer is reached through requestRewardIfIdle or
        // resumeRewardTimer.
        restartRewardTimer()

    }

    internal fun isLoggedInView(): Boolean {
        return isLogin()
    }

    private fun isLogin(): Boolean {
        return MyApp.isLogin()
    }

    @SuppressLint("CheckResult")
    fun requestTaskConfig() {
        // A second call while a config request is pending returns immediately.
        if (requestTaskStatus) return
        requestTaskStatus = true
        RequestHelper.request(ApiService.getInstance().getBonusComplete("1"), callback = { youthResponse ->
            if (youthResponse.items != null) {
                // Only a response with non-null items is bound, and the view is then made visible
                // after bindBonus has run.
                bindBonus(youthResponse.items)
                firstRequestConfig = false
                binding.root.visibility = View.VISIBLE
            }
        }, complete = {
            LogUtils.debug("RewardScoreHomeView", "requestTaskConfigComplete")
            requestTaskStatus = false
        })
    }

    private fun bindBonus(bonus: BonusComplete?) {
        // A null bonus, or max equal to "1", hides the whole view and leaves the previously stored
        // bonusComplete unchanged.
        if (bonus == null || bonus.max == "1") {
            binding.root.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
        }
        this.bonusComplete = bonus
        // The withdraw text and bottom layout appear only when next_progress parses to a positive
        // number; for example, "5" shows them and "0" hides them.
        if (LoginTypeHelper.parseInt(bonus.next_progress) > 0) {
            // The withdraw text is an empty first line followed by next_progress on a second line
            // at 10sp.
            binding.withdrawText.text = SpannableBuilder().apply {
                appendText("")
                newLine()
                appendSpan(SpanAppender("${bonusComplete?.next_progress.toString()}").textSize(DensityUtils.sp2px(10)))
            }
            binding.nextScoreText.text = "${bonusComplete?.next_score.toString()}"
            binding.rewardBottomLayout.visibility = View.VISIBLE
            binding.withdrawText.visibility = View.VISIBLE
        } else {
            binding.withdrawText.visibility = View.GONE
            binding.rewardBottomLayout.visibility = View.GONE
        }
    }

    internal fun requestRewardIfIdle() {
        // compareAndSet lets only the first caller through; later calls return until doFinally
        // releases the lock.
        if (!requestRunning.compareAndSet(false, true)) return
        // The countdown is started before the claim request is sent, so both run at the same time.
        startRewardTimer()
        requestBonusData()
    }

    /**
     * Sends the claim request (argument "0"). The subscription is added to subscribeDisposable
     * when it starts, and doFinally releases the lock after success, error or disposal.
     */
    private fun requestBonusData() {
        ApiService.getInstance()
            .getBonusComplete("0")
            .doOnSubscribe { disposable ->
                addDisposable(disposable)
            }
            .doFinally {
                releaseRequestLock()
            }
            .subscribe(object : BlockingBaseObserver<Any>() {
                override fun onNext(o: Any) {
                    // The cast assumes the emitted value is a BaseResponseModel carrying a
                    // BonusComplete.
                    handleResponse(o as BaseResponseModel<BonusComplete>)
                }

                fun handleResponse(response: BaseResponseModel<BonusComplete>) {
                    // A present video_ad opens the reward dialog first; bindBonus still runs
                    // afterwards and may hide the view.
                    if (response.items?.video_ad != null) {
                        openVideoDialog(response.items?.video_ad)
                    }
                    bindBonus(response.items)
                }

                // Errors are only logged; the request lock is still released by doFinally.
                override fun onError(e: Throwable) {
                    LogUtils.error("RewardViewHelper", "on error :: ${e.message}")
                }
            })
    }

    private fun addDisposable(disposable: Disposable) {
        subscribeDisposable.add(disposable)
    }

    private fun releaseRequestLock() {
        requestRunning.set(false)
    }


    private fun openVideoDialog(adValue: BonusComplete.VideoAd?) {
        // Nothing is shown if the ad is null or no activity is tracked.
        val videoAd = adValue ?: return
        val activity = ActivityTracker.currentActivity() ?: return
        RewardDialog.show(activity, videoAd)
    }

    internal fun showRewardDialog() {
        // Confirming the login tips dialog leads to requestRewardIfIdle through
        // onRewardDialogConfirm; with no tracked activity, nothing is shown.
        val activity = this.activityReference ?: return
        LoginTipsDialog.show(activity, false, { onRewardDialogConfirm() }, null, "", "")
    }

    private fun onRewardDialogConfirm() {
        requestRewardIfIdle()
    }

    fun pauseRewardTimer() {
        pauseRewardProgress()
    }

    fun resumeRewardTimer() {
        startRewardTimer()
    }


    /**
     * 生成积分倒计时计时器（重置即创建一个新的计时器）
     */
    private fun createRewardTimer(): RewardCountDownTimer {
        // The length is chosen by login state at creation time: 3000 ms when logged out, otherwise
        // rewardTimeMillis.
        val totalTimeMillis = if (!MyApp.isLogin()) {
            3 * 1000L
        } else {
            rewardTimeMillis
        }

        // The start point is the stored fraction times the total; for example, 0.4 × 30000 gives a
        // timer at 12000 of 30000 ms, and the bar's max and progress are set to match.
        val timer = RewardCountDownTimer((rewardTimePercent * totalTimeMillis).toLong(), totalTimeMillis)
        binding.progressReward.max = timer.totalTime().toInt()
        binding.progressReward.progress = timer.currentTime().toInt()

        timer.setOnTickListener { current, total ->
            onTimerTick(current, total)
        }

        timer.setOnFinishListener {
            onTimerFinish()
        }
        logProgressState("generateRewardAnimator")
        return timer
    }

    private fun onTimerTick(current: Long, total: Long) {
        binding.progressReward.progress = current.toInt()
    }

    private fun onTimerFinish() {
        // Resetting the stored fraction to 0 makes the next timer built from it start at the
        // beginning.
        rewardTimePercent = 0f
        onProgressComplete()
    }


    private fun onProgressComplete() {
        logProgressState("complete")
        // post runs the listener on a later main-thread message rather than inside the timer's
        // finish callback.
        post {
            notifyProgressComplete()
        }
    }

    private fun notifyProgressComplete() {
        mListener.onProgressFinish()
    }

    private fun restartRewardTimer() {
        // The old timer is cancelled before it is replaced so that two timers never drive the same
        // bar.
        countDownTimer?.cancel()
        countDownTimer = createRewardTimer()
        // Re-applies the stored fraction to the new timer, using the current rewardTimeMillis.
        updateProgress(rewardTimePercent, rewardTimeMillis)
    }


    private fun updateProgress(percent: Float, timeMillis: Long) {
        // A timeMillis that is nonzero and different becomes the new full length; 0 keeps the
        // current one. Without a timer, nothing further happens.
        if (timeMillis != rewardTimeMillis && timeMillis != 0L) {
            rewardTimeMillis = timeMillis
        }
        val timer = countDownTimer ?: return

        val progressBar = binding.progressReward

        logProgressState("updateProgressBefore($percent,$timeMillis)")

        val total = if (!MyApp.isLogin()) {
            3 * 1000L
        } else {
            rewardTimeMillis
        }
        // Progress is the total times the fraction; for example, 30000 × 0.4 = 12000 ms is set on
        // both the timer and the bar.
        val progress = total * percent

        timer.setTotalTime(total)
        timer.setCurrentTime(progress.toLong())
        progressBar.max = timer.totalTime().toInt()
        progressBar.progress = timer.currentTime().toInt()

        // Stores progress divided by total back, which gives the same fraction; for example, 12000
        // / 30000 = 0.4.
        rewardTimePercent = progress / total
        logProgressState("updateProgressAfter($percent,$timeMillis)")

    }

    private fun startRewardTimer() {
        countDownTimer?.start()
        logProgressState("start")
    }

    /**
     * 暂停积分进度
     */
    private fun pauseRewardProgress() {
        // Only a running timer is paused: the elapsed fraction is saved first, for example 12000 /
        // 30000 = 0.4, and the timer is then cancelled. The pause is logged in every case.
        countDownTimer?.let {
            if (!it.isRunning()) return@let

            val progress = it.currentTime() / it.totalTime().toFloat()
            rewardTimePercent = progress

            it.cancel()
        }
        logProgressState("pause")
    }

    private fun logProgressState(message: String) {
        val progress = binding.progressReward.progress
        val max = binding.progressReward.max
        // The hex hash code tells apart log lines from separate view instances.
        val name = this.hashCode().toString(16)
        LogUtils.debug("RewardScoreHomeView($name)", "$message -> progress: $progress; progressMax: $max; ")
    }
}
