package cn.callerio.news.service.point.sensors.bean.base

/** An element of a pop-up window was tapped. */
class SensorPopWindowElementClickParam(
    val position: Int?,
    val id: String?,
    val click_element_id: String?,
    val content: String?,
    val state: String?
) : SensorBaseParam("PopupClick")
