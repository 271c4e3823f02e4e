package cn.callerio.news.extensions

import cn.callerio.news.utils.JsonUtils

/** Value checks and conversions, in the static form Java and some screens call. */
object StringExtensions {
    @JvmStatic
    fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** Not null, and for text not blank. */
    @JvmStatic
    fun isValid(value: Any?): Boolean = value != null && (value !is CharSequence || value.isNotBlank())

    @JvmStatic
    fun toSafeString(value: Any?): String = value?.toString() ?: ""

    /** An ad extra as the JSON the reward requests carry; null stays null. */
    @JvmStatic
    fun toExtraString(extra: Any?): String? = extra?.let { it as? String ?: JsonUtils.toJson(it) }
}
