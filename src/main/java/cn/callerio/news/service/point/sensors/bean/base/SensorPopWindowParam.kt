package cn.callerio.news.service.point.sensors.bean.base

/** A pop-up window was shown. */
class SensorPopWindowParam(
    val position: Int?,
    val id: String?,
    val content: String?,
    val popup_type: String?,
    val popup_test_plan_id: String?,
    val popup_status_id: String?,
    val state: String?
) : SensorBaseParam("PopupExposure")
