package cn.callerio.news.basic.ext

/**
 * Conversions of the strings that the server sends for numbers.
 */
object StringExt {

    /** The string's integer value; null, empty or non-numeric text gives 0, "12.5" gives 12. */
    @JvmStatic
    fun toInt(value: String?): Int =
        value?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: 0
}
