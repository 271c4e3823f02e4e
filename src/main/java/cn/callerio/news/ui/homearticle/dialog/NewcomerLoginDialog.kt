package cn.callerio.news.ui.homearticle.dialog

import cn.callerio.news.model.NewcomerReader
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam

/**
 * 新人登录引导弹窗
 */
class NewcomerLoginDialog protected constructor() : BaseDialog(null, 0) {
    /**
     * Read by NewcomerLoginGuideAction, so it must be set before that action runs or access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var reader: NewcomerReader
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Exposure is tracked on every window attach.
        trackLoginPopShow()
    }

    private fun trackLoginPopShow() {
        SensorsTracker.track(
            SensorPopWindowParam(
                popWindowId = "new_user_one_click_login_pop",
                popWindowName = "一键登录弹窗"
            )
        )
    }
}
