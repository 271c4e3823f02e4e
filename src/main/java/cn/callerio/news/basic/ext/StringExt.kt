package cn.callerio.news.basic.ext

/** String conversions for Java callers. */
object StringExt {
    @JvmStatic
    fun toInt(value: String?): Int = value.toSafeInt()
}
