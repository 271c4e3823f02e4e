package com.youth.mob.basic.bean.params.inner

/**
 * Where a slot request comes from: the position and its strategy, the tactics group, and the
 * position's cache timeout (seconds) and ad count.
 */
class MediaRequestInfo(
    val mediaPositionInfo: MediaPositionInfo,
    val tacticsId: String,
    val tacticsType: String,
    val positionConfigVerify: String?,
    val slotMediaCacheTimeout: Int?,
    val slotMediaRequestCount: Int?,
)

/** The position and its strategy group and policy. */
class MediaPositionInfo(val positionId: String, val groupId: String, val policyId: String)
