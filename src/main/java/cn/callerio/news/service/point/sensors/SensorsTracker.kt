package cn.callerio.news.service.point.sensors

import android.content.Context
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * The app's analytics points: each names an event and its properties and hands them on. There
 * is no analytics service here, so the points are written to the log.
 */
object SensorsTracker {

    @JvmStatic
    fun init(context: Context) {
        LogUtils.d("SensorsTracker", "init ${context.packageName}")
    }

    @JvmStatic
    fun track(event: String, properties: Map<String, Any?>) {
        LogUtils.d("SensorsTracker", "$event ${JsonUtils2.toJson(properties)}")
    }

    /** A point given as a bean: its event and its fields as the properties. */
    @JvmStatic
    fun track(param: SensorBaseParam) = track(param.event, param.properties())

    private fun element(event: String, page: String?, element: String?, name: String?, type: String?) =
        track(event, mapOf("page" to page, "element_id" to element, "element_name" to name, "element_type" to type))

    /** A tap on an element of a page. */
    @JvmStatic
    @JvmOverloads
    fun track(page: String?, element: String?, name: String?, type: String? = null) = element("ElementClick", page, element, name, type)

    @JvmStatic
    @JvmOverloads
    fun trackClick(page: String?, element: String?, name: String?, type: String? = null) = track(page, element, name, type)

    @JvmStatic
    @JvmOverloads
    fun trackElementClick(page: String?, element: String?, name: String?, type: String? = null) = track(page, element, name, type)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(page: String?, element: String?, name: String?, type: String? = null) = track(page, element, name, type)

    /** An element of a page came into view. */
    @JvmStatic
    fun trackExposure(page: String?, element: String?, name: String?) = element("ElementShow", page, element, name, null)

    @JvmStatic
    fun trackShow(page: String?, element: String?, name: String?) = trackExposure(page, element, name)

    /** A pop-up window was shown. */
    @JvmStatic
    fun trackPop(popId: String?, content: String?, name: String?, state: String?) =
        track("PopupExposure", mapOf("popup_id" to popId, "content" to content, "popup_name" to name, "state" to state))

    @JvmStatic
    fun trackPopExposure(popId: String?, name: String?, type: String?) = trackPop(popId, null, name, type)

    @JvmStatic
    fun trackPopEvent(popId: String?, name: String?, type: String?) = trackPop(popId, null, name, type)

    @JvmStatic
    fun trackPopWindow(param: SensorBaseParam) = track(param)

    /** A tap on an element of a pop-up window. */
    @JvmStatic
    fun trackPopClick(popId: String?, elementId: String?, elementName: String?, state: String?, source: String?) =
        track("PopupClick", mapOf("popup_id" to popId, "element_id" to elementId, "element_name" to elementName,
            "state" to state, "source" to source))

    /** A layer (a mask over the page) was shown. */
    @JvmStatic
    fun trackLayerShow(layerId: String?, name: String?, source: String?) =
        track("LayerShow", mapOf("layer_id" to layerId, "layer_name" to name, "source" to source))

    @JvmStatic
    fun trackLoginResult(way: String?, success: String?, reason: String?, source: String?, extra: String?) =
        track("LoginResult", mapOf("login_way" to way, "is_success" to success, "fail_reason" to reason,
            "source" to source, "extra" to extra))

    /** The app was opened through a link or a push. */
    @JvmStatic
    fun trackImport(param: SensorBaseParam) = track(param)

    @JvmStatic
    fun trackArticleShow(article: Article?) =
        track("ArticleShow", mapOf("article_id" to article?.id, "title" to article?.title))
}
