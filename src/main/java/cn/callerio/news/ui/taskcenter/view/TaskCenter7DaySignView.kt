/*
 * Shows the newcomer or returning-user seven-day sign strip, a pulsing sign button and a list of
 * red-packet tasks, all filled in by bindSignInfo. Taps on a day, on the button or on the task
 * list's sign-reward item are handed to onSignRedPackClickListener or onSignTaskClickListener;
 * this view never signs by itself. initialView wires focus and visibility callbacks into hasFocus
 * and isShown. Those flags, together with hasSignDays and isTodaySigned from binding, decide when
 * the sign guide appears. While attached, video-ad-finish events request a reward for the bound
 * video withdraw, animate its progress, and may then request a withdraw.
 */
package cn.callerio.news.ui.taskcenter.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.MyApp
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.utils.DelayUtils
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ThreadUtils2
import cn.callerio.news.callback.ItemClickCallback
import cn.callerio.news.databinding.LayoutTaskcenter7daySignBinding
import cn.callerio.news.extensions.AttachLifecycleObserver
import cn.callerio.news.extensions.AttachStateListener
import cn.callerio.news.extensions.AttachedLifecycleView
import cn.callerio.news.extensions.DpUtils
import cn.callerio.news.extensions.FocusCallbackHolder
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.Sign
import cn.callerio.news.model.WithDrawRedPacketResult
import cn.callerio.news.model.event.TaskCenterRefreshSignEvent
import cn.callerio.news.model.event.TaskCenterVideoAdFinishEvent
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignDialogData
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.model.taskcenter.VideoWithdraw
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.taskcenter.adapter.TaskCenter7DaySignAdapter
import cn.callerio.news.ui.taskcenter.adapter.TaskCenterNewcomerItemAdapterV3
import cn.callerio.news.ui.taskcenter.dialog.RedPacketSignTomorrowDialog
import cn.callerio.news.ui.newtask.dialog.WithdrawSuccessDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.BreatheInterpolator
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.view.guide.GuideView
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.BlockingBaseObserver

/**
 * 7日签到
 */
class TaskCenter7DaySignView(
    context: Context,
    val recyclerView: RecyclerView
) : FrameLayout(context, null, 0) {

    /**
     * The first access inflates the layout and attaches it to this FrameLayout, so the layout's
     * views only exist once binding has been touched.
     */
    private val binding by lazy {
        LayoutTaskcenter7daySignBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 签到引导页
    private var signGuide: GuideView? = null

    // 签到区域是否展示
    private var isShown = false
    // 签到区域是否获取焦点
    private var hasFocus = false

    /**
     * The cast throws if the view was built with a Context that is not an Activity.
     */
    private val activity by lazy {
        context as Activity
    }

    /**
     * 初始化视图
     */
    fun initialView() {
        // 创建焦点处理类
        val callbackHolder = FocusCallbackHolder().apply {
            // hasFocus follows the isShown argument here, and the guide is checked only when the
            // view is shown and still has a parent.
            doOnStateChanged { isFocusContext, isShown ->
                this@TaskCenter7DaySignView.hasFocus = isShown
                if (isShown && parent != null) {
                    checkShowSignGuide(activity)
                }
            }
            // The check runs 500 ms later and reads hasFocus again at that point, so losing focus
            // within that window cancels the guide.
            doOnWindowFocusChanged { isShow, focused ->
                this@TaskCenter7DaySignView.hasFocus = focused
                this@TaskCenter7DaySignView.isShown = isShow
                if (focused && isShow && parent != null) {
                    postDelayed({ checkShowSignGuide(activity) }, 500)
                }
            }
        }
        // When already attached, the observer and the helper child view are installed now;
        // otherwise AttachStateListener receives the holder and is left to act once the view is
        // attached.
        if (ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(
                    AttachLifecycleObserver(
                        lifecycleOwner,
                        callbackHolder,
                        this
                    )
                )
                addView(
                    AttachedLifecycleView(
                        lifecycleOwner,
                        callbackHolder,
                        context
                    )
                )
            }
        } else {
            addOnAttachStateChangeListener(
                AttachStateListener(
                    this,
                    this,
                    this,
                    callbackHolder
                )
            )
        }

    }

    /**
     * 检查是否展示新人签到引导
     */
    private fun checkShowSignGuide(activity: Activity) {
        // hasSignDays is false when the bound list is empty, so an unbound or hidden strip never
        // shows a guide.
        if (!hasSignDays || !hasFocus) {
            LogUtils.d(TAG, "不在展示状态 无需展示签到引导")
            return
        }
        if (isTodaySigned) {
            LogUtils.d(TAG, "今日已签到 无需展示签到引导")
            return
        }
        // The post runs a frame later, and showSignGuide re-checks hasFocus because focus may have
        // been lost before then.
        post {
            showSignGuide(activity)
        }
    }

    /**
     * 展示签到引导
     */
    private fun showSignGuide(activity: Activity) {
        if (!hasFocus) {
            LogUtils.d(TAG, "当前界面失去焦点 跳过本次签到引导")
            return
        }
        // The helper returns null when no guide should show; the lambda hides the head image
        // whenever the helper invokes it.
        val guide = TaskCenterHelper.createSignGuide(activity, binding.rewardContainerTipsArea) {
            dismissTaskHead()
        } ?: run {
            LogUtils.d(TAG, "通过检测 无需展示签到引导")
            return
        }
        LogUtils.d(TAG, "scrollToPosition: 0")
        // The outer list jumps to its first position before the guide is shown.
        recyclerView.scrollToPosition(0)
        signGuide = guide.show()
    }

    /**
     * 隐藏头部任务
     */
    private fun dismissTaskHead() {
        // The task runs at once, then any pending scheduled copy is removed so it does not run a
        // second time.
        taskHeadDismissTask.run()
        DelayUtils.removeCallbacks(taskHeadDismissTask)
    }

    // 隐藏头部任务
    private fun dismissTaskHeadIfNotLoggedIn() {
        // The head image is hidden when the helper asks for it or when no user is logged in.
        if (TaskCenterHelper.shouldHideTaskHead() || !UserUtil.isLogin()) {
            dismissTaskHead()
        }
    }

    /**
     * A single Runnable instance lets removeCallbacks find it by identity.
     */
    private val taskHeadDismissTask by lazy {
        Runnable {
            headAnimator?.cancel()
            binding.ivHead.visibility = View.GONE
        }
    }

    private val signAdapter by lazy {
        TaskCenter7DaySignAdapter(context).apply {
            // A logged-out user only gets the login prompt, and no click is tracked. Every other
            // click branches on the day's offsetDay, which bindSignInfo sets relative to today.
            setOnItemClickListener { _, _, position ->
                // 未登录的
                if (!UserUtil.isLogin()) {
                    UserUtil.checkIsLogin {

                    }
                    return@setOnItemClickListener
                }
                val sign = getItem(position)
                var isDoubleReward = 0
                if (sign.isToday()) {
                    if (sign.isSigned()) {
                        // A signed day that still allows a double reward posts dialog data instead
                        // of a toast, and marks the tracked value as 1.
                        if (sign.isDoubleReward()) {
                            TaskCenterHelper.getSignDialogData().value = TaskCenterSignDialogData(true)
                            isDoubleReward = 1
                        } else {
                            ToastUtils.showToast("您已领取此红包")
                        }
                    } else {
                        // An unsigned today is flagged as handled and forwarded; the listener
                        // performs the actual sign.
                        TaskCenterHelper.setSignHandled(true)
                        onSignRedPackClickListener?.onCallBack(sign)
                    }
                } else {
                    if (!sign.isSigned()) {
                        when {
                            // A negative offset is an earlier day that was never signed, so it
                            // counts as expired.
                            sign.offsetDay < 0 -> {
                                ToastUtils.showToast("当前红包已过期，试试别的任务吧")
                            }
                            // Offset 1 is tomorrow. If alert is null, "1.0" is shown as the
                            // amount.
                            sign.offsetDay == 1 -> {
                                RedPacketSignTomorrowDialog.showTomorrowDialog(
                                    context,
                                    sign.red_packet,
                                    sign.alert?.money ?: "1.0",
                                    dayIndex = "${position + 1}",
                                    normalNewUser = sign.is_max()
                                )
                            }
                            else -> {
                                // Later days get a day-numbered title. For example, position 3
                                // yields "第4天签到 可领并提现".
                                RedPacketSignTomorrowDialog.showTomorrowDialog(
                                    context,
                                    sign.red_packet,
                                    sign.alert?.money ?: "1.0",
                                    title = "第${position + 1}天签到 可领并提现",
                                    dayString = "第${position + 1}天可领",
                                    "${position + 1}",
                                    sign.is_max()
                                )
                            }
                        }
                    } else {
                        ToastUtils.showToast("您已领取此红包")
                    }
                }
                // The tracked value is "1" only in the signed double-reward branch and "0" in
                // every other case.
                SensorsTracker.trackClick("task_page", "task_sign_in_red", "签到红包", isDoubleReward.toString())
            }
        }
    }

    /**
     * 绑定签到信息
     */
    fun bindSignInfo(item: TaskCenterSignInfo) {
        // A null user or null flag falls back to the newcomer title.
        val newComer = item.user?.is_back_user()
        binding.tvSignTitle.text = if (newComer != null && newComer == 1) {
            "回归专享签到"
        } else {
            "新人专享签到"
        }
        binding.rvSign.adapter = signAdapter
        // When isRedpackSign is false the strip is emptied and hidden, and hasSignDays becomes
        // false, which blocks the guide.
        signAdapter.setList(if (item.isRedpackSign()) item.sign else emptyList())
        hasSignDays = signAdapter.itemCount != 0
        binding.layoutSignContainer.visibility = if (signAdapter.itemCount == 0) View.GONE else View.VISIBLE
        val sign = item.sign

        // idx is the index of today's day. It is -1 when no day matches, and 0 when sign is null.
        val idx = sign?.indexOfFirst { it.isToday() } ?: 0
        val layoutManager = binding.rvSign.layoutManager as LinearLayoutManager
        // Today's cell is placed 30 dp from the start of the strip.
        layoutManager.scrollToPositionWithOffset(idx, DensityUtils.dp2px(30))

        // Offsets are written to the Sign objects even when the adapter received an empty list.
        // With today at index 2 of seven days, the offsets become -2, -1, 0, 1, 2, 3, 4.
        sign?.forEachIndexed { index, signInfo ->
            signInfo.offsetDay = index - idx
        }
        val upcomingSign = sign?.getOrNull(idx)
        // If no day is today, getOrNull returns null and the day counts as unsigned.
        isTodaySigned = upcomingSign?.isSigned() == true
        val todaySign = upcomingSign
        curSignDay = todaySign
        // The adapter's click handler reads this flag later through isDoubleReward().
        todaySign?.setDoubleReward(item.isCanDoDoubleTask())
        // The listener captures this bind's todaySign; the next bind replaces the listener.
        binding.llayoutBtn.setOnClickListener {
            SensorsTracker.trackClick("task_page", "task_sign_in_button", "签到领现金")
            if (todaySign != null && !todaySign.isSigned()) {
                TaskCenterHelper.setSignHandled(true)
                onSignRedPackClickListener?.onCallBack(todaySign)
            }
        }
        // The previous infinite animator is cancelled first, so repeated binds never stack pulses.
        btnBreatheAnimator?.cancel()
        if (!isTodaySigned && MyApp.isLogin()) {
            binding.llayoutBtn.visibility = View.VISIBLE
            // A cancelled animator leaves the scale where it stopped, so the scale is reset to 1
            // before a new pulse begins.
            binding.llayoutBtn.animate().scaleY(1f).scaleX(1f).start()
            // One 1500 ms cycle scales from 1 up to 1.15 and back, repeating forever with the
            // breathe interpolator.
            val set = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f, 1f)
            val set2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f, 1f)

            btnBreatheAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.llayoutBtn, set, set2).apply {
                duration = 1500L
                repeatCount = ObjectAnimator.INFINITE
                interpolator = BreatheInterpolator()
                start()
            }
        } else {
            binding.llayoutBtn.visibility = View.GONE

            // A signed day marks the sign as handled only for a logged-in user; a logged-out user
            // just loses the button.
            if (MyApp.isLogin()) {
                TaskCenterHelper.setSignHandled(true)
            }
        }

        if (item.red_packet_task.isNotEmpty()) {
            binding.llTaskContainer.visibility = View.VISIBLE
            // With showAward true, every task is returned, with shown-status tasks first, so the
            // expand button stays hidden.
            val dataList = selectTaskItems(item.red_packet_task, true)
            binding.btnTaskExpand.visibility = View.GONE
            newcomerAdapter.setList(dataList)
            // The 12 dp margin is kept only when the task count does not exceed the fold count.
            binding.rvTask.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // 任务数不超过折叠数时保留底部间距
                bottomMargin =
                    if (item.red_packet_task.size > TaskCenterHelper.getTaskFoldCount()) 0 else DpUtils.dp2px(
                        12
                    )
            }
        } else {
            newcomerAdapter.setList(null)
            binding.llTaskContainer.visibility = View.GONE
        }
        // SS 上报
        reportSignRedIconExposure()
        // The guide check runs after this bind has updated hasSignDays and isTodaySigned.
        checkShowSignGuide(activity)
        dismissTaskHeadIfNotLoggedIn()
        // The stored withdraw is used by the video-ad event subscription; its panel stays hidden
        // until a reward response arrives.
        videoWithdraw = item.video_withdraw
        binding.videoWithdrawConstraint.visibility = View.GONE
    }

    private var headAnimator: ValueAnimator? = null

    /**
     * Created on first access and set on rvTask at that moment. An unclaimed sign-reward task
     * reuses the button's click path, which forwards only while today is unsigned.
     */
    private val newcomerAdapter by lazy {
        TaskCenterNewcomerItemAdapterV3(activity) {
            if (it is TaskCenterItemInfo && it.action == "new_task_sign_reward" && it.status == 0) {
                binding.llayoutBtn.performClick()
            } else {
                onSignTaskClickListener?.onCallBack(it)
            }
        }.also {
            binding.rvTask.adapter = it
        }
    }

    /**
     * Set by each bind and read by the guide checks.
     */
    private var isTodaySigned = false
    private var btnBreatheAnimator: ValueAnimator? = null
    private var curSignDay: Sign? = null
    private var luckyClickListener: LuckyClickListener? = null
    private var signClickListener: OnClickListener? = null
    var onSignRedPackClickListener: ItemClickCallback? = null
    var onSignTaskClickListener: ItemClickCallback? = null
    private var hasSignDays = false

    private var mixedMediaHelper: MobMixedMediaLoaderHelper? = null

    /**
     * 获取视频提现奖励
     */
    private fun requestVideoWithdrawReward(s: String, videoWithdraw: VideoWithdraw) {
        // On success a refresh event is posted, and the progress animates with ratio defaulting to
        // 0 and is_withdraw defaulting to false.
        val observable = ApiService.getInstance().videoWithdrawReward(s).compose(RxSchedulers.io_main())
        observable.subscribeResponse(onSuccess = {
            EventBus.getInstance().post(TaskCenterRefreshSignEvent())
            val isWithdraw = it.items.is_withdraw() ?: false
            videoWithdrawProgressAnim(isWithdraw, it.items.ratio ?: 0f, videoWithdraw)
        })
    }

    /**
     * Listeners are removed before cancel. Otherwise cancel would also call the old listener's
     * onAnimationEnd and start a withdraw.
     */
    private fun videoWithdrawProgressAnim(isWithdraw: Boolean, progress: Float, videoWithdraw: VideoWithdraw) {
        videoWithdrawAnimator?.removeAllListeners()
        videoWithdrawAnimator?.cancel()
        binding.videoWithdrawConstraint.visibility = View.VISIBLE
        binding.videoWithdrawProgress.setProgress(0f)
        LogUtils.e(TAG, "videoWithdrawProgressAnim progress: $progress")
        videoWithdrawAnimator = ValueAnimator.ofFloat(0f, 1f).also { animator ->
            animator.addUpdateListener {
                // The ratio is treated as a percentage scaled by the animated fraction. For
                // example, a ratio of 60 halfway through gives 0.3.
                binding.videoWithdrawProgress.setProgress(animator.animatedFraction * progress / 100f)
                LogUtils.e(
                    TAG,
                    "videoWithdrawProgressAnim - ${animator.animatedFraction} |  ${animator.animatedFraction * progress}"
                )
            }
            animator.addListener(WithdrawAnimatorListener(isWithdraw, this, videoWithdraw))
            animator.duration = 2000L
            // The bar waits 500 ms and then fills over 2000 ms.
            animator.startDelay = 500L
            animator.start()
        }
    }

    /**
     * The listener holds the view explicitly. It requests the withdraw 500 ms after the animation
     * ends, and only if the reward reported is_withdraw.
     */
    private class WithdrawAnimatorListener(
        private val isWithdraw: Boolean,
        private val view: TaskCenter7DaySignView,
        private val withdraw: VideoWithdraw
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
            if (isWithdraw) {
                ThreadUtils2.postDelayed(500L) {
                    view.requestWithdraw(withdraw)
                }
            }
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationRepeat(p0: Animator) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each reward video watched while a video withdraw is offered counts toward it.
        videoAdFinishDisposable = EventBus.getInstance().subscribe(TaskCenterVideoAdFinishEvent::class.java) { event ->
            videoWithdraw?.let { requestVideoWithdrawReward(JsonUtils.toJson(event.getYouthMediaExtra()), it) }
        }
    }

    /**
     * Disposing here pairs with the subscription made on attach, so detaching and re-attaching
     * does not add a second subscriber.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoAdFinishDisposable?.dispose()
    }

    private var videoWithdraw: VideoWithdraw? = null
    private var videoAdFinishDisposable: Disposable? = null

    private var isWithdrawEnabled = false

    private var videoWithdrawAnimator: ValueAnimator? = null

    /**
     * 请求提现
     */
    private fun requestWithdraw(withdraw: VideoWithdraw) {
        // Errors surface as a toast of the exception message. A successful result shows the
        // success dialog, and closing that dialog posts a refresh event.
        ApiService.getInstance().withdrawRedPacket(
            withdraw.score,
            withdraw.type, "", 2, 0
        )
            .subscribe(object : BlockingBaseObserver<BaseResponseModel<WithDrawRedPacketResult>>() {
                override fun onError(e: Throwable) {
                    ToastUtils.showToast(e.message)
                }

                override fun onNext(model: BaseResponseModel<WithDrawRedPacketResult>) {
                    if (model.success) {
                        val dialog = WithdrawSuccessDialog(
                            activity,
                            model.items
                        )
                        dialog.setOnDismissListener {
                            isWithdrawEnabled = false
                            EventBus.getInstance().post(TaskCenterRefreshSignEvent())
                        }
                        dialog.show()
                    } else {
                        ToastUtils.showToast(model.message)
                    }
                }
            })
    }

    /**
     * Returns the shown-status tasks, topped up to at least two from the hidden ones. For example,
     * with five tasks and one shown, the first hidden task is moved up and the other three follow
     * when showAward is true.
     */
    private fun selectTaskItems(
        list: ArrayList<TaskCenterItemInfo>,
        showAward: Boolean
    ): List<TaskCenterItemInfo> {
        val showList: MutableList<TaskCenterItemInfo> = arrayListOf()
        val hideList: MutableList<TaskCenterItemInfo> = arrayListOf()
        list.forEach {
            if (it.isShowStatus()) {
                showList.add(it)
            } else {
                hideList.add(it)
            }
        }

        // 展示的任务不足两项时用其余任务补齐
        val count = 2 - showList.size
        if (count > 0) {
            hideList.take(count).apply {
                showList.addAll(this)
                // removeAll drops every hidden item equal to a taken one, so equal duplicates are
                // not appended twice.
                hideList.removeAll(this)
            }
        }
        // 其余任务追加在后面
        if (showAward) {
            showList.addAll(hideList)
        }
        return showList
    }

    /** Today's day of the last bound sign info. */
    fun getCurSignDay(): Sign? = curSignDay

    fun setOnLuckyClickListener(listener: LuckyClickListener) {
        luckyClickListener = listener
    }

    fun setOnSignClickListener(listener: OnClickListener) {
        signClickListener = listener
    }

    /**
     * The exposure is reported on every bind, not once per display.
     */
    private fun reportSignRedIconExposure() {
        SensorsTracker.trackExposure("task_page", "task_page_new_sign_red_icon", "天天签到领红包")
    }

    companion object {
        private const val TAG = "TaskCenter7DaySignView"
    }
}
