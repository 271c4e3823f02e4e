package cn.callerio.news.mob.config

/** Placeholder for src/main/java/.../mob/config/ModuleMediaConfigHelper.kt while it is out of the build (pending/README.md). */
object ModuleMediaConfigHelper {
    @JvmStatic
    fun initialization() {}

    fun requestModuleMediaConfig() {}
}
