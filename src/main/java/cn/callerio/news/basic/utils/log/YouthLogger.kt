package cn.callerio.news.basic.utils.log

/**
 * The log under the name that the start-up helpers use; it writes through LogUtils.
 */
object YouthLogger {
    @JvmStatic fun d(tag: String?, msg: Any?) = LogUtils.d(tag, msg)
    @JvmStatic fun i(tag: String?, msg: Any?) = LogUtils.i(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = LogUtils.e(tag, msg)
    @JvmStatic fun debug(tag: String?, msg: Any?) = LogUtils.d(tag, msg)
}
