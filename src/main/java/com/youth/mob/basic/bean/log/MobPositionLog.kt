package com.youth.mob.basic.bean.log

import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.MobSlotLog
import java.util.UUID

/** One request of a position: its id, shared by the logs of the slots it tries. */
class MobPositionLog(mobPositionConfig: MobPositionConfig) {

    val requestId: String = UUID.randomUUID().toString()

    /** Starts the log of the next slot tried. */
    fun insertSlotLog(mobSlotConfig: MobSlotConfig) = MobSlotLog(requestId, mobSlotConfig.slotId).also {
        mobSlotConfig.mobSlotLog = it
    }
}
