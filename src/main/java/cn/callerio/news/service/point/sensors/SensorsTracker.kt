package cn.callerio.news.service.point.sensors

import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * The app's analytics points: each names an event and its properties and hands them on. There
 * is no analytics service here, so the points are written to the log.
 */
object SensorsTracker {

    @JvmStatic
    fun track(event: String, properties: Map<String, Any?>) {
        LogUtils.d("SensorsTracker", "$event ${JsonUtils2.toJson(properties)}")
    }

    /** A point given as a bean: its event and its fields as the properties. */
    @JvmStatic
    fun track(param: SensorBaseParam) = track(param.event, param.properties())

    @JvmStatic
    fun trackPopWindow(param: SensorBaseParam) = track(param)

    /** A tap on an element of a pop-up window. */
    @JvmStatic
    fun trackPopClick(popId: String?, elementId: String?, elementName: String?, state: String?, source: String?) =
        track("PopupClick", mapOf("popup_id" to popId, "element_id" to elementId, "element_name" to elementName,
            "state" to state, "source" to source))
}
