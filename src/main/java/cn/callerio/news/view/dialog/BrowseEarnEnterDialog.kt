/*
 * Shows a non-cancellable browse red-packet dialog that, on a tap or after three seconds, either
 * navigates to model.jump_params_ad or opens SimpleMobAdRoi10Activity. Callers use showDialog,
 * which sets up the tap handler and starts the animation before calling show(). onCreate then
 * marks flags in YouthSpUtils and posts the timer, and onAttachedToWindow sends the popup-exposure
 * event. startBrowseEarn is the one exit path: its isClick and canJump flags let the target open
 * at most once, and it sends the click event before navigating. viewType 2 selects the new-user
 * tracking ids, and every other value uses the kkz ids.
 */
package cn.callerio.news.view.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.databinding.DialogBrowseRedPacketBinding
import cn.callerio.news.model.browse.bean.BrowseEarnState
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.home.mob.SimpleMobAdRoi10Activity
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.blankj.utilcode.util.ActivityUtils

/**
 * state is sent to tracking as its string form, or as null. model may be null, which sends the
 * dialog to the fallback activity.
 */
class BrowseEarnEnterDialog(val mActivity: Activity, val state: Int?, val viewType: Int = 0, val model: BrowseEarnState?) :
    BaseDialog(mActivity) {

    private var isClick: Boolean = false
    /**
     * showDialog is the first to access this, so it inflates here. onCreate's initDialog then
     * reuses the view that already has the click handler and the running animation.
     */
    val binding by lazy { DialogBrowseRedPacketBinding.inflate(LayoutInflater.from(mActivity)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // This flag is set only once the dialog is actually shown. showedNewTaskRoi10Dialog below
        // is set when the dialog is created.
        setOnShowListener {
            YouthSpUtils.showBrowseRedPacketDialog.value = true
        }
        // 3秒后自动跳转
        RunUtils.runByMainThreadDelayed(runnable, 3000)
        YouthSpUtils.showedNewTaskRoi10Dialog.value = true
    }

    /**
     * Must be called instead of a bare show(), because only this method sets up the tap handler
     * and starts the animation.
     */
    fun showDialog() {
        binding.root.setOnClickListener {
            if (NClick.isNotFastClick()) {
                startBrowseEarn()
            }
        }
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        binding.lottie.playAnimation()

        show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sensorPopShow()
        // Set each time the window attaches, together with the exposure event.
        YouthSpUtils.showedRoi10GuideDialog.value = true
    }

    private val runnable = Runnable {
        // The isShowing check covers a dialog that was closed elsewhere before the 3000 ms delay
        // ran out.
        if (isShowing) {
            startBrowseEarn()
        }
    }

    override fun isSingleIns(): Boolean {
        return true
    }

    /**
     * Cleared on HomeActivity's ON_PAUSE and set again on ON_RESUME by the observer in
     * startBrowseEarn. While it is false, a tap or the timer only dismisses.
     */
    var canJump: Boolean = true
    /**
     * Removes the timer and stops the animation first, so a tap and the timer cannot both act.
     * Only the first call while canJump is true tracks the click and navigates, and every call
     * dismisses.
     */
    private fun startBrowseEarn() {
        RunUtils.removeByMainThread(runnable)
        binding.lottie.cancelAnimation()
        if (!isClick && canJump) {
            isClick = true
            sensorClick()
            // A null model or a null jump_params_ad falls back to SimpleMobAdRoi10Activity.
            if (model?.jump_params_ad != null ) {
                // The dialog's context may not be an Activity, so ActivityUtils' current top
                // activity is used for navigation in that case.
                val activity = if (context is Activity) {
                    context as Activity
                } else {
                    ActivityUtils.getTopActivity()
                }
                NavHelper.navigate(activity, model.jump_params_ad)
            } else {
                SimpleMobAdRoi10Activity.start(mActivity)
            }
            (mActivity as? HomeActivity)?.let { activity ->
                var pendingAction: Runnable? = null
                // Catch-up events delivered when the observer is added reach ON_RESUME while
                // pendingAction is still null, so the observer is kept. The pause caused by the
                // opened screen sets pendingAction, and the following ON_RESUME runs it and
                // removes the observer.
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> {
                                canJump = true
                                pendingAction?.let {
                                    it.run()
                                    activity.lifecycle.removeObserver(this)
                                }
                            }

                            Lifecycle.Event.ON_PAUSE -> {
                                canJump = false
                                pendingAction = Runnable {
                                }
                            }
                            else -> {

                            }
                        }
                    }
                })
            }
        }
        dismiss()
    }

    /**
     * Called from onAttachedToWindow, so exposure is tracked when the window attaches, not when
     * showDialog is called.
     */
    private fun sensorPopShow() {
        if (viewType == 2) {
            SensorPopWindowParam(
                position = 0,
                id = "new_user_browse_red_pop",
                content = "新人浏览红包弹窗",
                popup_type = "1",
                popup_test_plan_id = "",
                popup_status_id = "",
                state = state?.toString()
            ).track()
        } else {
            SensorPopWindowParam(
                position = 0,
                id = "kkz_browse_pop",
                content = "看看赚浏览红包弹窗",
                popup_type = "1",
                popup_test_plan_id = "",
                popup_status_id = "",
                state = state?.toString()
            ).track()
        }
    }

    /**
     * Runs only from the guarded branch of startBrowseEarn, so at most one click event is sent per
     * dialog, and always before navigation starts.
     */
    private fun sensorClick() {
        if (viewType == 2) {
            SensorPopWindowElementClickParam(
                position = 0,
                id = "new_user_browse_red_pop",
                click_element_id = "new_user_browse_red_pop_open",
                content = "新人浏览红包弹窗打开",
                state = state?.toString()
            ).track()
        } else {
            SensorPopWindowElementClickParam(
                position = 0,
                id = "kkz_browse_pop",
                click_element_id = "kkz_browse_open_button",
                content = "浏览红包打开",
                state = state?.toString()
            ).track()
        }
    }
}
