package cn.callerio.news.service.point.sensors.bean.base

/** The app was opened from outside (a deep link or a WeChat card) carrying an analytics tag. */
class SensorImportParam(val sensor: String?) : SensorBaseParam("appImport", "外部导入")
