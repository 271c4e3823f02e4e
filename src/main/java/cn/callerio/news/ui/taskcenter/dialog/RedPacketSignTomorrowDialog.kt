/*
 * Shows a dialog that tells the user what they can collect on a later day. The companion's
 * showTomorrowDialog builds the dialog and calls showTomorrowGuide, which fills the amount,
 * multiplier, title and day text, wires the open button and shows the dialog. Exposure is reported
 * from onAttachedToWindow. Both buttons dismiss the dialog and report a click to SensorsTracker
 * under the same pop id.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import cn.callerio.news.databinding.DialogRedPacketSignTomorrowBinding
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.dialog.BaseDialog

class RedPacketSignTomorrowDialog(context: Context) :
    BaseDialog(context) {

    /**
     * Inflated lazily on first access, which happens in init, so the views exist before
     * showTomorrowGuide writes to them.
     */
    private val binding: DialogRedPacketSignTomorrowBinding by lazy {
        DialogRedPacketSignTomorrowBinding.inflate(layoutInflater)
    }

    init {
        initDialog(binding.root)
        binding.imgClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showTomorrowGuide(
        amount: String?,
        multiplier: String?,
        title: String,
        dayString: String,
        day: String,
        normalNewUser: Boolean
    ) {
        var amountStr = amount
        // For normal new users the amount is shown ten times larger, as an integer from 10 up. If
        // parseAmount yields 1.2, the result is 12.0 and "12" is shown. If it yields 0.5, the
        // result is 5.0 and "5.0" is shown.
        if (normalNewUser) {
            // 普通新用户金额按十倍展示
            val convertFloat = LoginTypeHelper.parseAmount(amount)
            val finalAmount = convertFloat * 10
            amountStr = if (finalAmount >= 10) {
                finalAmount.toInt().toString()
            } else {
                finalAmount.toString()
            }
        }
        binding.imgMax.visibility = if (normalNewUser) View.VISIBLE else View.GONE
        binding.tvAmount.text = amountStr
        // A null multiplier is shown as "0.3".
        binding.tvMultiplier.text = multiplier ?: "0.3"
        binding.tvTitle.text = title
        binding.tvDay.text = dayString
        // The listener is replaced on each call and captures this call's day, which is reported as
        // the click's last tracking value.
        binding.btnOpen.setOnClickListener {
            onOpenClick(day, it)
        }
        show()
    }

    private fun onOpenClick(dayOfWeek: String, v: View) {
        dismiss()
        trackClick(
            "new_sign_tomorrow_open_button",
            "继续赚钱 天天提现",
            dayOfWeek
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SensorPopWindowParam(
            position = null, popup_type = null, popup_test_plan_id = null, popup_status_id = null,
            id = "new_sign_tomorrow_guide_pop",
            content = "新手签到明日引导弹窗",
            state = "任务"
        ).track()
    }

    private fun trackClick(elementContent: String, text: String, dayOfWeek: String) {
        SensorsTracker.trackPop(
            "new_sign_tomorrow_guide_pop",
            elementContent,
            text,
            dayOfWeek
        )
    }

    private fun onCloseClick(v: View) {
        // The close click reports an empty string where the open click reports the day.
        trackClick("new_sign_tomorrow_guide_close_button", "弹窗关闭", "")
        dismiss()
    }

    companion object {
        fun showTomorrowDialog(
            activity: Context,
            money: String,
            multiplier: String?,
            title: String = "明日回来领并提现",
            dayString: String = "明天可领",
            dayIndex: String = "0",
            normalNewUser: Boolean
        ) {
            RedPacketSignTomorrowDialog(activity)
                .showTomorrowGuide(
                    amount = money,
                    multiplier = multiplier,
                    title = title,
                    dayString = dayString,
                    day = dayIndex,
                    normalNewUser = normalNewUser
                )
        }
    }

}
