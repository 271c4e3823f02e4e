package cn.callerio.news.utils.sputils

/**
 * The switches and values that the debug page sets.
 */
object DebugSpUtils {
    const val FILE = "debug_sp"

    private fun bool(key: String) = SpValue(FILE, key, false)

    val DEBUG_SWITCH = bool("DEBUG_SWITCH")
    val DEBUG_SCREEN_SHOOT = bool("DEBUG_SCREEN_SHOOT")
    val DEBUG_ARTICLE_DETAIL_USE_X5 = bool("DEBUG_ARTICLE_DETAIL_USE_X5")
    val DEBUG_SKIP_REQUEST_ENCRYPT = bool("DEBUG_SKIP_REQUEST_ENCRYPT")
    val DEBUG_ENABLE_PROXY = bool("DEBUG_ENABLE_PROXY")
    val DEBUG_SENSORS = bool("DEBUG_SENSORS")
    val DEBUG_WEB_VIEW_PROXY_STATE = bool("DEBUG_WEB_VIEW_PROXY_STATE")
    val YOUTH_MOB_MEDIA_DEBUG_MODE = bool("YOUTH_MOB_MEDIA_DEBUG_MODE")
    val INTEGRAL_WALL_TEST = bool("INTEGRAL_WALL_TEST")
    val DEBUG_TRUSTED_EQUIPMENT = bool("DEBUG_TRUSTED_EQUIPMENT")
    val DEBUG_URL = SpValue(FILE, "DEBUG_URL", "")
    val debugMockUid = SpValue(FILE, "debugMockUid", "")

    /** Set for this run once the debug login passed. */
    @get:JvmName("trustedEquipmentFlag")
    @set:JvmName("trustedEquipmentFlag")
    var trustedEquipment = false

    fun getTrustedEquipment(): Boolean = trustedEquipment
}
