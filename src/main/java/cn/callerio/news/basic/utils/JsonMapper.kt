package cn.callerio.news.basic.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Objects to maps of their JSON members and JSON to objects.
 */
object JsonMapper {
    private val gson = Gson()

    /** The object's JSON members as a map (nested objects as maps, numbers as doubles). */
    fun toMap(any: Any?): Map<String, Any?> =
        runCatching { gson.fromJson<Map<String, Any?>>(gson.toJson(any), object : TypeToken<Map<String, Any?>>() {}.type) }.getOrNull() ?: emptyMap()

    fun <T> fromJson(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, type) }.getOrNull()
}
