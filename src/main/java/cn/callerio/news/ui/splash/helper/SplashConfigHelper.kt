package cn.callerio.news.ui.splash.helper

import cn.callerio.news.mob.config.ModuleMediaConfigHelper

/**
 * The splash's ad settings (its position id and timeout) come with the module media config:
 * fetched at start-up and again when the network comes back.
 */
object SplashConfigHelper {
    private var inited = false

    @JvmStatic
    fun init() {
        if (inited) return
        inited = true
        refresh()
    }

    @JvmStatic
    fun refresh() {
        ModuleMediaConfigHelper.requestModuleMediaConfig()
    }
}
