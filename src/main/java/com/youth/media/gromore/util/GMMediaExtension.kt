package com.youth.media.gromore.util

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdEcpmInfo
import com.youth.mob.basic.bean.MobSlotConfig

/** Takes GroMore's price of the filled ad (fen per thousand) and the network that filled it into the slot. */
fun MobSlotConfig.transformRequestInformation(ecpmInfo: MediationAdEcpmInfo, mediaExtraInfo: Map<String, Any?>?) {
    ecpmInfo.ecpm?.toDoubleOrNull()?.let { slotPrice = it.toInt() }
    if (!ecpmInfo.sdkName.isNullOrEmpty()) actualSlotPlatform = ecpmInfo.sdkName
}

/** Takes GroMore's price of the shown ad into the slot, when GroMore gives one. */
fun MobSlotConfig.transformShowInformation(ecpmInfo: MediationAdEcpmInfo?, mediaExtraInfo: Map<String, Any?>?) {
    ecpmInfo?.let { transformRequestInformation(it, mediaExtraInfo) }
}
