package com.youth.mob.basic.analysis

/** Reflection over a network's ad objects. */
object MobMediaAnalysisHelper {

    /** The value of the first field, in the object's class or its superclasses, declared with the given type. */
    fun loadObjectWithFieldClass(targetObj: Any, fieldClassPath: String): Any? {
        var type: Class<*>? = targetObj.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.type.name == fieldClassPath }?.let {
                it.isAccessible = true
                return it.get(targetObj)
            }
            type = type.superclass
        }
        return null
    }
}
