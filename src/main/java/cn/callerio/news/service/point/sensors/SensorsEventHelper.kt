package cn.callerio.news.service.point.sensors

/**
 * Page state of the analytics events. The analytics stand-in keeps no state per page view, so a
 * new page view (a tab switch) has nothing to reset.
 */
object SensorsEventHelper {

    @JvmStatic
    fun reset() {
    }
}
