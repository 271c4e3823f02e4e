package cn.callerio.news.model

/**
 * The golden egg of the little-video reward: the timers done of those it needs, its reward, and
 * whether it waits to be collected.
 */
class RewardGoldEgg(
    val has: Int,
    val completeCount: Int,
    val completeTotal: Int,
    val continueDouble: Int,
    val type: Int,
    val title: String,
    val desc: String,
    val score: Int,
    val isWaitReceive: Boolean = false,
    val doubleLeft: Int = 0,
    val isDouble: Int = 0,
    val youthMediaConfig: YouthMediaConfig? = null
) {
    /** Whether the egg's reward is paid for sharing (type 2). */
    val isShareReward get() = type == 2

    fun hasNextGoldEgg() = has == 1
}
