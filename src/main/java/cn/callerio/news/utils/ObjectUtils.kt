package cn.callerio.news.utils

/** Null-safe helpers. */
object ObjectUtils {
    @JvmStatic
    fun nullStrToEmpty(text: String?) = text ?: ""
}
