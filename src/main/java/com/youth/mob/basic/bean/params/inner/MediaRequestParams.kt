package com.youth.mob.basic.bean.params.inner

import android.app.Activity
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper

/** One slot request handed to a platform, and where its result goes. */
class MediaRequestParams<T>(
    val activity: Activity,
    val mobSlotConfig: MobSlotConfig,
    val mediaRequestInfo: MediaRequestInfo?,
    val slotRequestParams: SlotRequestParams,
    val requestResultWrapper: (MobMediaRequestResultWrapper<T>) -> Unit,
)
