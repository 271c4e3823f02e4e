package cn.callerio.news.service.point.sensors.bean.base

/** An ad of a scene was tapped. */
class SensorMediaSceneClickParam(
    val scene_id: String?,
    val position_id: String?,
    val slot_id: String?,
    val slot_type: String?
) : SensorBaseParam("MediaSceneClick") {
    var media_show_type: String? = null
}
