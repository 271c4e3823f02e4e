/*
 * Builds a dialog that shows how far the user is toward an extra cash reward, using the counts and
 * score carried by one `TaskCenterItemInfo`. `onCreate` inflates the layout, wires the close and
 * continue buttons, fills the progress bar and text spans from the item, and then logs an exposure
 * event. Pressing continue closes the dialog before handing control to the caller's
 * `continueAction`.
 */
package cn.callerio.news.ui.taskcenter.dialog

import cn.callerio.news.basic.utils.ColorResProvider
import android.content.Context
import android.os.Bundle
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.ext.toSafeNumber
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.ResUtils
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.databinding.DialogNewcomerReadTipsBinding
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.point.sensors.SensorsTracker

class TaskCenterRewardDialog(context: Context, private val overlay: Boolean, private val itemInfo: TaskCenterItemInfo, private val continueAction: Runnable) : BaseDialog(context) {
    override fun isOverlay(): Boolean {
        return overlay
    }

    /**
     * Inflated lazily on first access in `onCreate`, so `layoutInflater` is ready by the time it
     * is used.
     */
    private val binding by lazy { DialogNewcomerReadTipsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        initDialog(root)
        binding.lottieView.setAnimationFromUrl("https://assets.example/app-res/1665460147435.zip")
        binding.btnClose.setFastClickListener { dismiss() }
        // Tracks the click, then dismisses, then runs `continueAction`, so the caller's action
        // starts with this dialog already closed.
        binding.button.setFastClickListener {
            SensorsTracker.trackClick("new_user_additional_cash_rewards_pop", "new_user_additional_continue_share", "继续转发再提现", "0")
            dismiss()
            continueAction.run()
        }
        // The ratio of `title_num` to `title_total` drives the bar: 3 of 10 gives 0.3, so progress
        // is 30, while 0 of 10 gives 0, which is raised to 5.
        val percent = itemInfo.title_num.toFloat() / itemInfo.title_total.toInt()
        // Show at least 5% so the bar never looks empty
        binding.progressBar.progress = (percent.coerceAtLeast(0.05f) * 100).toInt()
        binding.tvTitle.text = SpannableBuilder.build {
            append("额外") {
                color(ColorResProvider.getColor(R.color.c333333))
            }
            append("现金奖励") {
                color(ColorResProvider.getColor(R.color.color_FF4940))
            }
        }
        binding.tvTip.text = SpannableBuilder.build {
            append("累计分享被") {
                color(ColorResProvider.getColor(R.color.c999999))
            }
            append(itemInfo.title_total + "位") {
                color(ColorResProvider.getColor(R.color.color_FF4940))
            }
            append("好友阅读可到账") {
                color(ColorResProvider.getColor(R.color.c999999))
            }
        }
        binding.tvTag.text = "限时福利"
        binding.tvAmount.text = SpannableBuilder.build {
            // The score is divided by 10000 as a float, so a score of 5000 shows as "0.5" followed
            // by the smaller-sized unit.
            append((itemInfo.score.toSafeNumber() / 10000f).toString())
            append("元") {
                size(DensityUtils.dp(18))
            }
        }
        binding.tvReward.text = SpannableBuilder.build {
            append("¥") { size(DensityUtils.dp(12)) }
            // Same amount as `tvAmount`, here after a currency sign, with each span given its own
            // size.
            append((itemInfo.score.toSafeNumber() / 10000f).toString()) { size(DensityUtils.dp(20)) }
        }
        binding.tvDiff.text = SpannableBuilder.build {
            append("还差") {
                color(ColorResProvider.getColor(R.color.color_AC581D))
            }
            append(itemInfo.diff_num) {
                color(ColorResProvider.getColor(R.color.color_FF4940))
            }
            append("位") {
                color(ColorResProvider.getColor(R.color.color_AC581D))
            }
        }
        binding.button.text = "继续转发，再去提现"
        // Exposure is logged at the end of each `onCreate`, after all views are filled.
        SensorsTracker.trackExposure("new_user_additional_cash_rewards_pop", "额外现金奖励弹窗", "")
    }

}
