/*
 * Login-guide dialog that records a popup-shown analytics event whenever it attaches to a window.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import cn.callerio.news.model.NewcomerReader
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam

/**
 * 新人登录引导弹窗
 */
class NewcomerLoginDialog protected constructor(context: Context) : BaseDialog(context, 0) {
    /**
     * Must be assigned before anything reads it, such as NewcomerLoginGuideAction; an earlier read
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var reader: NewcomerReader
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        trackLoginPopShow()
    }

    /**
     * Popup fields other than id and content are sent as null.
     */
    private fun trackLoginPopShow() {
        SensorsTracker.track(
            SensorPopWindowParam(
                position = null, popup_type = null, popup_test_plan_id = null, popup_status_id = null, state = null,
                id = "new_user_one_click_login_pop",
                content = "一键登录弹窗"
            )
        )
    }
}
