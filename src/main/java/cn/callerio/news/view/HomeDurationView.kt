/*
 * Shows a HomeTask's animation loaded from its img URL, and on click runs wxLogin and then
 * navigates to the task once login succeeds. setHomeTask wires the click, loads and plays the
 * animation, starts the scale pop when playback begins and then decides visibility. hide and show
 * fade the animation view between 0.3 and full opacity. updateVisibility keeps the view gone while
 * the reward red packet is active or no image is set.
 */
package cn.callerio.news.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.animation.addListener

import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.databinding.HomeDurationViewBinding
import cn.callerio.news.model.HomeTask
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.ui.reward.RewardFloatWindowManager

class HomeDurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { HomeDurationViewBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Throws ClassCastException unless the context is an Activity.
     */
    private val activity = context as Activity

    /**
     * The flag is set when a fade starts rather than when it ends, so hide and show already see
     * the target state mid-animation.
     */
    private var hidden = false
    private var homeTask: HomeTask? = null

    private val scaleShowAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.animationView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f)
        ).apply { duration = 600 }
    }

    private val alphaShowAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.animationView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addListener(
                onStart = {
                    hidden = false
                }
            )
        }
    }

    private val alphaHideAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.animationView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.3f)
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addListener(
                onStart = {
                    hidden = true
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleShowAnimator.cancel()
        alphaShowAnimator.cancel()
        alphaHideAnimator.cancel()
    }

    fun setHomeTask(homeTask: HomeTask) {
        LogUtils.log("HomeDurationView", "setHomeTask-> homeTask: $homeTask")
        this.homeTask = homeTask
        setOnClickListener { v ->
            this.run {
                // Only onSuccess is overridden here, so navigation happens only after a successful
                // login.
                ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                    override fun onSuccess() {
                        NavHelper.navigate(activity, homeTask)
                    }
                })
            }
        }
        try {
            binding.animationView.clearAnimation()
            binding.animationView.setAnimationFromUrl(homeTask.img)
            // Clearing old listeners stops repeated setHomeTask calls from stacking
            // onAnimationStart handlers that would each restart the scale pop.
            binding.animationView.removeAllAnimatorListeners()
            binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    LogUtils.log("HomeDurationView", "onAnimationStart")
                    scaleShowAnimator.start()
                }
            })
            binding.animationView.playAnimation()
        } catch (e: Throwable) {
            LogUtils.logThrowable("HomeDurationView", e)
            // Any load or playback failure hides the view and returns before updateVisibility
            // could make it visible again.
            visibility = View.GONE
            return
        }
        updateVisibility(true)
    }

    fun hide() {
        // The call is skipped when a hide is already running or the flag is already set;
        // cancelling the show first stops two fades from fighting over alpha.
        if (!alphaHideAnimator.isRunning && !hidden) {
            alphaShowAnimator.cancel()
            alphaHideAnimator.start()
        }
    }

    fun show() {
        // hidden starts false, so show does nothing until hide has run at least once.
        if (!alphaShowAnimator.isRunning && hidden) {
            alphaHideAnimator.cancel()
            alphaShowAnimator.start()
        }
    }

    /**
     * 更新可见性
     */
    fun updateVisibility(animateImg: Boolean) {
        val redPacketShowing = RewardFloatWindowManager.isReadRedPacketActive()
        if (redPacketShowing) {
            visibility = GONE
            return
        }
        // Example: with no red packet active, animateImg true and img empty or homeTask null,
        // TextUtils.isEmpty returns true and the view goes GONE; only a non-empty img with
        // animateImg true makes it VISIBLE.
        val vis = animateImg && !TextUtils.isEmpty(homeTask?.img)
        visibility = if (vis) VISIBLE else GONE
    }

}
