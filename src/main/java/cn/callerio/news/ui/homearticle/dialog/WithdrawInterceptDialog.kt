/*
 * Withdraw-intercept popup that shows the current user's avatar and nickname with a close button.
 * The binding is inflated lazily through WithdrawBindingInflater on its first read in onCreate.
 * Attaching to a window records a popup-shown event. Every dismissal, from the close button or
 * elsewhere, passes through the overridden dismiss, which records a close event unless
 * hasWithdrawn is set.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.databinding.DialogNewcomerExtractBinding
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam

class WithdrawInterceptDialog protected constructor(context: Context) : BaseDialog(context, 0) {

    companion object

    /**
     * When true, dismiss skips the close-event tracking.
     */
    private var hasWithdrawn = false

    private val bindingLazy = lazy(WithdrawBindingInflater(this))

    private val binding: DialogNewcomerExtractBinding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        binding.ivClose.setOnClickListener {
            onCloseClicked(this, it)
        }
        ImageLoader.getInstance().loadAvatar(
            binding.imgHeader,
            MyApp.getUser().avatar,
            R.drawable.default_user_cover_filter,
            false
        )
        binding.tvName.text = MyApp.getUser().nickname
    }

    private fun onCloseClicked(
        dialog: WithdrawInterceptDialog,
        view: View
    ) {
        dialog.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // state carries the home page label here, while the other popup events in this package
        // send null.
        SensorsTracker.track(
            SensorPopWindowParam(
                position = null, popup_type = null, popup_test_plan_id = null, popup_status_id = null,
                id = "withdraw_intercept_pop",
                content = "提现拦截弹窗",
                state = "首页"
            )
        )
    }

    override fun dismiss() {
        // Tracking runs before super.dismiss on every dismissal path.
        if (!hasWithdrawn) {
            trackCloseEvent(
                elementId = "withdraw_intercept_close_button",
                elementName = "弹窗关闭"
            )
        }
        super.dismiss()
    }

    override fun isIgnoreManger(): Boolean {
        return true
    }

    private fun trackCloseEvent(elementId: String, elementName: String) {
        SensorsTracker.trackPopEvent(
            "withdraw_intercept_pop",
            elementId,
            elementName
        )
    }
}
