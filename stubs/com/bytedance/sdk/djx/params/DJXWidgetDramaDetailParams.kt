/* Stand-in for the DJX short-drama SDK's player parameters (see com.bytedance.sdk.djx.DJXSdk). */
package com.bytedance.sdk.djx.params

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig

/** Which drama, from which episode, with which config. */
class DJXWidgetDramaDetailParams private constructor(
    internal val drama: DJXDrama, internal val index: Int, internal val config: DJXDramaDetailConfig
) {
    fun currentDuration(ms: Int) = this
    fun fromGid(gid: String) = this
    fun from(from: DJXDramaEnterFrom) = this

    enum class DJXDramaEnterFrom { DEFAULT }

    companion object {
        @JvmStatic
        fun obtain(id: Long, index: Int, config: DJXDramaDetailConfig) = DJXWidgetDramaDetailParams(
            (DJXSdk.catalogue.firstOrNull { it.id == id } ?: DJXSdk.catalogue[0]).copy(), index, config)
    }
}
