package com.youth.media.kuaiShou

import com.kwad.sdk.api.KsScene
import com.youth.mob.basic.bean.params.inner.MediaRequestParams

/** Kuaishou's request of the slot, or null when the slot id is not a Kuaishou position id (a number). */
internal fun MediaRequestParams<*>.buildKsScene(): KsScene? = mobSlotConfig.slotId.toLongOrNull()?.let {
    KsScene.Builder(it).adNum(mediaRequestInfo?.slotMediaRequestCount?.coerceAtLeast(1) ?: 1).build()
}

internal const val KS_SLOT_ERROR = 24003
internal const val KS_SLOT_ERROR_MESSAGE = "快手联盟广告位ID异常"
internal const val KS_EMPTY_ERROR = 24004
internal const val KS_EMPTY_ERROR_MESSAGE = "快手联盟广告请求接口返回空列表"
