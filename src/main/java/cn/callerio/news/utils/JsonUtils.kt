package cn.callerio.news.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * JSON to and from objects (Gson); malformed input gives null or an empty result, not an error.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, type) }.getOrNull()

    @JvmStatic
    fun <T> getObject(json: String?, type: Class<T>): T? = fromJson(json, type)

    /** The members of a JSON object as strings (a string member without its quotes). */
    @JvmStatic
    fun getResponseParams(json: String?): Map<String, String> {
        val obj = runCatching { JsonParser.parseString(json ?: "").asJsonObject }.getOrNull() ?: return emptyMap()
        return obj.entrySet().associate { (key, value: JsonElement) ->
            key to if (value.isJsonPrimitive) value.asString else value.toString()
        }
    }
}
