package com.youth.mob.basic.dispatcher.helper

import com.youth.mob.basic.manager.network.MobMediaNetworkManager

/** Policy ids of the positions, from the strategies received. */
object MobMediaPolicyInfoManager {

    fun requestMobMediaPolicyId(positionId: String): String? =
        MobMediaNetworkManager.loadPositionConfig(positionId)?.policyId
}
