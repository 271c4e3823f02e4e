package cn.callerio.news.view.dialog

import android.app.Activity
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.homearticle.articledetail.callback.ResultCallback

/**
 * Tells that the phone number is bound to another account. The callback receives 1 to skip the
 * binding this time and 2 to enter another number; [sourceType] goes with the tracking.
 */
class BindPhoneDialog(activity: Activity, private val sourceType: String) : BaseDialog(activity) {

    fun show(callback: ResultCallback<Int>?, phone: String?) {
        initDialog(R.layout.dialog_bind_phone)
        findViewById<TextView>(R.id.tv_message).text = context.getString(R.string.bind_phone_used, phone.orEmpty())
        findViewById<TextView>(R.id.tv_skip).setOnClickListener { answer(callback, 1, "跳过本次绑定") }
        findViewById<TextView>(R.id.tv_change).setOnClickListener { answer(callback, 2, "更换手机号") }
        show()
    }

    private fun answer(callback: ResultCallback<Int>?, value: Int, name: String) {
        dismiss()
        SensorsTracker.trackPopClick("my_phone_bound_other_pop", "my_phone_bound_other_button", name, "", sourceType)
        callback?.onResult(value)
    }
}
