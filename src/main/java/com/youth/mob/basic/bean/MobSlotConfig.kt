package com.youth.mob.basic.bean

import android.os.SystemClock
import com.youth.mob.basic.helper.logger.MobMediaLogger

/**
 * One network slot of a position: the network (slotPlatform) and its slot id, the slot type and show
 * type, and the price (fen per thousand). actualSlotPlatform is the network that really filled a
 * mediated slot.
 */
class MobSlotConfig(
    var slotId: String = "",
    var slotType: String = "",
    var slotShowType: String = "",
    var slotPrice: Int = 0,
    var slotAppId: String = "",
    var slotPlatform: String = "",
    var actualSlotPlatform: String? = null,
) {
    /** The log of the current request of this slot. */
    @Transient
    var mobSlotLog: MobSlotLog? = null
}

/** Timing and result of one request of a slot, kept under the position request's id. */
class MobSlotLog(val requestId: String, private val slotId: String) {

    private var requestTime = 0L

    fun insertSlotRequestTime() {
        requestTime = SystemClock.elapsedRealtime()
    }

    fun insertSlotRequestFailed(code: Int, message: String?) {
        MobMediaLogger.i("MobSlotLog", "Slot=$slotId, RequestId=$requestId, Failed: Code=$code, Message=$message, Cost=${cost()}")
    }

    fun insertSlotRequestSuccess() {
        MobMediaLogger.i("MobSlotLog", "Slot=$slotId, RequestId=$requestId, Success: Cost=${cost()}")
    }

    private fun cost() = SystemClock.elapsedRealtime() - requestTime
}
