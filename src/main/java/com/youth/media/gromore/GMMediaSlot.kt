package com.youth.media.gromore

import com.bytedance.sdk.openadsdk.AdSlot
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.getScreenWidthDensityPixels

/**
 * GroMore's request of the slot: its code id and count, the user id where the app gave one, and for
 * an express ad the accepted size (dp; the screen width when the caller gave none).
 */
internal fun MediaRequestParams<*>.buildGMAdSlot(express: Boolean = false): AdSlot = AdSlot.Builder()
    .setCodeId(mobSlotConfig.slotId)
    .setAdCount(mediaRequestInfo?.slotMediaRequestCount?.coerceAtLeast(1) ?: 1)
    .apply {
        if (express) setExpressViewAcceptedSize(
            slotRequestParams.viewAcceptedWidth.takeIf { it != -1f } ?: getScreenWidthDensityPixels(),
            slotRequestParams.viewAcceptedHeight.takeIf { it != -1f } ?: 0f
        )
        MobMediaConstants.partnerUserId?.takeIf { it.isNotEmpty() }?.let { setUserID(it) }
    }
    .build()
