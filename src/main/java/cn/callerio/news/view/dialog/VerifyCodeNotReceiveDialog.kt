/*
 * Popup for users who did not receive a verification code, offering to resend it or skip
 * verification. showVerifyDialog builds the layout, wires the buttons and reports the popup view
 * with sourceType. Button clicks report results through the callback as 1 for resend and 2 for
 * skip, and every close path is tracked. The send button does nothing until its text equals the
 * re_send string, so callers change its label through updateSendText.
 */
package cn.callerio.news.view.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.widget.roundview.RoundTextView
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.articledetail.callback.ResultCallback
import cn.callerio.news.utils.NClick

class VerifyCodeNotReceiveDialog(activity: Activity) : BaseDialog(activity) {
    /**
     * Kept in a field so onBackPressed can attach it to its tracking event.
     */
    private var sourceType: String = ""

    fun showVerifyDialog(callback: ResultCallback<Int>?, sourceType: String, sendText: String?) {
        // Must run before setSendButtonText and the view lookups, which read views from this
        // layout.
        initDialog(R.layout.dialog_verify_code_not_receive)
        setSendButtonText(sendText)
        this.sourceType = sourceType
        val sendView = findViewById<TextView>(R.id.tvSend)
        val skipView = findViewById<TextView>(R.id.tvSkip)
        val closeView = findViewById<ImageView>(R.id.iv_close)
        sendView.setOnClickListener(View.OnClickListener { view ->
            if (NClick.isFastClick(view)) {
                return@OnClickListener
            }
            //重新发送
            if (sendView.text == activity.getString(R.string.re_send)) {
                callback?.onResult(1)
                dismiss()
                SensorsTracker.trackPopClick("my_phone_not_get_code_pop",
                        "my_phone_code_resend_button", "重新发送", "", this.sourceType)
            }
        })
        skipView.setOnClickListener(View.OnClickListener { view ->
            if (NClick.isFastClick(view)) {
                return@OnClickListener
            }
            //跳过本次认证
            callback?.onResult(2)
            dismiss()
            SensorsTracker.trackPopClick("my_phone_not_get_code_pop",
                    "my_phone_code_jump_approve_button", "跳过本次认证", "", this.sourceType)
        })
        closeView.setOnClickListener(View.OnClickListener {
            dismiss()
            SensorsTracker.trackPopClick("my_phone_not_get_code_pop",
                    "my_phone_not_code_close_icon", "弹窗关闭", "", this.sourceType)
        });
        SensorsTracker.trackPopWindow(SensorPopWindowParam(null, "my_phone_not_get_code_pop", "收不到验证码弹窗", "1", null, null, this.sourceType))
        show()
    }

    fun updateSendText(s: String?) {
        // Ignored when the dialog is not showing, so calls after dismissal leave the views alone.
        if (isShowing) {
            setSendButtonText(s)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        SensorsTracker.trackPopClick("my_phone_not_get_code_pop",
                "my_phone_not_code_close_icon", "弹窗关闭", "", sourceType)
    }

    private fun setSendButtonText(s: String?) {
        val round = findViewById<RoundTextView>(R.id.tvSend)
        round.text = s
        val bgColor: Int = activity.resources.getColor(R.color.color_07C160_50)
        // Uses the full-color background only when the label reads the re_send string; any other
        // text, including null, gets color_07C160_50.
        val cur_color = if (round.text == activity.getString(R.string.re_send)) activity.resources.getColor(R.color.color_07C160) else bgColor
        round.getDelegate().setBackgroundColor(cur_color)
    }

    companion object
}
