package cn.callerio.news.basic.utils

import java.lang.reflect.Field

/**
 * Reads and writes an object's fields by name, private and inherited ones included.
 */
class YouthReflectUtils private constructor(private val target: Any) {

    /** The value of field [name], to go on from. */
    fun field(name: String): YouthReflectUtils = YouthReflectUtils(find(name).get(target)!!)

    /** Sets field [name] to [value]. */
    fun set(name: String, value: Any?): YouthReflectUtils {
        find(name).set(target, value)
        return this
    }

    private fun find(name: String): Field {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            runCatching { return type!!.getDeclaredField(name).apply { isAccessible = true } }
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }

    companion object {
        fun on(target: Any) = YouthReflectUtils(target)
    }
}
