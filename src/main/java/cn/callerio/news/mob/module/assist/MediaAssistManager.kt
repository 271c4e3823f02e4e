package cn.callerio.news.mob.module.assist

import com.youth.mob.media.YouthMobMedia

/**
 * Keeps the ad SDK's assist (promotion) tasks that the user can take now.
 */
object MediaAssistManager {
    var availableTasks: List<Any> = emptyList()
        private set

    /** Asks the ad SDK for its checked assist tasks and keeps them. */
    @JvmStatic
    fun checkAvailableAssistTask() {
        YouthMobMedia.loadMediaPromotionTasks(true) { availableTasks = it }
    }
}
