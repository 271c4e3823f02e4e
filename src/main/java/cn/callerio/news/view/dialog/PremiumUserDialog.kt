/*
 * One-time, non-cancelable popup telling the user they were rated a premium user, with their
 * avatar, a sound and a three-stage Lottie animation. showIfNeeded returns at once if the shown
 * flag is already stored. Otherwise it waits for SplashHelper to be ready and shows the dialog
 * only when the config switch equals 1. onCreate stores the flag, so later calls do nothing. When
 * the closing animation stage ends, the task center is opened.
 */
package cn.callerio.news.view.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.SpanAppender
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.databinding.DialogCommonRewardCloseLoadingBinding
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.AndroidSound
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils

class PremiumUserDialog(context: Context) : BaseMobMediaDialog(context) {

    companion object {

        fun showIfNeeded(context: Context) {
            if (YouthSpUtils.showedHighEcmp2051021PopDialog.get()) {
                return
            }
            SplashHelper.runWhenReady { showDialogIfEnabled(context) }
        }

        private fun showDialogIfEnabled(context: Context) {
            val switchOpen = SplashHelper.getConfig().high_ecmp_2051021_pop_dialog == 1
            if (switchOpen) {
                PremiumUserDialog(context).show()
            }
        }
    }

    private val binding: DialogCommonRewardCloseLoadingBinding by lazy {
        DialogCommonRewardCloseLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 记录已展示
        YouthSpUtils.showedHighEcmp2051021PopDialog.put(true)

        initDialog(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        ImageLoader.getInstance().loadImage(binding.avatarView, UserUtil.getUser().avatar, false)
        AndroidSound.getInstance().play(R.raw.premium_user)

        // 设置标题和描述
        binding.titleView.text = SpannableBuilder().apply {
            append("恭喜你被评为")
            append("优质用户", PremiumTitleStyle)
            append("\n")
            append("已为您开启")
            append("更多提现特权", PremiumHintStyle)
        }

        // 1. 入场动画（0~10）
        binding.lottieView.apply {
            setAnimation(R.raw.premium_user_1)
            binding.lottie1HintView.visibility = View.VISIBLE
            repeatCount = 0

            // debug 输出当前帧
            LogUtils.log("dev", "frame = $frame")

            addAnimatorUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Treats the animated value as a fraction of the full 0–67 range, so for example
                // 0.15 becomes frame 10.05 and triggers the switch to the loop.
                val curentFrame = value * 67
                // repeatCount is 0 only during the intro stage. Setting it to -1 below, together
                // with removing this listener, keeps the switch from running twice.
                if (curentFrame >= 10f && repeatCount == 0) {
                    removeAllUpdateListeners()
                    // 2. 循环动画（10~36）
                    setMinAndMaxFrame(10, 36)
                    // -1 repeats the 10–36 segment indefinitely until the delayed block cancels it
                    // about 2000 ms later.
                    repeatCount = -1
                    speed = 1f
                    postDelayed({
                        // 3. 结束动画（36~67）
                        cancelAnimation()
                        setMinAndMaxFrame(36, 67)
                        repeatCount = 0
                        // Resets progress before replaying so the outro runs once within the new
                        // 36–67 bounds.
                        progress = 0f
                        addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Opening the task center is the only action tied to the
                                // animation's end.
                                NavHelper.openTaskCenter(activity)
                            }
                        })
                        playAnimation()
                    }, 2000)
                }
            }
            setMinAndMaxFrame(0, 67)
            playAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}

/**
 * Span style for the highlighted title phrase; it sets the text color given in hex, the same value
 * PremiumHintStyle uses.
 */
private val PremiumTitleStyle: SpanAppender.() -> Unit = {
    // #FFF004
    textColor(0xFFFFF004)
}

private val PremiumHintStyle: SpanAppender.() -> Unit = {
    // #FFF004
    textColor(0xFFFFF004)
}
