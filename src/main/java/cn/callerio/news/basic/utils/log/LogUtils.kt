/*
 * Each public method ends in one android.util.Log call: debug, info, error or wtf. The longer
 * names are aliases of these four.
 */
package cn.callerio.news.basic.utils.log

import android.util.Log

/**
 * The app's log: each call writes the message (or a throwable's stack) to logcat under the tag.
 */
object LogUtils {

    /**
     * A Throwable becomes its full stack trace. Any other value, null included, goes through
     * toString, so null logs as "null".
     */
    private fun text(msg: Any?): String = if (msg is Throwable) Log.getStackTraceString(msg) else msg.toString()

    @JvmStatic fun d(tag: String?, msg: Any?) { Log.d(tag, text(msg)) }
    @JvmStatic fun i(tag: String?, msg: Any?) { Log.i(tag, text(msg)) }
    @JvmStatic fun e(tag: String?, msg: Any?) { Log.e(tag, text(msg)) }
    /**
     * Depending on system settings, Log.wtf can end the process; it is meant for conditions that
     * should never happen.
     */
    @JvmStatic fun a(tag: String?, msg: Any?) { Log.wtf(tag, text(msg)) }
    @JvmStatic fun debug(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun info(tag: String?, msg: Any?) = i(tag, msg)
    @JvmStatic fun error(tag: String?, msg: Any?) = e(tag, msg)
    @JvmStatic fun log(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun print(tag: String?, msg: Any?) = d(tag, msg)
    /**
     * The stack trace is logged at error level; a null throwable logs "null".
     */
    @JvmStatic fun logError(tag: String?, e: Throwable?) = e(tag, e)
    @JvmStatic fun logThrowable(tag: String?, e: Throwable?) = e(tag, e)
}
