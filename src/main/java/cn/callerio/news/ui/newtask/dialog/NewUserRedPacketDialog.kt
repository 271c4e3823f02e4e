/*
 * Shows a new-user red packet dialog whose button either closes it or, when a stored flag allows a
 * reclaim, requests a second reward, sometimes only after a media play started through
 * requestMobMixedMedia. onCreate reads that flag, sets the button text, schedules the guide head
 * for 500 ms later and routes root clicks to onRootClick. A reward request hides this window with
 * alpha 0 behind a loading dialog, then restores it, clears the stored flag and switches the texts
 * and a sliding notification. requestDisposable is set on subscribe and cleared on every outcome,
 * so it acts as an in-flight guard. dismiss cancels the guide animation and its pending runnable.
 */
package cn.callerio.news.ui.newtask.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import cn.callerio.news.basic.network.bean.YouthResponse
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.view.dialog.LoadingDialog
import cn.callerio.news.databinding.DialogHomeRedSecondBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.mob.helper.ModuleMediaSceneHelper
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.ApiException
import cn.callerio.news.network.model.RequestHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.disposables.Disposable

class NewUserRedPacketDialog(context: Context) : BaseMobMediaDialog(context) {

    companion object {
        /**
         * The preference flag is written right after show(), so it is set even if the dialog is
         * closed at once; a null onDismiss means nothing runs on dismiss.
         */
        fun show(activity: Activity, onDismiss: (() -> Unit)?) {
            val dialog = NewUserRedPacketDialog(activity)
            dialog.setOnDismissListener {
                onDismiss?.invoke()
            }
            dialog.show()
            YouthSpUtils.NEW_TASK_HOME_RED_DIALOG.put(true)
        }
    }

    /**
     * Inflation happens on first access, which in the shown flow is binding.root in onCreate.
     */
    private val bindingLazy = lazy { DialogHomeRedSecondBinding.inflate(layoutInflater) }

    private val binding: DialogHomeRedSecondBinding
        get() {
            return bindingLazy.value
        }

    /**
     * requestReward returns early while this is non-null, so repeated taps send one request at a
     * time.
     */
    var requestDisposable: Disposable? = null

    // Whether the button offers to claim another reward
    var reclaimEnabled = false

    /**
     * Held in a field so dismiss can remove the same instance that onCreate posted.
     */
    private val showGuideTask = Runnable {
        showGuideHead()
    }

    private fun showGuideHead() {
        // The runnable runs 500 ms after posting, by which time the activity may be finishing.
        if (activity.isFinishing) {
            return
        }
        binding.guideHead.visibility = View.VISIBLE
        animator = AnimUtils.showGuideHeadAnim(binding.guideHead, 15, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        initDialog(view)

        hideNotification()

        // The button text follows the stored flag, and onRootClick later branches on the same
        // value.
        reclaimEnabled = YouthSpUtils.newUserReclaimRed.get()
        if (reclaimEnabled) {
            binding.actionButton.text = "再领一个"
        } else {
            binding.actionButton.text = "继续看文章领20元"
        }
        binding.root.setOnClickListener(this::onRootClick)
        binding.guideHead.postDelayed(showGuideTask, 500)
        binding.amountText.text = SplashHelper.getConfig().new_user_red_popup
    }

    private fun onRootClick(view: View) {
        var playVideo = false
        if (reclaimEnabled) {
            // The media path is taken only when the scene config exists and has a non-empty mixed
            // position id; the reward is then requested from the media callback.
            ModuleMediaSceneHelper.newUserReclaimRedVideo?.let {
                if (it.media_mixed_position_id.isNotNullOrEmpty()) {
                    playVideo = true
                    requestMobMixedMedia(
                        ModuleMediaSceneHelper.newUserReclaimRedVideo?.media_scene_id ?: "",
                        ModuleMediaSceneHelper.newUserReclaimRedVideo?.media_mixed_position_id ?: "",
                        true,
                        false,
                        null
                    ) { _, _, _ ->
                        triggerRequestReward()
                    }
                    // Clearing the shared config makes any later click, in this or another
                    // instance, call requestReward directly.
                    ModuleMediaSceneHelper.newUserReclaimRedVideo = null
                }
            }
            if (!playVideo) {
                requestReward()
            }
        } else {
            dismiss()
        }
        // Tracking runs on every click, reporting "1" only when the media path was taken.
        sensorsTrackNewTaskRedPop("new_user_88_rp_continue_read", playVideo)
        reportContinueClick()
    }

    private fun sensorsTrackNewTaskRedPop(posId: String, continueType: Boolean) {
        SensorElementClickParam(
            "new_user_88_red_packet_entry_pop",
            posId,
            binding.actionButton.text.toString(),
            if (continueType) "1" else "0"
        ).track()
    }

    private fun onRequestSubscribe(d: Disposable) {
        requestDisposable = d
    }

    private fun showLoading(loading: LoadingDialog, d: Disposable) {
        loading.showLoading("奖励发放中...")
    }

    /**
     * For example, a withdraw_score of 0.3 puts "0.3" in the amount text and at the start of the
     * notification text.
     */
    private fun onRewardResponse(loading: LoadingDialog, response: YouthResponse<*>) {
        loading.dismiss()
        requestDisposable = null
        window?.decorView?.alpha = 1f

        // The flag is cleared before items is checked, so even a response without items ends
        // reclaim mode.
        reclaimEnabled = false
        YouthSpUtils.newUserReclaimRed.put(false)

        if (response.items != null) {
            val rewardInfo = response.items as HttpDialogRewardInfo
            binding.actionButton.text = "继续看文章领20元"
            binding.notificationText.text = "${rewardInfo.withdraw_score}元收款成功，可提现至微信"
            showNotification()
            binding.titleText.text = "恭喜获得现金打款"
            binding.tipText.text = "现金可微信提现"
            binding.amountText.text = rewardInfo.withdraw_score.toString()
        } else {
            ToastUtils.showToast("请稍后重试")
        }
    }

    private fun triggerRequestReward() {
        requestReward()
    }

    private fun onRewardError(error: ApiException) {
        requestDisposable = null
        ToastUtils.showToast("请稍后重试")
    }

    private fun onRewardComplete(loading: LoadingDialog) {
        window?.decorView?.alpha = 1f
        loading.dismiss()
        requestDisposable = null
    }

    var animator: ValueAnimator? = null

    private fun requestReward() {
        if (requestDisposable != null) {
            return
        }
        val loading = LoadingDialog.create(activity)
        // The dialog is made invisible rather than dismissed, so its views stay in place for
        // onRewardResponse to update.
        window?.decorView?.alpha = 0f
        val t = ApiService.getInstance()
            .reclaimNewUserRed()
            .doOnSubscribe {
                onRequestSubscribe(it)
            }
            .compose(RxSchedulers.io_main())
        RequestHelper.request(t, {
            showLoading(loading, it)
        }, {
            onRewardResponse(loading, it)
        }, {
            onRewardError(it)
        }, {
            onRewardComplete(loading)
        })

    }

    private fun hideNotification() {
        binding.notification.visibility = View.GONE
    }

    /**
     * Slides the banner down from above the screen top, holds it, then slides it back up; posting
     * waits for layout so measuredHeight is known, and offset is that height plus the status bar
     * plus 4 dp.
     */
    private fun showNotification() {
        hideNotification()
        binding.notification.post {
            val offset = binding.notification.measuredHeight + ScreenUtils.getStatusBarHeight() + DensityUtils.dp(4)
            val target = binding.notification
            // Twelve values over 2000 ms with a linear interpolator give 11 segments of about 182
            // ms: the first slides in, nine hold at 0 and the last slides out, starting after a
            // 1000 ms delay.
            val animator = ObjectAnimator.ofFloat(
                target,
                View.TRANSLATION_Y,
                -offset.toFloat(),
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                -offset.toFloat()
            ).apply {
                repeatCount = 0
                duration = 2000L
                startDelay = 1000L
                interpolator = LinearInterpolator()
                start()
            }
            animator.addListener(object : Animator.AnimatorListener {
                // hideNotification left the banner GONE, so it is shown only when the delayed
                // animation actually starts.
                override fun onAnimationStart(animation: Animator) {
                    target.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Hides the banner again after the slide-out, so it does not take layout
                    // space.
                    target.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            // The animator is added to the animators collection from BaseMobMediaDialog.
            animators.add(animator)
        }
    }

    override fun dismiss() {
        super.dismiss()

        SplashHelper.getConfig().new_user_red_popup

        // Cancels the guide head animation and removes the pending runnable, so showGuideHead
        // cannot start it after dismissal.
        animator?.cancel()
        animator = null
        binding.guideHead.removeCallbacks(showGuideTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Exposure is reported each time the dialog window is attached.
        reportExposure()
    }

    private fun reportExposure() {
        SensorsTracker.trackPopExposure(
            "new_user_88_red_packet_entry_pop",
            "新手8.8元红包入账弹窗", "1"
        )
    }

    private fun reportContinueClick() {
        SensorsTracker.trackElementClick(
            "new_user_88_red_packet_entry_pop",
            "new_user_88_rp_continue_read",
            "继续阅读文章领20元"
        )
    }
}
