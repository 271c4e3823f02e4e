package cn.callerio.news.service.point.sensors.bean.base

/** A push message arrived. */
class SensorPushMessageArriveParam(
    val push_type: Int,
    val message_id: String?,
    val message_title: String?,
    val from: String?
) : SensorBaseParam("PushArrive")
