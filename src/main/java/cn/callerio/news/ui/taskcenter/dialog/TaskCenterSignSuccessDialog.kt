/*
 * Shows the sign-in success dialog, with an optional reward amount and an optional button that
 * writes a calendar reminder. Callers set the amount and the sign data before show(). onCreate
 * sets fonts, button text and listeners, marks the dialog as shown and may request an ad. show()
 * then adjusts the layout and fills the text. amountText decides, through hasReward, the layout,
 * the tracking values and how the dialog finishes. calendarEvent decides the button text and what
 * a tap does. Every finishing path ends with a TaskCenterBrowseEarnEvent posted on the EventBus,
 * either at once or after a RewardToastDialog is dismissed.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.style.DynamicDrawableSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.callerio.news.R
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.utils.ColorResProvider
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.databinding.DialogTaskCenterSignProgressBinding
import cn.callerio.news.extensions.dp
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.model.Sign
import cn.callerio.news.model.config.CalenderEvent
import cn.callerio.news.model.event.TaskCenterBrowseEarnEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.calendarutil.OnCalendarCommonListener
import cn.callerio.news.utils.calendarutil.sendCalendarRemind
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class TaskCenterSignSuccessDialog(context: Context) :
    BaseMobMediaDialog(context) {

    /**
     * A null value means no reward. It switches the layout, the tracking status and the finishing
     * path.
     */
    private var amountText: String? = null

    private val binding: DialogTaskCenterSignProgressBinding by lazy {
        DialogTaskCenterSignProgressBinding.inflate(layoutInflater)
    }

    /**
     * Resolved once per dialog. It is null when a reminder time is already stored or when the
     * config has no calender_event, and a reminder written later does not change it for this
     * instance.
     */
    private val calendarEvent: CalenderEvent? by lazy {
        if (YouthSpUtils.writeSignCalendarRemindsTime.hasValue()) {
            LogUtils.log("TaskCenterSignSuccessTa", "writeCalenderEvent 数据已存在(${YouthSpUtils.writeSignCalendarRemindsTime.value()}),不展示日历按钮")
            null
        } else {
            SplashHelper.getConfig().calender_event?.apply {
                LogUtils.log("TaskCenterSignSuccessTa", "writeCalenderEvent 数据不存在,展示日历按钮")
            } ?: run { LogUtils.log("TaskCenterSignSuccessTa", "writeCalenderEvent 服务端配置,不展示日历按钮"); null }
        }
    }

    private fun hasReward(): Boolean {
        return amountText != null
    }

    /**
     * Must be called before show() and before the dialog is attached, because both read
     * hasReward().
     */
    fun setAmountText(amountText: String?) {
        this.amountText = amountText
    }

    /**
     * Read only in show(), for the sub-description text.
     */
    private var signData: Sign? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvAmount.typeface = FontsUtils.getJDTypeface()
        binding.tvAmountUnit.typeface = FontsUtils.getJDTypeface()
        initDialog(binding.root)
        // With a calendar event, the button gets an icon, a 6dp gap and reminder text; otherwise
        // it gets plain text.
        binding.tvOpen.text = calendarEvent?.let {

            SpannableBuilder.build {
                addDrawable(
                    ColorResProvider.getDrawable(
                        R.drawable.calendar_tips,
                        dp(20),
                        dp(20)
                    )?.apply {
                        // mutate() keeps the tint from reaching other drawables loaded from the
                        // same resource, since they share constant state.
                        mutate()
                        setColorFilter(
                            PorterDuffColorFilter(
                                0xffd53c00.toInt(),
                                PorterDuff.Mode.SRC_IN
                            )
                        )
                    },
                    DynamicDrawableSpan.ALIGN_BASELINE
                )
                addSpace(dp(6))
                addText("明天提醒我签到赚钱")
            }

        } ?: run { "开心收下" }

        setOnDismissListener {
            onDismissed(it)
        }

        binding.tvOpen.setOnClickListener {
            onOpenClick(it)
        }

        binding.imgClose.setOnClickListener {
            onCloseClick(it)
        }
        // The flag is set on creation, whether or not the user taps anything.
        YouthSpUtils.showedTaskCenterSignSuccessDialog.set(true)

        // 加载新人额外奖励视频广告
        val mediaPid = ModuleMediaConfigHelper.loadNewcomerExtraRewardVideoPid()
        // The ad is requested only when the config supplies a placement id.
        if (mediaPid != null) {
            requestMobMixedMedia("", mediaPid, true)
        }
    }

    private fun onOpenClick(v: View) {
        trackClick("new_user_sign_red_open_button", binding.tvOpen.text.toString())
        // The calendar branch always finishes without the reward toast, even when amountText is
        // set. The reward path is used only when there is no calendar event.
        calendarEvent?.let { _ ->
            showCalendarReminder(activity) { result ->
                when (result) {
                    -2, -1 -> {
                        // showCalendarReminder reports -1 when permission is missing, and 1 or 0
                        // after writing.
                        ToastUtils.showToast("提醒设置失败,请授予权限")
                    }

                    1 -> {
                        ToastUtils.showToast("提醒设置成功")
                    }

                    else -> {
                        ToastUtils.showToast("提醒设置失败")
                    }
                }
                finishWithReward(false)
            }
        } ?: run {
            finishWithReward(hasReward())
        }
    }

    private fun onCloseClick(v: View) {
        trackClick("new_user_sign_red_close_button", "弹窗关闭")
        finishWithReward(hasReward())
    }

    /**
     * Changes the layout only when there is no reward. It swaps the header image, hides the
     * content group and moves the close button to the header's top-end corner. A width of 312dp
     * with ratio 690:240 gives a height of 312 × 240 / 690 ≈ 108.5dp.
     */
    private fun applySuccessLayout() {
        if (!hasReward()) {
            binding.imgHeader.setImageResource(R.drawable.ic_task_center_sign_success_header)
            val pH = binding.imgHeader
            val lp = pH.layoutParams as ConstraintLayout.LayoutParams
            lp.width = dp(312)
            lp.dimensionRatio = "690:240"
            pH.layoutParams = lp
            binding.contentGroup.visibility = View.GONE
            binding.imgClose.setImageResource(R.drawable.ic_newcomer_close)
            binding.imgClose.setPadding(dp(5), dp(5), dp(5), dp(5))
            val iv = binding.imgClose
            val params = iv.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = binding.imgHeader.id
            params.endToEnd = binding.imgHeader.id
            // UNSET clears the bottom constraint so the close button no longer hangs below the
            // header.
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.marginEnd = 0
            iv.layoutParams = params
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // popup_type "1" means the calendar button is shown. popup_status_id "0" means there is a
        // reward, the same encoding trackClick uses.
        SensorPopWindowParam(
            position = null, popup_test_plan_id = null,
            id = "new_user_sign_success_pop",
            content = "签到成功弹窗",
            popup_type = if (calendarEvent == null) "0" else "1",
            state = "任务",
            popup_status_id = if (hasReward()) "0" else "1"
        ).track()
    }

    /**
     * false dismisses and posts the event at once. true dismisses, opens the reward toast with
     * amountText and posts the event only when that toast is dismissed.
     */
    private fun finishWithReward(result: Boolean) {
        if (!result) {
            dismiss()
            EventBus.getInstance().post(TaskCenterBrowseEarnEvent())
        } else {
            dismiss()
            val rewardToastDialog =
                RewardToastDialog(activity, amountText, isSign = true)
            rewardToastDialog.setOnDismissListener {
                onDismissReward(it)
            }
            rewardToastDialog.show()
        }
    }

    private fun onDismissReward(dialog: DialogInterface) {
        EventBus.getInstance().post(TaskCenterBrowseEarnEvent())
    }

    fun setSignData(signData: Sign) {
        this.signData = signData
    }

    /**
     * The last value is "0" with a reward and "1" without, matching popup_status_id in the
     * exposure event.
     */
    private fun trackClick(elementContent: String, text: String) {
        SensorsTracker.trackPop(
            "new_user_sign_success_pop",
            elementContent,
            text,
            if (hasReward()) "0" else "1"
        )
    }


    override fun show() {
        // super.show() runs first, so onCreate has already inflated the binding before the layout
        // and text are touched.
        super.show()
        applySuccessLayout()
        // The amount is set to "0" before the 600 ms duration is applied and the real amount is
        // assigned.
        binding.tvAmount.text = "0"
        binding.tvAmount.setAnimationDuration(600L)
        binding.tvAmount.text = amountText
        binding.tvSubDesc.text = signData?.alert?.subdesc
    }

    private fun onDismissed(dialog: DialogInterface) {
    }

    override fun isSingleIns(): Boolean = true

    companion object {
        /**
         * Writes the config's sign reminder (calender_event) into the calendar for tomorrow and
         * notes when, so the offer is not made again. Without the calendar permission it asks
         * for it and reports -1.
         */
        fun showCalendarReminder(activity: Activity, listener: OnCalendarCommonListener) {
            val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            if (permissions.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }) {
                // The permission result is not awaited: -1 is reported at once, so after granting,
                // the user has to tap again to write the reminder.
                ActivityCompat.requestPermissions(activity, permissions, 0)
                listener.onResult(-1)
                return
            }
            activity.sendCalendarRemind(Gson().toJson(SplashHelper.getConfig().calender_event)) { success, _ ->
                if (success) YouthSpUtils.writeSignCalendarRemindsTime.updateToNow()
                listener.onResult(if (success) 1 else 0)
            }
        }
    }

}
