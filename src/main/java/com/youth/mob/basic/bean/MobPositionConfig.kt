package com.youth.mob.basic.bean

/**
 * The strategy the ad server answers for one position: its tactics groups, tried in order, each a
 * list of network slots tried in order; whether the position mixes media types; cache and count
 * settings for the slots.
 */
class MobPositionConfig(
    var positionId: String = "",
    var groupId: String = "",
    var policyId: String = "",
    var mixedMediaType: Boolean = false,
    var positionConfigVerify: String? = null,
    var mediaCacheTimeout: Int = 0,
    var mediaRequestCount: Int = 1,
    var tacticsConfigs: ArrayList<MobTacticsConfig>? = null,
)

/** One group of slots of a position: "Serial" groups are tried slot after slot. */
class MobTacticsConfig(
    var tacticsId: String = "",
    var tacticsType: String = "Serial",
    var slotConfigs: ArrayList<MobSlotConfig>? = null,
)
