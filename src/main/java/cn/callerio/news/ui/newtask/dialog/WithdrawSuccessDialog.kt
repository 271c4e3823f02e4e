/*
 * Shows the result of a withdrawal in a popup whose single action button works in one of three
 * modes, chosen from the WithDrawRedPacketResult. updateView picks the mode and the button label
 * once, during onCreate. A first withdrawal gets the calendar-reminder mode. Otherwise a config
 * with a non-empty mixed position id gets the reward-video mode, and anything else gets Normal.
 * handleAction branches on the mode, and both the reminder and the video callbacks switch back to
 * Normal, so the next tap dismisses the popup, opens the task center and finishes the host
 * activity.
 */
package cn.callerio.news.ui.newtask.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.callerio.news.R
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.databinding.DialogWithDrawNewSuccessBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.model.WithDrawRedPacketResult
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.calendarutil.sendCalendarRemind

class WithdrawSuccessDialog(
    context: Context,
    val withDrawResult: WithDrawRedPacketResult
) : BaseMobMediaDialog(context) {

    /**
     * Inflated lazily on first use, which is in onCreate, so the dialog's layoutInflater is ready
     * by then.
     */
    private val binding by lazy {
        DialogWithDrawNewSuccessBinding.inflate(layoutInflater)
    }

    // One of "Normal", "RewardVideo" or "Remind"
    private var mode = "Normal"
    /**
     * Sent as 1 or 0 with each click event and set back to false after the video callback.
     */
    private var checked: Boolean = false

    companion object {
        /**
         * Builds and shows the dialog in one step and returns it, so the caller can dismiss it
         * later.
         */
        fun show(activity: Activity, withDrawResult: WithDrawRedPacketResult):
                WithdrawSuccessDialog {
            val dialog = WithdrawSuccessDialog(activity, withDrawResult)
            dialog.show()
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records one exposure event each time the dialog is created.
        SensorPopWindowParam(
            null, "withdraw_state_pop", "提现状态弹窗", "", null, null, null
        ).track()
        initDialog(binding.root)
        binding.run {
            // Must run before any click, because it sets the mode that handleAction reads.
            updateView()
            close.setOnClickListener(this@WithdrawSuccessDialog::onCloseClicked)
            action.setOnClickListener(this@WithdrawSuccessDialog::onActionClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onActionClicked(view: View) {
        handleAction()
    }

    private fun handleAction() {
        // The label is read at tap time, so the event shows the current mode's text. For example,
        // after the reminder callback has run, it reports the Normal label.
        SensorElementClickParam(
            "withdraw_state_pop",
            "withdraw_state_click",
            binding.action.text.toString(),
            (if (checked) 1 else 0).toString()
        ).track()
        val config = withDrawResult.youthMediaConfig
        val positionId = config?.media_mixed_position_id
        when (mode) {
            "Remind" -> {
                // Passes the prompt's param, or an empty string when there is none. Whether the
                // reminder succeeds or fails, the callback moves to Normal.
                activity.sendCalendarRemind(withDrawResult.dialogPrompt?.param ?: "") { success, _ ->
                    if (success) ToastUtils.showToast("已开启签到提醒~")
                    else ToastUtils.showToast("开启签到提醒失败～")
                    mode = "Normal"
                    binding.action.text = "做任务赚更多"
                }
            }
            "RewardVideo" -> {
                val sceneId = config?.media_scene_id ?: ""
                // positionId is asserted non-null here because updateView only sets RewardVideo
                // when the config exists and its mixed position id is non-empty.
                requestMobMixedMedia(
                    sceneId, positionId!!,
                    true,
                    true,
                    null
                ) { isComplete, mp, response ->
                    if (isComplete) {
                        // Only a completed video sends its response, serialized to JSON, together
                        // with the order id.
                        ApiService.getInstance()
                                .accelerateWithdraw(withDrawResult.order_id, JsonUtils2.toJson(response))
                                .subscribeResponse()
                    }
                    // Runs whether or not the video completed. It swaps the tips image and returns
                    // to Normal, so the video is offered once per dialog.
                    checked = false
                    mode = "Normal"
                    binding.tips.setImageResource(R.drawable.icon_withdraw_dialog_loading_2)
                    binding.action.text = "做任务赚更多"
                }
            }
            else -> {
                // Closes the dialog before navigating, then finishes the host activity.
                dismiss()
                NavHelper.openTaskCenter(activity)
                activity.finish()
            }
        }
    }

    private fun updateView() {
        binding.money.text = withDrawResult.money.toString()
        // A first withdrawal takes priority over any media config.
        if (withDrawResult.firstStatus) {
            binding.run {
                tips.visibility = View.GONE
                promptLayout.visibility = View.VISIBLE
                promptTitle.text = withDrawResult.dialogPrompt?.title
                promptContent.text = withDrawResult.dialogPrompt?.content
            }
            // 首次提现 反倒预约明天领钱
            mode = "Remind"
            binding.action.text = "提醒我明天来领钱"
        } else {
            binding.tips.visibility = View.VISIBLE
            binding.promptLayout.visibility = View.GONE
            val config = withDrawResult.youthMediaConfig
            // True when the config is missing or its id is null or empty. For example, an id of ""
            // gives Normal mode with the tips image hidden.
            val invalid = config == null || !config.media_mixed_position_id.isNotNullOrEmpty()
            if (invalid) {
                mode = "Normal"
                binding.tips.isVisible = false
                binding.action.text = "做任务赚更多"
                binding.information.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Shrinks the information view to 1dp when no video is offered.
                    height = DensityUtils.dp2px(1.0)
                }
            } else {
                mode = "RewardVideo"
                binding.tips.setImageResource(R.drawable.icon_withdraw_dialog_loading_1)
                binding.tips.isVisible = true
                binding.action.text = "看视频加速 秒到账"
            }
        }
    }
}
