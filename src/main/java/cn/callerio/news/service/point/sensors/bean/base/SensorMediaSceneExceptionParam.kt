package cn.callerio.news.service.point.sensors.bean.base

/** A scene's ad configuration is wrong: the message and where it was found. */
class SensorMediaSceneExceptionParam(val message: String?, val stack_trace: String?) : SensorBaseParam("MediaSceneException")
