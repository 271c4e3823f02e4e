package cn.callerio.news.mob.ui.service

import com.blankj.utilcode.util.ActivityUtils

/**
 * The main process's side of the ad module: closes the ad SDK's own pages.
 */
object MainProcessService {

    /** Finishes every open page of the ad SDK (com.youth.mob). */
    @JvmStatic
    fun finishSpecialActivity() {
        ActivityUtils.getActivityList()
            .filter { it.javaClass.name.startsWith("com.youth.mob") }
            .forEach { it.finish() }
    }
}
