/*
 * Shows a floating reward widget that fetches bonus data, decides whether to show itself, and
 * switches its texts between task prompts, in-progress labels and the amount just received.
 * loadData drives the flow: its success callback stores the model in bonusModel, and refreshUi
 * reads that field to fill the prompt, title, status and saved-amount rows. A width animator
 * slides a banner out beside the lottie icon and folds it back after five seconds, and isReversing
 * keeps it from being reversed twice. A global layout listener mirrors the layout toward the
 * parent half the widget sits in and collapses the banner when the icon moves.
 */
package cn.callerio.news.ui.reward.impl

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ActivityUtils
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.callerio.news.MyApp
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.ext.toFloatValue
import cn.callerio.news.basic.utils.ActivityTracker
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.databinding.LayoutWechatWithdrawWindowBinding
import cn.callerio.news.extensions.isEmptyText
import cn.callerio.news.extensions.isNotEmptyText
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.model.IconBonusModel
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.UserWithdrawAccountChangeEvent
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.RequestHelper
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorElementShowParam
import cn.callerio.news.ui.reward.dialog.RewardDialog2
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.window.impl.FloatWindowContainer

/**
 * Inflation, event subscription and the first loadData call all happen in init, so a fetch can
 * start as soon as the view is constructed.
 */
class WechatWithdrawView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle) {

    // Inflated with attachToParent true, so hiding binding.root hides the content while this frame
    // stays in place.
    private val binding =
        LayoutWechatWithdrawWindowBinding.inflate(LayoutInflater.from(context), this, true)

    // Built on first access through backgroundAnimator, and onAttachedToWindow reads it through
    // resetAnimator.
    private val backgroundAnimatorLazy = lazy {
        // The animated value is applied as matchConstraintMaxWidth, so the banner content is
        // clipped to a width that grows from 0 to 300 dp over 500 ms, or shrinks back when
        // reversed.
        ValueAnimator.ofInt(0, DensityUtils.dpToPx(300)).apply {
            duration = 500
            addUpdateListener {
                val width = it.animatedValue as Int
                // At width 0 the group is GONE and takes no space, and any other value, including
                // one mid-reverse, keeps it visible.
                binding.toastContentGroup.visibility =
                    if (width != 0) VISIBLE else GONE
                val layoutParams =
                    binding.toastContentGroup.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintMaxWidth = width
                binding.toastContentGroup.layoutParams = layoutParams
            }
            // A full forward run schedules a reverse five seconds later, and a run ending at
            // fraction 0 drops any reverse still pending.
            addListener(object : Animator.AnimatorListener {
                // Bound to the main looper so hideRunnable runs on the UI thread that owns the
                // animator and views.
                private val handler = Handler(Looper.getMainLooper())
                private val hideRunnable = Runnable {
                    toggleReverse()
                }

                // Clears all queued callbacks first, then reverses only when the banner is open or
                // opening and is not already reversing.
                private fun toggleReverse() {
                    handler.removeCallbacksAndMessages(null)
                    // An idle animator at fraction 0 means the banner is fully closed, so there is
                    // nothing to fold back.
                    if (!backgroundAnimator.isRunning && backgroundAnimator.animatedFraction == 0F) {
                        return
                    }
                    // An idle animator with a nonzero fraction, such as 1 after a full run,
                    // reverses from that point toward 0.
                    if (!backgroundAnimator.isRunning && backgroundAnimator.animatedFraction != 0F) {
                        isReversing = true
                        backgroundAnimator.reverse()
                    } else if (backgroundAnimator.isRunning) {
                        // A forward run in progress is turned around, but a run that is already
                        // reversing is left alone so it is not sent forward again.
                        if (!isReversing) {
                            isReversing = true
                            backgroundAnimator.reverse()
                        }
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // animatedFraction resolves to the ValueAnimator receiver of apply, not to the
                    // listener. A forward run ends at 1 and a reversed run ends at 0, and any
                    // other fraction schedules nothing.
                    when (animatedFraction) {
                        1F -> {
                            // 动画播放完成
                            handler.removeCallbacks(hideRunnable)
                            handler.postDelayed(hideRunnable, 5000)
                        }
                        // Going through the cancel path removes a reverse still queued from the
                        // earlier forward run.
                        0F -> {
                            onAnimationCancel(animation)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    handler.removeCallbacks(hideRunnable)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    // Every read goes through the lazy, so the first read builds the animator and later reads
    // return the same instance.
    private val backgroundAnimator: ValueAnimator
        get() = backgroundAnimatorLazy.value

    // Set true whenever a reverse starts and cleared by playMessageBanner after each forward
    // start.
    private var isReversing: Boolean = false
    // A millisecond timestamp. -1 lets loads through until a max == "1" response stores the
    // current time.
    private var lastShownTime = -1L
    // Holds the items of the last successful response. A failure leaves it as it was, and a
    // response without items sets it to null.
    private var bonusModel: IconBonusModel? = null
    // Set in onStart and cleared on success or error, so overlapping loadData calls return early.
    private var requesting = false
    // A reused buffer for the lottie icon's screen position. updateLayoutPosition compares its old
    // values with the new ones to detect movement.
    private val locationOnScreen = IntArray(2)

    init {
        clipChildren = false
        clipToPadding = false
        // Stays hidden until a response decides to show it.
        binding.root.visibility = GONE
        // The container places the widget at x 0 and 192 dp below the top of the content safe
        // area, whatever width and height it passes in.
        layoutParams = FloatWindowContainer.FloatWindowLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtils.dpToPx(83)
        ) { width, height, contentSafeArea ->
            FloatWindowContainer.Position(
                0,
                contentSafeArea.top + DensityUtils.dpToPx(192),
                false
            )
        }
        // A click is tracked only while left_num is present.
        binding.lottie.setFastClickListener {
            if (isEmptyText(bonusModel?.left_num)) {
                return@setFastClickListener
            }
            SensorElementClickParam(
                "home_page",
                "new_user_wechat_icon_task_window",
                "微信icon任务悬浮窗"
            ).track()
        }
        // A config refresh resets lastShownTime, so the today check in loadData no longer blocks
        // and the data is fetched again.
        EventBus.getInstance().subscribe(ConfigRefreshEvent::class.java) {
            lastShownTime = -1
            loadData("1")
        }
        loadData("1")
    }

    // With init "1" this is the silent load that decides visibility and updates account figures.
    // Any other value shows RewardDialog2 and the received amount before going back to the task
    // prompts.
    fun loadData(
        init: String
    ) {
        // No request is made while the splash shows, while TimeUtils.isToday(lastShownTime) holds, or while
        // another request is in flight.
        if (SplashHelper.isSplashShowing()) {
            return
        }
        if (TimeUtils.isToday(lastShownTime)) {
            return
        }
        if (requesting) {
            return
        }
        // Captured before the request so that onError can restore them, undoing the in-progress
        // labels that onStart may have written.
        var text = binding.titleText.text
        val text1 = binding.statusText.text
        // onStart changes the texts only when a model from an earlier response exists, choosing
        // cash or coin labels by whether red is present.
        RequestHelper.request(
            call = ApiService.getInstance().fetchIconBonus(init),
            onStart = {
                requesting = true
                val model = bonusModel ?: return@request
                binding.titleText.text =
                    if (isNotEmptyText(model.red)) "现金奖励" else "金币奖励"
                binding.statusText.text =
                    if (isNotEmptyText(model.red)) "打款中" else "发放中"
            },
            callback = {
                requesting = false
                bonusModel = it.items
                if (init == "1" && bonusModel == null) {
                    // A silent load with no items hides the widget and skips the account and
                    // tracking steps below.
                    binding.root.visibility = GONE
                    return@request
                }
                val integer = bonusModel?.total_score?.toIntOrNull()
                UserCenterHelper.updateUserAccount(null, integer)
                if (init == "1") {
                    EventBus.getInstance().post(
                        UserWithdrawAccountChangeEvent(
                            bonusModel?.total_red.toFloatValue()
                        )
                    )
                    // max "1" hides the widget and marks today as shown. Any other value,
                    // including null, shows it and plays the banner.
                    if (bonusModel?.max != "1") {
                        SensorElementShowParam(
                            "home_page",
                            "new_user_wechat_icon_task_window",
                            "微信icon任务悬浮窗"
                        ).track()
                        binding.root.visibility = VISIBLE
                        // Posted so the banner starts after the visibility change has gone through
                        // layout.
                        post { playMessageBanner() }
                    } else {
                        lastShownTime = System.currentTimeMillis()
                        binding.root.visibility = GONE
                    }
                    // This checks binding.root's visibility. The tip is shown only when total_red
                    // is present and below 20.
                    if (bonusModel?.total_red != null && bonusModel?.total_red.toFloatValue() < 20F && binding.root.visibility == VISIBLE) {
                        RewardFloatWindowManager.showRedPacketTip(
                            bonusModel?.total_red.toString()
                        )
                    }
                    refreshUi()
                } else {
                    // Reached only when init is not "1". requesting was already set false above,
                    // and this sets it false again 4000 ms later.
                    YouthThreadUtils.runDelayed(
                        { requesting = false },
                        4000
                    )
                }
                if (init == "1") {
                    // The silent load ends here, so the steps below run only for a claim.
                    return@request
                }
                ActivityTracker.currentActivity()?.let { owner ->
                    RewardDialog2.show(owner, bonusModel) {

                    }
                }
                if (bonusModel?.max == "1") {
                    // Recording the time blocks further loads for the rest of the day. The widget
                    // stays up for 3000 ms so the received amount can be read before it hides.
                    lastShownTime = System.currentTimeMillis()
                    binding.root.postDelayed(
                        { binding.root.visibility = GONE },
                        3000
                    )
                } else {
                    // After the received-amount texts below, refreshUi runs 3000 ms later and puts
                    // the task prompts back.
                    binding.root.visibility = VISIBLE
                }
                if (isNotEmptyText(bonusModel?.red)) {
                    // red takes priority over score. For example, red "0.3" gives the title "0.3元"
                    // with the status "已到账".
                    binding.titleText.text = "${bonusModel?.red}元"
                    binding.statusText.text = "已到账"
                } else if (isNotEmptyText(bonusModel?.score)) {
                    binding.titleText.text = SpannableBuilder.build {
                        append("${bonusModel?.score}金币")
                    }
                    binding.statusText.text = "已发放"
                }
                binding.root.postDelayed({ refreshUi() }, 3000)
            },
            onError = {
                requesting = false
                if (bonusModel != null) {
                    // The widget is shown again only if an earlier model exists. Otherwise its
                    // visibility stays as it was.
                    binding.root.visibility = VISIBLE
                }
                binding.titleText.text = text
                binding.statusText.text = text1
            }
        )
    }

    // Rebuilds the prompt, title, status and saved-amount rows from bonusModel. The loadData
    // callback calls it, directly or after 3000 ms.
    private fun refreshUi() {
        // The text is written even when left_num is missing, but the view is hidden in that case.
        binding.lottiePrompt.text = "${bonusModel?.left_num}笔"
        binding.lottiePrompt.visibility =
            if (isNotEmptyText(bonusModel?.left_num)) VISIBLE else GONE

        // Without remaining tasks the title reads "明日继续". Otherwise it reads "阅读1篇" while the
        // reward page is active, or "上滑1次" elsewhere.
        if (isEmptyText(bonusModel?.left_num)) {
            binding.titleText.text = "明日继续"
        } else if (RewardFloatWindowManager.isRewardPageActive()) {
            binding.titleText.text = "阅读1篇"
        } else {
            binding.titleText.text = "上滑1次"
        }

        // The status becomes "得金币" only when next_score is present and next_red is not, and every
        // other case shows "领现金".
        if (isEmptyText(bonusModel?.left_num)) {
            binding.statusText.text = "领现金"
        } else if (isNotEmptyText(bonusModel?.next_red)) {
            binding.statusText.text = "领现金"
        } else if (isNotEmptyText(bonusModel?.next_score)) {
            binding.statusText.text = SpannableBuilder.build {
                append("得金币")
            }
        } else {
            binding.statusText.text = "领现金"
        }
        // The saved-amount row appears only when the parsed total_mini_account is above 0. For
        // example, "1.5" shows "已存1.5元" with the number tinted.
        if (LoginTypeHelper.parseBalance(
                bonusModel?.total_mini_account
            ) > 0F
        ) {
            binding.message.visibility = VISIBLE
            binding.message.setFastClickListener {
                // The click does nothing when ActivityUtils.getTopActivity() returns null. Users who are not logged in
                // get WeChat login instead of the withdraw page.
                val action = ActivityUtils.getTopActivity() ?: return@setFastClickListener
                if (MyApp.isLogin()) {
                    NavHelper.openWithdrawPage(action)
                } else {
                    ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                        override fun onSuccess() {
                        }
                    })
                }
            }
            binding.amountText.text = SpannableBuilder.build {
                append("已存")
                append(bonusModel?.total_mini_account ?: "0") {
                    textStyle(Color.parseColor("#FFFFFF88"))
                }
                append("元")
            }
        } else {
            binding.message.visibility = GONE
        }
    }

    // Runs on every global layout. It compares the widget's horizontal centre with the parent's
    // and mirrors the arrow, the icon anchor, the toast icons and the banner's constraints and
    // padding.
    private fun updateLayoutPosition() {
        val oldX = locationOnScreen[0]
        val oldY = locationOnScreen[1]
        binding.lottie.getLocationOnScreen(locationOnScreen)

        // Example: with the parent 1080 px wide, left 0 and width 200, the centre 100 is below
        // 540, so the widget counts as on the left and the banner opens to the icon's right.
        val isOnLeft = left + width / 2 < (parent as ViewGroup).width / 2
        binding.arrowIcon.rotation = if (isOnLeft) 180F else 0F
        val layoutParams = binding.lottie.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.startToStart = if (isOnLeft) {
            ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            ConstraintLayout.LayoutParams.UNSET
        }
        layoutParams.endToEnd = if (isOnLeft) {
            ConstraintLayout.LayoutParams.UNSET
        } else {
            ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding.lottie.layoutParams = layoutParams
        // 设置箭头图标
        binding.toastLeftIcon.visibility = if (isOnLeft) {
            GONE
        } else {
            VISIBLE
        }
        binding.toastRightIcon.visibility = if (isOnLeft) {
            VISIBLE
        } else {
            GONE
        }
        // On the left the banner starts at the icon's end, and on the right it ends at the icon's
        // start. In both cases the 18 dp padding sits on the side next to the icon.
        if (isOnLeft) {
            binding.toastContentGroup.layoutParams.also { params ->
                (params as ConstraintLayout.LayoutParams).startToEnd = binding.lottie.id
                params.endToStart = ConstraintLayout.LayoutParams.UNSET
                binding.toastContentGroup.layoutParams = params
            }
            binding.toastContentGroup.setPaddingRelative(
                DensityUtils.dpToPx(18), 0, DensityUtils.dpToPx(10), 0
            )
        } else {
            binding.toastContentGroup.layoutParams.also { params ->
                (params as ConstraintLayout.LayoutParams).startToEnd = ConstraintLayout.LayoutParams.UNSET
                params.endToStart = binding.lottie.id
                binding.toastContentGroup.layoutParams = params
            }
            binding.toastContentGroup.setPaddingRelative(
                DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(18), 0
            )
        }
        // When the icon has moved since the last layout, the banner collapses instead of staying
        // open at the old spot. The first call compares against the buffer's initial 0,0.
        if (oldX != locationOnScreen[0] || oldY != locationOnScreen[1]) {
            resetAnimator()
        }
    }

    // Kept in a field so the same instance can be removed in onDetachedFromWindow.
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateLayoutPosition()
    }

    // Collapsing on attach means a reattached view starts with the banner closed.
    override fun onAttachedToWindow() {
        resetAnimator()
        viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimator()
        viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    // cancel stops any run, and setting the play time to 0 drives the update listener to width 0,
    // which hides the banner group.
    private fun resetAnimator() {
        backgroundAnimator.cancel()
        backgroundAnimator.currentPlayTime = 0L
    }

    // Called from the silent load after the widget becomes visible. It writes the call-to-action
    // text and opens the banner from width 0.
    private fun playMessageBanner() {
        // A running animator is ended before the restart below begins again from 0.
        if (backgroundAnimator.isRunning) {
            backgroundAnimator.end()
        }
        binding.bannerText.text = SpannableBuilder.build {
            if (RewardFloatWindowManager.isRewardPageActive()) {
                append("阅读")
                append("1篇") {
                    textStyle(Color.parseColor("#FFFEE138"))
                }
                append("文章")
            } else {
                append("下滑")
                append("1次") {
                    textStyle(Color.parseColor("#FFFEE138"))
                }
            }
            append("立得微信打款")
        }
        backgroundAnimator.start()
        // Cleared after start so that the next toggleReverse may reverse this forward run.
        isReversing = false
    }

}
