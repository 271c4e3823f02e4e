/*
 * Parses number strings from the server leniently: each Int alias goes through parseInt and each
 * Float alias through parseFloat, and null, blank or unreadable text gives 0.
 */
package cn.callerio.news.helper

/**
 * Reads the numbers that the server sends as strings; anything unreadable counts as 0.
 */
object LoginTypeHelper {
    @JvmStatic
    fun parseFloat(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f

    /**
     * Tries an integer first, then a decimal truncated toward zero, so "12.9" gives 12 and "-3.5"
     * gives -3.
     */
    @JvmStatic
    fun parseInt(value: String?): Int = value?.trim()?.let { it.toIntOrNull() ?: it.toFloatOrNull()?.toInt() } ?: 0

    @JvmStatic
    fun toInt(value: String?): Int = parseInt(value)

    @JvmStatic
    fun parseScore(value: String?): Int = parseInt(value)

    @JvmStatic
    fun getScoreValue(value: String?): Int = parseInt(value)

    @JvmStatic
    fun parseAmount(value: String?): Float = parseFloat(value)

    @JvmStatic
    fun parseBalance(value: String?): Float = parseFloat(value)
}
