package com.youth.mob.basic.helper

import com.google.gson.Gson
import java.net.URLDecoder
import java.security.MessageDigest

internal val mobGson = Gson()

fun toJson(any: Any?): String = mobGson.toJson(any)

@JvmName("toJsonOf")
fun Any?.toJson(): String = mobGson.toJson(this)

/** MD5 of the text, as lower-case hex. */
fun String.digest(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/** Reads a form body or query ("a=1&b=2") into its decoded fields. */
fun String.formatParams(): Map<String, String> = split('&').filter { it.isNotEmpty() }.associate {
    val key = it.substringBefore('=')
    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}
