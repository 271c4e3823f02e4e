/*
 * Shows a login prompt popup only to experiment users, as decided by SplashHelper. onCreate tracks
 * the popup, loads a remote background image and sets the HTML hint text. It also wires two
 * buttons, each of which dismisses the dialog and records a click event. The login button also
 * starts WeChat login through ZqModel. 500 ms after creation, guideRunnable reveals an animated
 * guide head. The dismiss listener cancels that animation and any pending runnable.
 */
package cn.callerio.news.ui.newtask.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.databinding.DialogTaskLoginDialogBinding
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils

/**
 * Desc 登录弹窗
 */
class TaskLoginDialog(context: Context) : BaseDialog(context) {

    companion object {
        /**
         * When the user is not in the experiment, this logs and returns without building the
         * dialog.
         */
        fun showDialog(activity: Activity, force: Boolean = false) {
            if (!SplashHelper.isExperimentUser()) {
                LogUtils.d("TaskLoginDialog", "非实验用户不展示")
                return
            }
            TaskLoginDialog(activity).show()
        }
    }
    private val binding: DialogTaskLoginDialogBinding by lazy {
        DialogTaskLoginDialogBinding.inflate(layoutInflater)
    }
    /**
     * Holds the animator returned by AnimUtils so the dismiss listener can cancel it.
     */
    private var animator: ValueAnimator? = null

    private var bgUrl = "http://res.cdn.example/app-res/task_login_bg.webp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SensorPopWindowParam(
            null, "exchange_red_packet_guide_login_pop", "兑换红包引导登录弹窗", null, null, null, null
        ).track()
        initDialog(binding.root)

        ImageLoader.getInstance().load(binding.dialogLoginBg, bgUrl, false)
        binding.loginTips.setText(StringUtils.fromHtmlSafe("登录后即可<font color=\"#F13E30\">兑换红包</font>"))
        binding.loginNow.setOnClickListener {
            // The callback only reacts to success with a toast. The dialog is dismissed right
            // after login starts, so it does not wait for the result.
            ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                override fun onSuccess() {
                    super.onSuccess()
                    ToastUtils.showToast("登录成功")
                }
            }, "", "exchange_red_packet_guide_login_pop", false)
            dismiss()
            SensorElementClickParam(
                current_page = "exchange_red_packet_guide_login_pop",// 当前页面
                element_code  = "exchange_red_packet_guide_login_now",// 元素编码
                element_name = "立即登录"
            ).track()
        }
        binding.close.setOnClickListener {
            dismiss()
            SensorElementClickParam(
                current_page = "exchange_red_packet_guide_login_pop",// 当前页面
                element_code  = "exchange_red_packet_guide_login_close",// 元素编码
                element_name = "关闭登录弹窗"
            ).track()
        }
        // guideRunnable is a property initialised during construction, so it already exists when
        // onCreate posts it here.
        binding.guideHead.postDelayed(guideRunnable,500)
        // Cancelling the animator and removing the posted runnable stop the guide from starting or
        // running after the dialog is gone.
        setOnDismissListener {
            animator?.let {
                it.cancel()
                animator = null
            }
            binding.guideHead.removeCallbacks(guideRunnable)
        }
    }

    private var guideRunnable = Runnable{
        // 页面已关闭时不展示引导
        if (activity?.isFinishing == true) {
            return@Runnable
        }
        binding.guideHead.visibility = View.VISIBLE
        // The returned animator is stored so that dismissal can cancel it.
        animator = AnimUtils.showGuideHeadAnim(binding.guideHead,15,true)
    }
}
