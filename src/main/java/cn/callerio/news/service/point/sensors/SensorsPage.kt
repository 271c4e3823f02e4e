package cn.callerio.news.service.point.sensors

/** A page that names itself to the analytics points. */
interface SensorsPage {
    fun getSensorsPageName(): String?
    fun getSensorsPageTitle(): String?
}
