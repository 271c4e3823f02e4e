package com.youth.mob.basic.property

import android.util.Log
import com.youth.mob.basic.constants.MobMediaConstants

/** Log of the SDK's data-collection parts: written only in debug mode. */
object PrivateMobLogger {

    fun e(tag: String, message: String) {
        if (MobMediaConstants.debugMode) Log.e(tag, message)
    }
}
