/*
 * Builds the task-center header that shows the red-packet amount, the coin balance and a withdraw
 * prompt, and routes taps to login, withdraw or income pages. The constructor inflates the layout,
 * hooks focus and lifecycle callbacks and sets the click handlers. The host then calls convertData
 * with fresh sign info to switch between the logged-out and logged-in layouts and fill in the
 * numbers, and can call addSignView to place a sign-in view inside the header.
 */
package cn.callerio.news.ui.taskcenter.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.utils.ColorResProvider
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.databinding.LayoutTaskCenterHeaderBinding
import cn.callerio.news.extensions.AttachLifecycleObserver
import cn.callerio.news.extensions.AttachedLifecycleView
import cn.callerio.news.extensions.AttachStateListener
import cn.callerio.news.extensions.FocusCallbackHolder
import cn.callerio.news.extensions.dp
import cn.callerio.news.extensions.isNotEmptyString
import cn.callerio.news.extensions.setAnimationUrl
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.taskcenter.dialog.RuleDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.UserUtil

/**
 * Task center header showing the user's red packet and coin balances.
 */
class TaskCenterExtractView : ConstraintLayout {

    /**
     * Inflating with attachToParent true adds the header layout as children of this view on first
     * access, which happens in init when the rule button listener is set.
     */
    private val bindingLazy = lazy {
        LayoutTaskCenterHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }
    val binding: LayoutTaskCenterHeaderBinding by bindingLazy
    /**
     * Assumes the view was created with an Activity context; any other context throws
     * ClassCastException on the first tap that needs it.
     */
    private val activityLazy = lazy {
        context as Activity
    }
    private val activity: Activity by activityLazy
    /**
     * Written by the focus callbacks with the foreground flag they receive.
     */
    private var canWithdraw = false
    /**
     * Holds the last non-null info passed to convertData while logged in; it is kept even if that
     * info carries no user.
     */
    private var signInfo: TaskCenterSignInfo? = null

    /**
     * The only constructor takes no attribute set, so this view is meant to be created from code.
     */
    constructor(context: Context) : super(context, null, 0)

    /**
     * bindLifecycleViews runs before the binding is first touched, so any view it adds goes in
     * ahead of the inflated header children.
     */
    init {
        bindLifecycleViews()
        id = R.id.task_center_extract
        binding.ruleButton.setOnClickListener {
            RuleDialog(context).show()
        }
        binding.tvRedpackScore.setTypeface(FontsUtils.getJDTypeface(context))
        binding.tvCoinScore.setTypeface(FontsUtils.getJDTypeface(context))
        // Logged-out users go to the login check; logged-in users either start the withdraw flow
        // in place when the helper says it is ready, or open the withdraw page, and both of those
        // paths record the same tracking event.
        binding.tvExtract.setFastClickListener {
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin { onExtractLoginDone() }
            } else {
                if (TaskCenterHelper.isWithdrawReady()) {
                    TaskCenterHelper.prepareWithdraw(context)
                    trackWithdrawClick()
                } else {
                    NavHelper.openWithdrawPage(activity)
                    trackWithdrawClick()
                }
            }
        }
        // Reuses the extract button's click handler, so the prompt behaves exactly like the
        // extract button.
        binding.withdrawPrompt.setFastClickListener {
            binding.tvExtract.callOnClick()
        }
        // The tracking event is sent on every tap, whether or not the user is logged in.
        binding.tvRedpackScore.setFastClickListener {
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin { onRedpackLoginDone() }
            } else {
                NavHelper.openSimpleWebPage(activity, "", MyApp.getCurrentUser().income_url)
            }
            SensorsTracker.track("task_page", "task_page_withdraw_icon", "去提现")
        }
        binding.tvCoinScore.setFastClickListener {
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin { onCoinLoginDone() }
            } else {
                NavHelper.openSimpleWebPage(activity, "", MyApp.getCurrentUser().income_url)
            }
            SensorsTracker.track("task_page", "task_account_balance_icon", "账户余额")
        }
    }


    /**
     * Both callbacks copy the foreground flag into canWithdraw, so it follows the host's
     * foreground state on attach changes and on window focus changes.
     */
    private fun bindLifecycleViews() {
        val that = this
        val focusCallbackHolder = FocusCallbackHolder().apply {
            doOnStateChanged { isAttached, isForeground ->
                canWithdraw = isForeground
            }
            doOnWindowFocusChanged { hasWindowFocus, isForeground ->
                canWithdraw = isForeground
            }
        }
        // While the constructor runs the view is normally not yet in a window, so the attach
        // listener branch sets up the observer later.
        if (ViewCompat.isAttachedToWindow(this)) {
            this.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(AttachLifecycleObserver(lifecycleOwner, focusCallbackHolder, that))
                that.addView(AttachedLifecycleView(lifecycleOwner, focusCallbackHolder, that.context))
            }
        } else {
            this.addOnAttachStateChangeListener(AttachStateListener(this, this, that, focusCallbackHolder))
        }
    }

    @SuppressLint("SetTextI18n")
    fun convertData(signInfo: TaskCenterSignInfo?) {
        if (!MyApp.isLogin()) {
            binding.taskCenterHeaderLoginLay.visibility = View.GONE
            binding.taskCenterHeaderLoginRemindLay.visibility = View.VISIBLE
            binding.taskCenterHeaderLoginBg.visibility = View.VISIBLE
            binding.taskCenterHeaderLoginButton.setAnimationUrl("http://res.news.example/app_icon/task/ic_login_button.json")
            binding.taskCenterHeaderLoginButton.setOnClickListener {
                UserUtil.checkIsLogin { onTopLoginDone() }
                SensorsTracker.track("task_page", "task_top_login_button", "任务页顶部登录")
            }
        } else {
            binding.taskCenterHeaderLoginLay.visibility = View.VISIBLE
            binding.taskCenterHeaderLoginRemindLay.visibility = View.GONE
            binding.taskCenterHeaderLoginBg.visibility = View.GONE
            LogUtils.debug("TaskCenterReward", "convertData-> redPack: ${signInfo?.user?.red_packet};coinScore: ${signInfo?.user?.score}")
            // A null info or a null user stops the update after the layouts are toggled, so the
            // earlier numbers stay on screen.
            if (signInfo == null) return
            this.signInfo = signInfo
            val user = signInfo.user ?: return
            val redPacket = user.red_packet

            // The raw amount is divided by 10000 and shown with two decimals, so 123456 becomes
            // "12.35".
            binding.tvRedpackScore.text = "%.2f".format(redPacket.div(1000f).div(10f))
            // With no red packet, its score and unit are hidden and the coin score moves to the
            // start (bias 0) instead of 0.2.
            if (redPacket > 0) {
                binding.tvRedpackScore.visibility = View.VISIBLE
                binding.tvRedpackUnit.visibility = View.VISIBLE
                (binding.tvCoinScore.layoutParams as LayoutParams).apply {
                    horizontalBias = 0.2f
                }.also {
                    binding.tvCoinScore.layoutParams = it
                }
            } else {
                binding.tvRedpackScore.visibility = View.GONE
                binding.tvRedpackUnit.visibility = View.GONE
                (binding.tvCoinScore.layoutParams as LayoutParams).apply {
                    horizontalBias = 0f
                }.also {
                    binding.tvCoinScore.layoutParams = it
                }
            }
            // This reads the visibility set just above, so a zero or negative red packet selects
            // the coin layout with an approximate yuan amount.
            if (binding.tvRedpackUnit.visibility == View.GONE) {
                //显示金币数目、≈元
                binding.tvCoinScore.text = SpannableBuilder.build {
                    append("${user.score}")
                    appendSpace(4.dp)
                    appendSpan("≈") {
                        absoluteSize(19.dp)
                        foregroundColor(ColorResProvider.colorOf(R.color.color_8C482B_alpha60))
                    }
                    appendSpace(4.dp)
                    // The yuan estimate uses the same divide-by-10000 rule, so a score of 25000
                    // shows "≈ 2.50".
                    appendSpan("%.2f".format(user.score.div(1000f).div(10f))) {
                        absoluteSize(19.dp)
                        foregroundColor(ColorResProvider.colorOf(R.color.color_8C482B_alpha60))
                    }
                }
                binding.tvCoinScoreUnit.text = "元"
                binding.tvCoinScoreUnit.setTextColor(ColorResProvider.colorOf(R.color.color_8C482B_alpha60))
                binding.tvCoinScoreUnit.visibility = View.VISIBLE
            } else {
                // Scores of 100000 or more are shown divided by 10000 with the W unit, so 250000
                // becomes "25.00 W", while 99999 is shown as is with the unit hidden.
                binding.tvCoinScore.text = if (user.score >= 100000) {
                    "%.2f".format(user.score.div(1000f).div(10f))
                } else {
                    user.score.toString()
                }
                binding.tvCoinScoreUnit.text = "W"
                binding.tvCoinScoreUnit.setTextColor(ColorResProvider.colorOf(R.color.color_8C482B))
                binding.tvCoinScoreUnit.visibility = if (user.score < 100000) View.GONE else View.VISIBLE
            }
            // Sign state is refreshed only on a logged-in update that had a user.
            TaskCenterHelper.bindSignState(context)
            binding.withdrawPrompt.setTypeface(FontsUtils.getJDTypeface())
            // The text is always rebuilt, and the visibility line below hides it when the remind
            // string is empty.
            binding.withdrawPrompt.text = SpannableBuilder.build {
                append(StringUtils.fromHtmlSafe(signInfo.withdraw_remind))
                appendSpace(2.dp)
                appendImage(ColorResProvider.drawableOf(R.drawable.ic_newcomer_pop_step_wechat_pay, 14.dp, 14.dp))
            }
            binding.withdrawPrompt.visibility = if (signInfo.withdraw_remind.isNotEmptyString()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The sign view fills the container's width and takes its own height.
     */
    fun addSignView(signView: TaskCenter7DaySignView) {
        binding.signContainer.addView(signView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    private fun trackWithdrawClick() {
        SensorsTracker.track("task_page", "task_page_withdraw_icon", "提现")
    }

    private fun onTopLoginDone() {

    }

    private fun onCoinLoginDone() {

    }

    private fun onRedpackLoginDone() {

    }

    private fun onExtractLoginDone() {

    }
}
