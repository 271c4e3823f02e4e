package cn.callerio.news.service.point.sensors.bean.base

/** A push message arrived: its channel type, id, title and where it came from. */
class SensorPushMessageArriveParam(
    val push_type: Int,
    val message_id: String?,
    val message_title: String?,
    val look_from: String?
) : SensorBaseParam("pushMessageArrive", "推送到达")
