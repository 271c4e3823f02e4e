/*
 * Shows a dialog that plays a Lottie animation and then opens XHReadTaskActivity, either when
 * tapped or after three seconds. tryShowDialog checks a stored rule for each `from` value and then
 * asks the server. It builds and shows the dialog only when the server returns is_dialog equal to
 * 1. showInternal writes to the same stored key the check reads, so the next tryShowDialog call
 * sees this showing. startBrowseEarn is the one exit path, and its isClick and canJump flags stop
 * it from launching the activity twice.
 */
package cn.callerio.news.ui.xhReadTask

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
import cn.callerio.news.extensions.loadImageUrl
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.airbnb.lottie.LottieCompositionFactory

class XhReadTaskTrafficIntoDialog(val mActivity: Activity, val from:Int) : BaseDialog(mActivity) {

    companion object{

        const val BROWSE_MOB_CLICK = "https://res.assets.example/files/微信打款.json"

        /**
         * Starts fetching the same URL that onCreate later loads into binding.lottie, so the
         * animation can be fetched before the dialog exists.
         */
        @JvmStatic
        fun preLoadBrowseDialogData(activity: Activity) {
            LottieCompositionFactory.fromUrl(activity, BROWSE_MOB_CLICK)
        }

        fun tryShowDialog(mActivity: Activity, from: Int){
            // For `from` 0, a null day difference (nothing stored yet) falls back to 2, so the
            // check passes. A difference of 1 fails, because 1 > 1 is false. Any other `from`
            // value never shows.
            val canShow = when(from){
                //阅报赚钱 距上次弹出超过1天才再弹
                0 ->{
                    (YouthSpUtils.wqReadTaskCenterTrafficDialogShowDate.differentDaysOrNull(System.currentTimeMillis())
                        ?: 2) > 1
                }
                //退出提现 每天仅弹出1次
                1 ->{
                    // Passes only while the counter is below 1. showInternal adds 1 on each
                    // showing, so one showing blocks this source from then on.
                    YouthSpUtils.wqReadExitWithdrawTrafficDialogCount.value < 1
                }
                else -> {
                    false
                }
            }
            if(!canShow){
                return
            }
            // The local check and the server flag must both pass. The dialog is only built in the
            // success callback, so a failed request shows nothing.
            ApiService.getInstance().xhwqWechatDialog()
                    .compose(RxSchedulers.io_main())
                    .subscribeResponse(onSuccess = {
                        if(it.items.is_dialog == 1){
                            XhReadTaskTrafficIntoDialog(mActivity, from).show()
                        }
                    })
        }
    }

    private var isClick: Boolean = false
    /**
     * Inflated on first access in onCreate. startBrowseEarn later reuses this same instance to
     * stop the animation.
     */
    val binding by lazy { DialogBrowseRedPacketBinding.inflate(LayoutInflater.from(mActivity)) }

    override fun showInternal() {
        super.showInternal()
        // Records the showing under the key that tryShowDialog read for this `from` value. Other
        // values record nothing.
        when(from){
            0 ->{
                YouthSpUtils.wqReadTaskCenterTrafficDialogShowDate.updateTimestamp()
            }
            1 ->{
                YouthSpUtils.wqReadExitWithdrawTrafficDialogCount.value = YouthSpUtils.wqReadExitWithdrawTrafficDialogCount.value + 1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Back presses and outside touches cannot close the dialog, so it normally ends through
        // startBrowseEarn, by tap or by the timer.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.lottie.loadImageUrl(BROWSE_MOB_CLICK)
        binding.root.setOnClickListener {
            if (NClick.isNotFastClick()) {
                startBrowseEarn()
            }
        }
        binding.lottie.addAnimatorListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        binding.lottie.playAnimation()
        // 3秒后自动跳转
        RunUtils.runByMainThreadDelayed(runnable, 3000)
    }

    /**
     * Property initialisers run at construction, so this runnable already exists when onCreate
     * posts it. The isShowing check covers a dialog that was closed before the 3000 ms delay ran
     * out.
     */
    private val runnable = Runnable {
        if (isShowing) {
            startBrowseEarn()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun isSingleIns(): Boolean {
        return true
    }

    /**
     * Set to false by the HomeActivity observer on ON_PAUSE and back to true on ON_RESUME. While
     * it is false, startBrowseEarn only dismisses.
     */
    var canJump: Boolean = true
    /**
     * Shared by the tap and the timer. It first removes the pending timer and cancels the
     * animation so neither can fire again. It launches the activity at most once per dialog and
     * always dismisses.
     */
    private fun startBrowseEarn() {
        RunUtils.removeByMainThread(runnable)
        binding.lottie.cancelAnimation()
        if (!isClick && canJump) {
            isClick = true
            XHReadTaskActivity.start(mActivity)

            (mActivity as? HomeActivity)?.let { activity ->
                var pendingAction: Runnable? = null
                // Adding an observer replays events up to the current state, so an immediate
                // ON_RESUME arrives while pendingAction is still null and the observer stays. When
                // the new activity pauses HomeActivity, pendingAction is set. The next ON_RESUME
                // then runs it and removes the observer.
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
        // Runs even when the launch was skipped, so a tap always closes the dialog.
        dismiss()
    }
}
