package cn.callerio.news.service.point.sensors.bean.base

/** An element of a page was tapped. */
class SensorElementClickParam(
    val current_page: String?,
    val element_code: String?,
    val element_name: String?,
    val element_type: String? = null
) : SensorBaseParam("ElementClick")
