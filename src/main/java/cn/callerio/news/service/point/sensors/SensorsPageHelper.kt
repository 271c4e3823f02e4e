package cn.callerio.news.service.point.sensors

/**
 * Page analytics of the home tabs.
 */
object SensorsPageHelper {

    /** How long (ms, as text) the user stayed on [page]. */
    @JvmStatic
    fun trackPageStay(page: String?, stayTime: String) {
        SensorsTracker.track("pageStay", mapOf("page_name" to page.orEmpty(), "stay_time" to stayTime))
    }
}
