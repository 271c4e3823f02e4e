/*
 * Wraps android.util.Log at four levels. Each call writes only while MobMediaConstants.debugMode
 * is true, and the flag is read on every call, so changing it takes effect at once.
 */
package com.youth.mob.basic.helper.logger

import android.util.Log
import com.youth.mob.basic.constants.MobMediaConstants

/** The SDK's log: written only in debug mode. */
object MobMediaLogger {

    fun e(tag: String, message: String) {
        if (MobMediaConstants.debugMode) Log.e(tag, message)
    }

    fun w(tag: String, message: String) {
        if (MobMediaConstants.debugMode) Log.w(tag, message)
    }

    fun i(tag: String, message: String) {
        if (MobMediaConstants.debugMode) Log.i(tag, message)
    }

    fun v(tag: String, message: String) {
        if (MobMediaConstants.debugMode) Log.v(tag, message)
    }
}
