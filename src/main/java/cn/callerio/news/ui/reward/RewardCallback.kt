package cn.callerio.news.ui.reward

import cn.callerio.news.ui.reward.impl.RewardScene

/** Told when the reward float enters a scene and when it leaves it again. */
interface RewardCallback {
    fun onEnter(manager: RewardFloatWindowManager, scene: RewardScene)
    fun onExit(manager: RewardFloatWindowManager, scene: RewardScene)
}
