package cn.callerio.news.basic.ext

/** Number-string conversions with a fallback. */
object FloatExt {
    /** The whole part of the number in [value]; [default] when it holds none. */
    fun toInt(value: String?, default: Int = 0): Int = value?.toFloatOrNull()?.toInt() ?: default
}
