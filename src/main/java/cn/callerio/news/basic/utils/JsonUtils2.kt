package cn.callerio.news.basic.utils

import cn.callerio.news.utils.JsonUtils

/**
 * Objects to JSON, for logs and request parameters.
 */
object JsonUtils2 {
    @JvmStatic
    fun toJson(any: Any?): String = JsonUtils.toJson(any)
}
