/*
 * Shows a reward dialog for a finished reading task that the user cannot cancel. onCreate sends a
 * popup tracking event, inflates the layout through initDialog and wires the close button. It then
 * calls showRewardSuccess, which fills in the score from commonReward, plays a coin sound and, 500
 * ms later, runs showAmountNotification. That method vibrates the device and slides a cash
 * notification down from the top edge and back up.
 */
package cn.callerio.news.ui.newtask.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.animation.LinearInterpolator

import cn.callerio.news.R
import cn.callerio.news.basic.utils.immersionbar.ImmersionBarUtils
import cn.callerio.news.databinding.DialogReadWithdrawAwardBinding
import cn.callerio.news.extensions.DpUtils
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.utils.AndroidSound
import cn.callerio.news.utils.StringUtils

import com.youth.mob.basic.helper.runMainThreadDelay

/**
 * Desc 阅读任务提现奖励
 */
class ReadWithdrawAwardDialog(activity: Activity, val commonReward: HttpDialogRewardInfo) : BaseMobMediaDialog(activity) {

    companion object {
        fun showDialog(activity: Activity, commonReward: HttpDialogRewardInfo) {
            ReadWithdrawAwardDialog(activity, commonReward).show()
        }
    }

    /**
     * Inflated lazily with the activity's inflater; the first access is the initDialog call in
     * onCreate.
     */
    val binding: DialogReadWithdrawAwardBinding by lazy {
        DialogReadWithdrawAwardBinding.inflate(activity.layoutInflater)
    }

    private var coinCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent on every onCreate, before the view is set up; the last argument is coinCount
        // converted to a string.
        SensorPopWindowParam(
            null, "watch_ad_video_receive_coin_pop", "看广告视频领金币弹窗", null, null, null, coinCount.toString()
        ).track()

        // Back presses and outside taps are both ignored, so only the close button and the action
        // button close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        initDialog(binding.root)

        binding.close.setOnClickListener {
            dismiss()
        }

        showRewardSuccess()
    }

    /**
     * 展示奖励成功
     */
    fun showRewardSuccess() {
        binding.title.setText("${"任务完成"} ${"获得奖励"}")
        binding.score.setText(commonReward.score)
        binding.action.setText("开心收下")
        binding.action.setFastClickListener {
            dismiss()
        }
        // 播放音效
        AndroidSound.getInstance().play(R.raw.snd_pushs_coins)

        // The delay lets the score and sound come first; the notification then reuses the same
        // score string as the amount.
        runMainThreadDelay(500) {
            showAmountNotification(commonReward.score)
        }
    }


    /**
     * 展示提现通知
     */
    fun showAmountNotification(amount: String) {
        // 震动
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Devices without vibration hardware skip the 800 ms buzz and still show the notification.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(800)
        }
        // Only the amount and its currency unit are wrapped in the green font tag; fromHtmlSafe
        // turns the markup into styled text.
        val content = "<font color='#13B546'>$amount${"元"}</font>${"已入账小额现金账户"}"
        binding.notificationContent.setText(StringUtils.fromHtmlSafe(content))
        // The view stays hidden until post runs after layout, so it never flashes at its resting
        // position before the offset is applied.
        binding.notification.visibility = View.GONE
        binding.notification.post {
            val height =  ImmersionBarUtils.getStatusBarHeight(activity) + DpUtils.dp2px(84)
            // Moving up by the status bar height plus 84 dp places the notification fully above
            // the visible area.
            var startX = -height.toFloat()
            binding.notification.setTranslationY(startX)
            binding.notification.visibility = View.VISIBLE
            //隐藏
            val animator = ObjectAnimator.ofFloat(
                binding.notification, View.TRANSLATION_Y, startX, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, -height.toFloat()
            )
            animator.repeatCount = 0
            // The 13 keyframes are spread evenly, giving 12 steps of 500 ms each. The view slides
            // in over 0–500 ms, rests at 0 until 5500 ms, then slides out over the last 500 ms.
            animator.duration = 6000
            animator.interpolator = LinearInterpolator()
            animator.start()
        }
    }
}
