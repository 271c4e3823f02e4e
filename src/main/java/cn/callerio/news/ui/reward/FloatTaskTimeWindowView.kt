/*
 * Shows a floating widget that runs a timed progress bar and reports elapsed usage time to the
 * server after each full run; the server's reply may open a reward dialog. The look comes from the
 * task config request: bindTaskState counts the statuses in the task list and picks one of four
 * states (login, start, afoot or finish). That state is kept in currentStatus, which also decides
 * what a tap does and whether timing may run. updateView puts binding off until the view is
 * attached, and onAttachedToWindow then runs it. Each report refreshes the config, so timing,
 * reporting and redrawing form a loop driven from onAnimationEnd.
 */
package cn.callerio.news.ui.reward

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.databinding.ViewFloatTaskTimeWindowBinding
import cn.callerio.news.extensions.DpUtils
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.RequestHelper
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.ui.reward.dialog.RewardDialog
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.window.impl.FloatWindowContainer

import com.blankj.utilcode.util.ActivityUtils

class FloatTaskTimeWindowView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defAttrStyle: Int = 0) : FrameLayout(context, attributeSet, defAttrStyle) {

    private val className = javaClass.simpleName
    private var taskInfo: TaskCenterItemInfo? = null
    /**
     * Guard so only one usage report is in flight; the request's final callback clears it.
     */
    private var isRequestReportUseTime = false
    /**
     * True makes every finished run start another one without limit; false stops after MAX_COUNT
     * runs in a row.
     */
    var isContinuousTiming = false
    private val binding: ViewFloatTaskTimeWindowBinding = ViewFloatTaskTimeWindowBinding.inflate(LayoutInflater.from(context), this, true)
    private var isRequestTaskConfig = false
    /**
     * Start value on the 0..10000 progress scale; with progressDuration (milliseconds) it is
     * recomputed by showStartState and showAfootState and read by startAnimation.
     */
    private var progressStart = 0
    private var progressDuration = 0
    private var mAnimation: ValueAnimator? = null
    /**
     * Set by the first completed run; after that bindTaskState shows the afoot state even when
     * every task status is 0.
     */
    private var taskAnimationComplete = false
    /**
     * Non-null while a reward dialog is open, so a later report cannot stack a second dialog.
     */
    private var rewardDialog: RewardDialog? = null
    private val MAX_COUNT = 3


    private var isFirstRequest = true
    internal var fromType = "Listener"
    val statusLogin = "Login"
    val statusStart = "Start"
    val statusAfoot = "Afoot"
    val statusFinish = "Finish"
    /**
     * Gates both onClick and resumeOrStartAnimation; timing never starts in the login or finish
     * state.
     */
    private var currentStatus = statusLogin
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustBackdropLayout() }
    /**
     * Last screen position of the backdrop, so the backdrop is re-pinned only when it has moved;
     * applying layout params requests another layout, and re-pinning on every pass would keep
     * triggering passes.
     */
    private val edges = IntArray(2)

    fun setFirstRequestConfig(firstRequest: Boolean) {
        isFirstRequest = firstRequest
    }

    // Pins the backdrop to the side of the parent the view currently sits on
    private fun adjustBackdropLayout() {
        try {
            val oldX = edges[0]
            val oldY = edges[1]
            binding.backdrop.getLocationOnScreen(edges)
            if (oldX != edges[0] || oldY != edges[1]) {
                // Horizontal centre of this view in parent coordinates; e.g. parent width 1080,
                // left 40, width 200 gives 140 < 540, so the backdrop is pinned to the start with
                // a 12dp margin.
                val left = this@FloatTaskTimeWindowView.left + width / 2
                val parent = parent as ViewGroup
                if (left < parent.width / 2) {
                    val params = binding.backdrop.layoutParams as ConstraintLayout.LayoutParams
                    params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    params.marginStart = DpUtils.dpToPx(12)
                    binding.backdrop.layoutParams = params
                } else {
                    val params = binding.backdrop.layoutParams as ConstraintLayout.LayoutParams
                    params.startToStart = ConstraintLayout.LayoutParams.UNSET
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.marginEnd = DpUtils.dpToPx(12)
                    binding.backdrop.layoutParams = params
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when there is no top activity; in the login state it starts WeChat login,
     * otherwise it opens the task center.
     */
    private fun onClick(view: View) {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?.let {
            if (currentStatus == statusLogin){
                val loginModel = ZqModel.getLoginModel()
                loginModel.wxLogin()
            }else{
                NavHelper.openTaskCenter(it)
            }
        }

    }


    companion object {
        /**
         * Shared by all instances and sent with both the config request and the usage report.
         */
        private var taskId = 1
        /**
         * Ignores the screen size: x is 0 and y is 120dp below the top of the safe area.
         */
        private fun calculatePosition(screenWidth: Int, screenHeight: Int, safeArea: Rect): FloatWindowContainer.Position {
            val centerX = 0
            val centerY = safeArea.top + DpUtils.dpToPx(120)
            return FloatWindowContainer.Position(centerX, centerY, false)
        }
    }

    init {
        visibility = View.VISIBLE
        clipChildren = false
        clipToPadding = false
        layoutParams = FloatWindowContainer.FloatWindowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DpUtils.dpToPx(88), FloatTaskTimeWindowView.Companion::calculatePosition)
        binding.root.setFastClickListener(::onClick)

        // Picks the first look before any config arrives; the start state uses the fallback
        // interval of 5 because taskInfo is still null.
        if (!MyApp.isLogin()){
            currentStatus = statusLogin
            showLoginState()
        }else{
            currentStatus = statusStart
            showStartState()
        }

    }

    /**
     * The layout listener lives only while the view is in a window; a bind that updateView put off
     * while detached runs here.
     */
    override fun onAttachedToWindow() {
        registerLayoutListener()
        super.onAttachedToWindow()
        if (isRequestUpdateView) {
            isRequestUpdateView = false
            bindTaskState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterLayoutListener()
    }


    fun unregisterLayoutListener() {
        val observer = viewTreeObserver
        observer?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    fun registerLayoutListener() {
        val observer = viewTreeObserver
        observer?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }


    /**
     * Redraws from the current taskInfo first, so the view updates even when a request is already
     * in flight and this call returns early.
     */
    fun requestTaskConfig() {
        updateView()
        if (isRequestTaskConfig) {
            return
        }
        isRequestTaskConfig = true
        RequestHelper.request(ApiService.getInstance().requestTaskConfig(taskId), null, {
            isRequestTaskConfig = false
            if (it.items != null) {
                binding.root.visibility = View.VISIBLE
                setFirstRequestConfig(false)
                // The whole widget is shown only while the config has items, and hidden when it
                // has none.
                taskInfo = it.items as TaskCenterItemInfo
                updateView()
            } else {
                binding.root.visibility = View.GONE
            }
        }, null, {
            LogUtils.debug(className, "requestTaskConfigComplete")
            isRequestTaskConfig = false
        })
    }



    /**
     * Sends the interval just timed (taskCheckInterval, or 5 with no config); on success it runs
     * the callback, refreshes the config and may open a reward dialog.
     */
    fun reportUseTime(callback: (() -> Unit)? = null) {

        LogUtils.debug(className, "reportUseTime ")
        if (isRequestReportUseTime) return
        isRequestReportUseTime = true
        val duration = taskInfo?.taskCheckInterval ?: 5
        RequestHelper.request(ApiService.getInstance().reportUseTime(duration, taskId), null, {
            callback?.invoke()
            requestTaskConfig()
            val topActivity = ActivityUtils.getTopActivity()
            val video_ad = it.items.video_ad
            // Opens a dialog only with a video ad, an activity to host it and no dialog already
            // open; dismissing it clears the field.
            if (video_ad != null && topActivity != null && rewardDialog == null) {
                rewardDialog = RewardDialog.create(topActivity, video_ad)
                rewardDialog?.setOnDismissListener {
                    rewardDialog = null
                }
            }

        }, null, {
            isRequestReportUseTime = false
        })
    }

    /**
     * Set when updateView is called while detached; onAttachedToWindow checks it and then clears
     * it.
     */
    private var isRequestUpdateView = false
    fun updateView(isAnimation: Boolean = false) {
        if (!isAttachedToWindow){
            isRequestUpdateView = true
            return
        }
        bindTaskState(isAnimation)
    }


     fun bindCloseButton() {
        // Rebound on every bindTaskState; each call replaces the previous listener. A close adds
        // one to a stored close count and removes the window through RewardFloatWindowManager.
        binding.close.setFastClickListener { v: View? ->
            val closeCount = YouthSpUtils.readerFloatWindowCloseCount
            closeCount.set(closeCount.get() + 1)
            RewardFloatWindowManager.removeWithdrawWindow()
        }
    }

    /**
     * Login always wins. With an empty or missing task list the current look is left as it is;
     * otherwise the statuses decide the state.
     */
    fun bindTaskState(isAnimation: Boolean = false) {
        bindCloseButton()
        if (!MyApp.isLogin()){
            currentStatus = statusLogin
            showLoginState()
            return
        }

        if (taskInfo?.list.isNullOrEmpty()){
            return
        }
        visibility = View.VISIBLE
        var finishNum = 0
        var runningNum = 0
        taskInfo?.list?.let { listDTO ->
            for (dto in listDTO) {
                // Status 1 counts as running and any nonzero status counts toward finishNum; e.g.
                // [1, 0, 2] gives running 1 and finished 2 of 3, so afoot, while [1, 2] gives 2 of
                // 2, so finish.
                if (dto.status == 1) {
                    runningNum++
                }
                if (dto.status != 0) {
                    finishNum++
                }
            }
            when {
                finishNum == listDTO.size -> {
                    currentStatus = statusFinish
                    showFinishState()
                }
                taskAnimationComplete || runningNum > 0 || finishNum > 0 -> {
                    currentStatus = statusAfoot
                    showAfootState(isAnimation)
                }
                else -> {
                    currentStatus = statusStart
                    showStartState()
                }
            }
        }
    }

    private fun showLoginState() {
        binding.progressView.visibility = View.GONE
        binding.animationView.setImageAssetsFolder("float/read_time/shake/images")
        binding.animationView.setAnimation("float/read_time/shake/data.json")
        binding.animationView.playAnimation()
        binding.animationView.visibility = View.VISIBLE
        binding.hintText.visibility = View.GONE
        binding.actionButton.setText("登录领取")
    }

    private fun showStartState() {
        // Stored progress is in seconds of the interval; e.g. interval 5 and stored 2 give a
        // duration of (5-2-1)*1000 = 2000 ms and a start of 2*10000/5 = 4000.
        progressDuration = ((taskInfo?.taskCheckInterval?:5) - YouthSpUtils.listenerTaskStorageProgress.get() - 1) * 1000
        val v = (YouthSpUtils.listenerTaskStorageProgress.get() * 10000f) / (taskInfo?.taskCheckInterval?:5)
        progressStart = v.toInt()
        binding.progressView.setProgress(progressStart)
        binding.progressView.visibility = View.VISIBLE
        binding.animationView.setImageAssetsFolder("float/read_time/fall/images")
        binding.animationView.setAnimation("float/read_time/fall/data.json")
        binding.animationView.progress = 0f
        binding.animationView.pauseAnimation()
        binding.animationView.visibility = View.VISIBLE
        binding.hintText.text = "去赚钱"
        binding.hintText.visibility = View.VISIBLE
        binding.rewardTicker.visibility = View.GONE
        binding.actionButton.text = "换现金"
    }


    private fun showAfootState(isAnimation: Boolean) {
        // Same arithmetic as the start state, but the fallback interval here is 10.
        progressDuration = ((taskInfo?.taskCheckInterval?:10) - YouthSpUtils.listenerTaskStorageProgress.get() - 1) * 1000
        val v = (YouthSpUtils.listenerTaskStorageProgress.get() * 10000f) / (taskInfo?.taskCheckInterval?:10)
        progressStart = v.toInt()
        binding.progressView.setProgress(progressStart)
        binding.progressView.visibility = View.VISIBLE
        // Runs after progressStart and progressDuration are recomputed above, because
        // startAnimation reads both fields.
        if (isAnimation) {
            startAnimation()
        }

        binding.animationView.setImageAssetsFolder("float/read_time/fall/images")
        binding.animationView.setAnimation("float/read_time/fall/data.json")
        binding.animationView.progress = 0f
        binding.animationView.playAnimation()
        binding.animationView.visibility = View.VISIBLE
        // The reward ticker replaces the hint text once the claimed score is above 0.
        if ((taskInfo?.claimedRewardScore?:0) <= 0) {
            binding.hintText.text = "去赚钱"
            binding.hintText.visibility = View.VISIBLE
            binding.rewardTicker.visibility = View.GONE
        } else {
            binding.hintText.visibility = View.GONE
            binding.rewardTicker.text = (taskInfo?.claimedRewardScore?:0).toString()
            binding.rewardTicker.visibility = View.VISIBLE
        }
        binding.actionButton.text = "换现金"
    }

    fun showFinishState() {
        binding.progressView.visibility = View.GONE
        binding.hintText.visibility = View.GONE
        binding.rewardTicker.visibility = View.GONE
        binding.animationView.setImageAssetsFolder("float/read_time/shake/images")
        binding.animationView.setAnimation("float/read_time/shake/data.json")
        binding.animationView.progress = 0f
        binding.animationView.pauseAnimation()
        binding.animationView.visibility = View.VISIBLE
        binding.actionButton.text = "换现金"
    }

    private var loopCount = 1
    private var requestPlayAnimation = false
    /**
     * Resumes a paused run, leaves a running one alone, or starts a new one; loop=true keeps
     * loopCount so chained restarts count toward MAX_COUNT.
     */
    fun resumeOrStartAnimation(loop : Boolean = false) {
        if (!isAttachedToWindow){
            return
        }
        if (currentStatus == statusFinish || currentStatus == statusLogin) return
        requestPlayAnimation = true
        if (mAnimation != null && mAnimation!!.isPaused) {
            mAnimation?.resume()
        } else {
            // A started, unpaused animator is already timing, so nothing is restarted.
            if (mAnimation != null && mAnimation!!.isStarted) return
            if (!loop) loopCount = 1
            startAnimation()
        }
    }

    /** Stops the timing where it is, for [resumeOrStartAnimation] to go on from. */
    fun pauseAnimation() {
        mAnimation?.pause()
    }

    fun startAnimation() {
        if (!isAttachedToWindow) return
        if (mAnimation != null) {
            // Listeners are removed first, because cancel() on a started animator also delivers
            // onAnimationEnd, which would report usage and start another run.
            mAnimation?.removeAllListeners()
            mAnimation?.cancel()
            mAnimation = null
        }
        // Runs from the current start value to full on the 0..10000 scale, so a resumed session
        // times only what is left.
        mAnimation = ValueAnimator.ofInt(progressStart, 10000)
        mAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                if (!taskAnimationComplete) {
                    taskAnimationComplete = true
                }
                // Every completed run reports usage, whether or not timing continues after it.
                reportUseTime()
                if (requestPlayAnimation) {
                    if (isContinuousTiming) {
                        /**
                         * 长时间阅读，循环调用动画和同步请求
                         */
                        resumeOrStartAnimation()
                    }else{
                        /**
                         * 短时间阅读计时，调用三次即可
                         */
                        if (loopCount < MAX_COUNT){
                            // loopCount starts at 1: the ends of runs 1 and 2 restart timing and
                            // the third end stops it, so there are three runs and three reports.
                            loopCount++
                            resumeOrStartAnimation(true)
                        }
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Moves the progress bar on each animation frame.
        mAnimation?.addUpdateListener { animation -> binding.progressView.setProgress(animation.animatedValue as Int) }
        mAnimation?.interpolator = LinearInterpolator()
        // The duration is kept at zero or above; ValueAnimator rejects a negative duration.
        mAnimation?.duration = (progressDuration - 200).coerceAtLeast(0).toLong()
        mAnimation?.start()
    }
}
