package cn.callerio.news.utils.calendarutil

/**
 * Told how writing a calendar reminder ended: 1 written, -1 or -2 without the calendar
 * permission, any other value failed.
 */
fun interface OnCalendarCommonListener {
    fun onResult(result: Int)
}
