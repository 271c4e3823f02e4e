/*
 * Builds a task-center header that shows cash and coin balances, up to two reward bubbles, a
 * rotating strip of withdrawal avatars, and a coins-for-cash exchange button. bindTaskInfo stores
 * the latest TaskCenterTaskInfo, and two later readers use it: the Timer task that reshuffles
 * avatars and showMoneyHandGuide. The Timer is scheduled at most once, guarded by timerStart. It
 * is cancelled when the host lifecycle is destroyed, through an observer registered once the view
 * is attached. Guides are gated by persisted counters in YouthSpUtils, so scheduleGuides should
 * run after bindTaskInfo for the money guide to see a score.
 */
package cn.callerio.news.ui.newtask

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.ext.toSafeInt
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.network.bean.YouthResponse
import cn.callerio.news.basic.utils.DelayUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.databinding.LayoutTaskCenterHeaderNewBinding
import cn.callerio.news.extensions.AttachLifecycleObserver
import cn.callerio.news.extensions.AttachStateListener
import cn.callerio.news.extensions.AttachedLifecycleView
import cn.callerio.news.extensions.CollectionUtils
import cn.callerio.news.extensions.FocusCallbackHolder
import cn.callerio.news.extensions.LifecycleEventObserverExt
import cn.callerio.news.extensions.playUrl
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterTaskInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.ResponseCallback
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.newtask.dialog.ExchangeResultDialog
import cn.callerio.news.ui.newtask.dialog.TaskLoginDialog
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.taskcenter.dialog.DismissResult
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialogParam
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class TaskCenterExtractNewView(context: Context) : ConstraintLayout(context,null,0) {


    /**
     * Inflation attaches the layout's children directly to this view; the first access inside init
     * performs it.
     */
    val binding: LayoutTaskCenterHeaderNewBinding by lazy {
        LayoutTaskCenterHeaderNewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Evaluated lazily on the first navigation or dialog, and throws ClassCastException if the
     * view was built with a context that is not an Activity.
     */
    private val activity: Activity by lazy { context as Activity }
    /**
     * Must stay declared above init, since Kotlin runs property initializers and init blocks in
     * source order and init fills this list.
     */
    private val headAvatars = mutableListOf<ImageView>()

    var handAnimation: ValueAnimator? = null
    /**
     * Set when the avatar Timer is scheduled and again when the lifecycle is destroyed, so
     * bindTaskInfo never schedules on the cancelled Timer, which would throw
     * IllegalStateException.
     */
    var timerStart = false
    private var taskInfo: TaskCenterTaskInfo? = null
    private var stateFlag = false

    init {

        // Runs during construction, before the view can be attached, so bindLifecycle takes its
        // attach-listener branch here.
        bindLifecycle()
        id = R.id.task_center_extract
        binding.tvExtract.setFastClickListener { onExtractClick(it) }
        binding.tvChangeMoney.setFastClickListener { onChangeMoneyClick(it) }

        // The insertion order defines avatar slots 0, 1 and 2, which the Timer task fills by the
        // number of indices picked so far.
        headAvatars.add(binding.newTaskCenterHeadUser1)
        headAvatars.add(binding.newTaskCenterHeadUser2)
        headAvatars.add(binding.newTaskCenterHeadUser3)
    }

    val random = Random()
    val timer = Timer()
    /**
     * Runs on the Timer's background thread every 5000 ms, starting immediately, so each image
     * load is posted back to the UI thread.
     */
    val task = object : TimerTask() {
        override fun run() {
            val set = mutableListOf<Int>()

            // Picks three distinct indices in 0..8; an index past the end of the avatar list
            // loads nothing.
            while (set.size < 3) {
                val index = random.nextInt(9)
                if (!set.contains(index)) {
                    set.add(index)
                    // 头像控件在切换到主线程前取出，保证与本次随机下标对应
                    val imageView = headAvatars[set.size - 1]
                    DelayUtils.runOnUiThread {
                        taskInfo?.withdraw_detail_avatar_list?.getOrNull(index)?.let {
                            ImageLoader.getInstance().loadImage(imageView, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * On lifecycle destroy it cancels the Timer and marks it started, so later binds skip
     * scheduling.
     */
    private val timerReleaser = LifecycleEventObserverExt(onDestroy = {
        timerStart = true
        timer.cancel()
    })

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach because the view-tree lifecycle owner is found through the parent
        // chain, which exists only once the view is attached.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(timerReleaser)
    }

    fun bindTaskInfo(info: TaskCenterTaskInfo?) {
        // Stored before anything else, because the Timer task and showMoneyHandGuide read this
        // field later instead of the argument.
        taskInfo = info
        updateBubbles(info?.bubbleList)
        binding.tvCashBalance.showNumber(info?.cash_balance, true)
        binding.tvScoreBalance.showNumber(info?.score_balance, true)
        if (CollectionUtils.hasItems(info?.withdraw_detail_avatar_list)) {
            // After the first start, later binds return here, so they refresh bubbles and balances
            // but never update the withdrawal title or description.
            if (timerStart) return
            timerStart = true
            binding.withdrawDetailLayout.visibility = View.VISIBLE
            binding.tvWithdrawTitle.text = StringUtils.fromHtmlSafe(info?.withdraw_header_title)
            binding.tvWithdrawDesc.text = StringUtils.fromHtmlSafe(info?.withdraw_header_desc)
            timer.schedule(task, 0, 5000)
        } else {
            binding.withdrawDetailLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * 显示或隐藏气泡
     */
    private fun updateBubbles(list: List<TaskCenterItemInfo?>?) {

        // A bubble is hidden when its slot is missing or null or its status is 2; status -1 shows
        // it at half opacity; other statuses show it fully opaque.
        if (list.isNullOrEmpty() || list[0] == null || list[0]?.status == 2) {
            binding.bubbleView1.visibility = View.GONE
        } else {
            val info = list[0]
            binding.bubbleView1.visibility = View.VISIBLE
            binding.bubbleView1.bind(info)
            if (info?.status == -1) {
                binding.bubbleView1.alpha = 0.5f
            } else {
                binding.bubbleView1.alpha = 1f
            }
            binding.bubbleView1.setOnClickListener{
                onBubble1Click(info,it)
            }
        }

        // The second bubble also needs at least two entries, e.g. a one-item list shows only
        // bubbleView1.
        if (list.isNullOrEmpty() || list.size <= 1 || list[1] == null || list[1]?.status == 2) {
            binding.bubbleView2.visibility = View.GONE
        } else {
            val info = list[1]
            binding.bubbleView2.visibility = View.VISIBLE
            binding.bubbleView2.bind(info)
            if (info?.status == -1) {
                binding.bubbleView2.alpha = 0.5f
            } else {
                binding.bubbleView2.alpha = 1f
            }
            binding.bubbleView2.setOnClickListener{
                onBubble2Click(info,it)
            }
        }
    }

    /**
     * 气泡1点击行为
     * @param info
     * @param view 气泡
     */
    private fun onBubble1Click(info: TaskCenterItemInfo?, view: View) {
        // Status 0 opens the task's destination and status 1 claims its reward; a tap with any
        // other status does nothing.
        if (info?.status == 0) {
            NavHelper.navigate(activity, info)
        } else if (info?.status == 1) {
            requestReward(info.reward_action)
        }
    }

    /**
     * 气泡2点击行为
     * @param info
     * @param view 气泡
     */
    private fun onBubble2Click(info: TaskCenterItemInfo?, view: View) {
        if (info?.status == 0) {
            NavHelper.navigate(activity, info)
        } else if (info?.status == 1) {
            requestReward(info.reward_action)
        }
    }

    /**
     * 领取气泡奖励
     * @param action 奖励接口
     */
    private fun requestReward(action: String?) {
        // Only a success callback is supplied, and showRewardDialog casts the response to
        // YouthResponse, so the dialog depends on the call succeeding with that type.
        ApiService.getInstance().getTaskReward(action).subscribeResponse(
            onSuccess = ResponseCallback<Any> { response -> showRewardDialog(response as YouthResponse<*>) }
        )
    }

    private fun showRewardDialog(response: YouthResponse<*>) {
        val rewardInfo = response.items as HttpDialogRewardInfo?
        // 通知刷新任务奖励
        EventBus.getInstance().post(TaskCenterRewardRefreshEvent())
        if (rewardInfo == null) return
        // The dialog's tracking name is built from dialogType, e.g. a dialogType of "sign" gives
        // "sign_reward_pop".
        TaskCenterDialog.show(
            activity,
            TaskCenterDialogParam(
                "${rewardInfo?.dialogType}_reward_pop",
                "公共奖励弹窗",
                buttonName = "common_reward_btn"
            ),
            rewardInfo
        ) { result -> onRewardDialogDismiss(result) }
    }


    private fun onRewardDialogDismiss(result: DismissResult?) {

    }

    fun dismissGuide() {
        hideGuide()
    }

    private fun onExtractClick(view: View) {
        NavHelper.openWithdrawPage(activity)
        SensorsTracker.trackClick(
            "task_page","task_withdrawal_icon","任务页提现"
        )
        hideGuide()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun onChangeMoneyClick(view: View) {
        // Writing 3 reaches the cap checked in showMoneyHandGuide, so after one tap on this button
        // the hand guide is never shown again.
        YouthSpUtils.NEW_TASK_MONEY_TIP_COUNT.put(3)
        SensorsTracker.trackClick(
            "task_page","task_coin_exchange_for_cash_icon","金币换现金"
        )
        // Logged-out users get either the login dialog or the login check, depending on
        // SplashHelper, and no exchange request is sent.
        if (!MyApp.isLogin()) {
            if (SplashHelper.isLoginDialogEnabled()) {
                TaskLoginDialog.showDialog(activity)
            } else {
                UserUtil.checkIsLogin {
                    onLoginChecked()
                }
            }
            return
        }
        ApiService.getInstance().exchangeScore()
            .subscribe(
                { response ->
                     if (
                         response.success &&
                         response.items != null && response.items.status == 0
                     ) {
                         LogUtils.debug("TaskCenterExtractNewView","response.items:"+response.items.red)

                        val animationUrl =
                            "http://res.app.example/app-res/new_task_exchange_money.json"
                        binding.lottie.playUrl(animationUrl)
                        // The score is parsed with toIntOrNull, so a non-numeric score passes null
                        // to the account update.
                        UserCenterHelper.updateUserAccount(null, response.items.score.toIntOrNull())
                         // 延迟0.6s后显示成功
                        postDelayed({
                            // Balances are updated only after the 600 ms delay, while the
                            // animation plays, and then the dialog is shown in state 1.
                            binding.tvScoreBalance.showNumber(response.items.score, true)
                            binding.tvCashBalance.showNumber(response.items.red, true)
                            ExchangeResultDialog.show(
                                activity,1,response.items
                            )
                        }, 600)
                    }else{
                         ExchangeResultDialog.show(activity,0,response.items)
                     }
                }, { throwable ->
                    Log.e("CheckInDialog", "getNewSignList -->" + throwable.message)
                    // Failures show the throwable's message as a toast and leave the balances
                    // unchanged.
                    YouthToastUtils.showToast(throwable.message)
                }
            )
    }

    private fun onLoginChecked() {
    }

    fun getCoinAccountLayout(): View = binding.coinAccountLayout

    fun scheduleGuides() {
        // Waits 1000 ms when guide tasks exist and otherwise posts with no delay.
        val delay =
                if (CollectionUtils.hasItems(TaskCenterHelper.getGuideTasks())) 1000L else 0L

        postDelayed({
            DelayUtils.postToMain {
                // The withdraw tip runs first and the money hand guide second, each checking its
                // own counter.
                showWithdrawTipGuide()
                showMoneyHandGuide()
            }
        }, delay)
    }


    private fun hideGuide() {
    }

    private fun showWithdrawTipGuide() {
        // The tip is skipped once getTimePass reaches 60 * 1000, i.e. 60 seconds.
        if (MyApp.getTimePass() >= 60 * 1000) {
            LogUtils.debug("TaskCenterExtractNewView","启动超过60秒不再展示")
            return
        }
        // The count is persisted and set to 1 on first display, so this tip shows at most once
        // across launches.
        if (YouthSpUtils.NEW_TASK_WITHDRAW_TIP_COUNT.get() >= 1) {
            LogUtils.debug("TaskCenterExtractNewView","showWithdrawTipGuide 次数限制")
            hideGuide()
            return
        }
        // 保存到sp里
        YouthSpUtils.NEW_TASK_WITHDRAW_TIP_COUNT.put(1)
        LogUtils.debug("TaskCenterExtractNewView","start showWithdrawTipGuide")

        // Showing the tip makes the withdraw button clickable and fully opaque.
        binding.tvExtract.isClickable = true
        binding.tvExtract.alpha=1f
    }


    private fun showMoneyHandGuide() {
        // The cap is 3 displays, persisted across launches; onChangeMoneyClick jumps the count
        // straight to 3.
        if (YouthSpUtils.NEW_TASK_MONEY_TIP_COUNT.get() >= 3) {
            LogUtils.debug("TaskCenterExtractNewView","showMoneyHandGuide 次数限制")
            return
        }
        taskInfo?.apply {
            val score = score_balance?.toSafeInt()
            // The guide needs a non-empty score of at least 100, e.g. "250" increments the count,
            // while "80" or a null taskInfo falls through to the log below.
            if (score_balance?.isEmpty() != true
                    && score != null && score >= 100) {
                val tipCount = YouthSpUtils.NEW_TASK_MONEY_TIP_COUNT
                // The counter is read and written back, so each qualifying call adds one display,
                // up to the cap of 3.
                tipCount.put(tipCount.get() + 1)

                LogUtils.debug("TaskCenterExtractNewView","start showMoneyHandGuide")
                return
            }
        }
        LogUtils.debug("TaskCenterExtractNewView","showMoneyHandGuide ${taskInfo?.score_balance?.toSafeInt()}<100")

    }

    // 跟随所在页面的生命周期与焦点变化更新 stateFlag
    private fun bindLifecycle() {
        val layout = this
        val helper = FocusCallbackHolder()
        // Both lifecycle state changes and window focus changes write the same flag, so whichever
        // callback fires last decides its value.
        helper.doOnStateChanged { _, state -> stateFlag = state }
        helper.doOnWindowFocusChanged { _, focus -> stateFlag = focus }
        // When already attached, the lifecycle observer and a child AttachedLifecycleView are
        // bound at once; otherwise binding waits for the attach listener.
        if (ViewCompat.isAttachedToWindow(layout)) {
            layout.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(
                        AttachLifecycleObserver(
                                lifecycleOwner, helper, layout
                        )
                )
                layout.addView(
                        AttachedLifecycleView(
                                lifecycleOwner, helper, layout.context
                        )
                )
            }
        } else {
            layout.addOnAttachStateChangeListener(
                    AttachStateListener(
                            layout, layout, layout, helper
                    )
            )
        }
    }
}
