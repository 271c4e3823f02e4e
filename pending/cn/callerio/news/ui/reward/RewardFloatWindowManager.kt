package cn.callerio.news.ui.reward

import android.app.Activity
import cn.callerio.news.ui.reward.impl.RewardScene

/** Placeholder for src/main/java/.../ui/reward/RewardFloatWindowManager.kt while it is out of the build (pending/README.md). */
object RewardFloatWindowManager {
    fun showRewardOnActivity(originActivity: Activity, scene: RewardScene?) {}

    fun refreshRewardState() {}
}
