package cn.callerio.news.service.point.sensors.bean.base

import cn.callerio.news.basic.utils.JsonMapper
import cn.callerio.news.service.point.sensors.SensorsTracker

/**
 * An analytics point as a bean: [event] names it (and [title] describes it); the subclass's
 * fields are its properties.
 */
open class SensorBaseParam @JvmOverloads constructor(@Transient val event: String, @Transient val title: String = "") {

    fun properties(): Map<String, Any?> = JsonMapper.toMap(this)

    fun track() = SensorsTracker.track(this)
}
