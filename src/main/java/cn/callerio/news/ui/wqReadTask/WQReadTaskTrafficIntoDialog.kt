/*
 * A non-cancelable dialog that sends the user to WQReadTaskActivity. tryShowDialog decides by
 * source whether to ask the server, and it shows the dialog only when the reply has is_dialog ==
 * 1. showInternal records each display, so the next check by tryShowDialog sees it. After
 * onCreate, either a tap or a 3-second timer calls startBrowseEarn. That method opens the task
 * page at most once per dialog and always dismisses the dialog.
 */
package cn.callerio.news.ui.wqReadTask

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
import com.calmeno.news.wqReadTask.WQReadTaskActivity

class WQReadTaskTrafficIntoDialog(val mActivity: Activity,val from:Int) : BaseDialog(mActivity) {

    companion object {
        const val BROWSE_MOB_CLICK = "https://cdn.example/res/微信打款.json"
        @JvmStatic
        fun preLoadBrowseDialogData(activity: Activity) {
            // Warms Lottie's composition for the same URL that onCreate loads, so the first
            // display can start sooner.
            LottieCompositionFactory.fromUrl(activity, BROWSE_MOB_CLICK)
        }

        fun tryShowDialog(mActivity:Activity,from:Int){
            //0 任务中心 1 退出提现
            val isShowTrafficDialog = when(from) {
                0->{
                    (YouthSpUtils.wqReadTaskCenterTrafficDialogShowDate.differentDaysOrNull(System.currentTimeMillis()) ?: 2) > 1
                }
                1->{
                    // The count is bumped in showInternal, so this source shows the dialog only
                    // while the count is still 0.
                    YouthSpUtils.wqReadExitWithdrawTrafficDialogCount.value<1
                }
                else->false
            }
            if (isShowTrafficDialog) {
                // The request runs on io and delivers on main; a failure shows nothing and records
                // nothing.
                ApiService.getInstance().wqWechatDialog()
                    .compose(RxSchedulers.io_main())
                    .subscribeResponse(onSuccess = {
                        if (it.items.is_dialog == 1) {
                            WQReadTaskTrafficIntoDialog(mActivity,from).show()
                        }
                    })
            }

        }
    }
    val binding: DialogBrowseRedPacketBinding by lazy {
        DialogBrowseRedPacketBinding.inflate(LayoutInflater.from(mActivity))
    }


    override fun showInternal() {
        super.showInternal()
        if (from == 0) {
            // Recording happens at show time, so a fetch that returns is_dialog other than 1 does
            // not use up the allowance.
            YouthSpUtils.wqReadTaskCenterTrafficDialogShowDate.updateTimestamp()
        } else if (from == 1) {
            YouthSpUtils.wqReadExitWithdrawTrafficDialogCount.value++
        }
    }

    /**
     * The HomeActivity observer sets this to false on pause and back to true on resume; while it
     * is false, startBrowseEarn does not navigate.
     */
    var canJump = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // With cancel and outside touch both disabled, a tap or the timer is the only way the
        // dialog leaves.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.lottie.loadImageUrl(BROWSE_MOB_CLICK)
        binding.root.setOnClickListener {
            if (NClick.isNotFastClick())
                startBrowseEarn()
        }
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        binding.lottie.playAnimation()
        // Fires after 3000 ms; runnable checks isShowing, so a dialog already dismissed does not
        // navigate.
        RunUtils.runByMainThreadDelayed(runnable, 1000*3)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun isSingleIns(): Boolean = true


    private val runnable: Runnable = Runnable {
        if (isShowing)
            startBrowseEarn()
    }

    /**
     * Guards against a tap and the timer both opening the task page.
     */
    private var isClick = false
    private fun startBrowseEarn() {
        // Removes the pending timer so it cannot fire again after a tap.
        RunUtils.removeByMainThread(runnable)
        binding.lottie.cancelAnimation()
        if (!isClick && canJump) {
            isClick = true
            WQReadTaskActivity.start(mActivity)
            // On the first pause, the observer stores a no-op r and blocks jumps. On the next
            // resume, it re-enables jumps, runs r and removes itself, so it covers one pause and
            // resume cycle.
            if (mActivity is HomeActivity) {
                var activity = mActivity as HomeActivity
                activity.lifecycle.addObserver(object : LifecycleEventObserver{
                    var r: Runnable? = null

                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> {
                                canJump = true
                                if (r != null) {
                                    r?.run()
                                    activity.lifecycle.removeObserver(this)
                                }
                            }
                            Lifecycle.Event.ON_PAUSE -> {
                                canJump = false
                                r = Runnable {
                                }
                            }
                            else -> {}

                        }
                    }

                })
            }

        }
        // Runs whether or not navigation happened, so a blocked jump still closes the dialog.
        dismiss()
    }

}
