package cn.callerio.news.service.point.sensors.bean.base

/** The app was opened through a link or a push, with its analytics payload. */
class SensorImportParam(
    val sensor: String?
) : SensorBaseParam("AppImport")
