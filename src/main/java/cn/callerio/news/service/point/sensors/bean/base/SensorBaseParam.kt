package cn.callerio.news.service.point.sensors.bean.base

import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * An analytics event: its name, its readable title, and the subclass's fields as its properties.
 */
open class SensorBaseParam(@Transient val event: String, @Transient val eventName: String) {

    /** Sends the event with the subclass's fields. */
    open fun track() {
        SensorsDataAPI.sharedInstance().track(event, JSONObject(Gson().toJson(this)))
    }
}
