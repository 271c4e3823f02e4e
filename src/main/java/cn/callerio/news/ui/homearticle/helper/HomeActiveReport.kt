package cn.callerio.news.ui.homearticle.helper

import android.app.Activity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Reports each home tab the user opens, once a tab switch is done.
 */
object HomeActiveReport {

    @JvmStatic
    fun report(activity: Activity?, pageName: String?) {
        if (activity == null || activity.isFinishing) return
        SensorsDataAPI.sharedInstance().track("homeActive", JSONObject().put("page_name", pageName.orEmpty()))
    }
}
