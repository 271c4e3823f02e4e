package cn.callerio.news.service.point.sensors.bean.base

/** An element of a layer (a mask over the page) was tapped. */
class SensorLayerElementClickParam(
    val layer_id: String?,
    val element_code: String?,
    val element_name: String?
) : SensorBaseParam("LayerClick")
