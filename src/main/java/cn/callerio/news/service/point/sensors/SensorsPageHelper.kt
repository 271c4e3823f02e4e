package cn.callerio.news.service.point.sensors

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Page analytics of the home tabs.
 */
object SensorsPageHelper {

    /** How long (ms, as text) the user stayed on [page]. */
    @JvmStatic
    fun trackPageStay(page: String?, stayTime: String) {
        SensorsDataAPI.sharedInstance().track("pageStay", JSONObject().put("page_name", page.orEmpty()).put("stay_time", stayTime))
    }
}
