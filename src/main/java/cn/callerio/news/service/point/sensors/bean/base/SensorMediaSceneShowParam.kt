package cn.callerio.news.service.point.sensors.bean.base

/** An ad was shown in a scene. */
class SensorMediaSceneShowParam(
    val scene_id: String?,
    val position_id: String?,
    val slot_id: String?,
    val slot_type: String?,
    var media_show_type: String? = null
) : SensorBaseParam("MediaSceneShow")
