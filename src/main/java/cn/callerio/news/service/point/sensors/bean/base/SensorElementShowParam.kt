package cn.callerio.news.service.point.sensors.bean.base

/** An element of a page came into view. */
class SensorElementShowParam(
    val current_page: String?,
    val element_code: String?,
    val element_name: String?
) : SensorBaseParam("ElementShow")
