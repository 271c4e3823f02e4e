package cn.callerio.news.service.point.sensors.bean.base

/** A layer (a mask over the page) was shown. */
class SensorLayerWindowParam(
    val layer_id: String?,
    val layer_name: String?,
    val source: String? = null
) : SensorBaseParam("LayerShow")
