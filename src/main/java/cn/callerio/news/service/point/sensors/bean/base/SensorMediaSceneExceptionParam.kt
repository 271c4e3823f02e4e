package cn.callerio.news.service.point.sensors.bean.base

/** An ad scene failed. */
class SensorMediaSceneExceptionParam(
    val message: String?,
    val stack: String?
) : SensorBaseParam("MediaSceneException")
