package cn.callerio.news.service.point.sensors.bean.base

/** An ad of a scene was shown. */
class SensorMediaSceneShowParam(
    val scene_id: String?,
    val position_id: String?,
    val slot_id: String?,
    val slot_type: String?
) : SensorBaseParam("MediaSceneShow") {
    var media_show_type: String? = null
}
