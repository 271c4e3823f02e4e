package cn.callerio.news.service.point.sensors.manager

import cn.callerio.news.MyApp
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Sets the properties that every analytics event carries: the channel and the user.
 */
object SensorsManager {

    @JvmStatic
    fun init() {
        SensorsDataAPI.sharedInstance().registerSuperProperties(
            JSONObject().put("channel", MyApp.getChannel()).put("uid", MyApp.getUser().userId.orEmpty())
        )
    }
}
