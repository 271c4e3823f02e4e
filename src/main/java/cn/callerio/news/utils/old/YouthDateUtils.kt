package cn.callerio.news.utils.old

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day counts and time labels.
 */
object YouthDateUtils {
    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Calendar days from [from] to [to] (milliseconds). */
    @JvmStatic
    fun differentDays(from: Long, to: Long): Int = Math.round((startOfDay(to) - startOfDay(from)).toDouble() / DAY).toInt()

    /** The start of the hour that [time] falls in: the moment the hot list last turned over. */
    @JvmStatic
    fun getHotTime(time: Long): Long = time - time % HOUR

    /** "刚刚", "n分钟前", "n小时前", "n天前", else the date, for a moment [time] (milliseconds, or seconds). */
    @JvmStatic
    fun getTimeSummary(time: Long): String {
        val millis = if (time < 100_000_000_000L) time * 1000 else time
        val gap = System.currentTimeMillis() - millis
        return when {
            gap < MINUTE -> "刚刚"
            gap < HOUR -> "${gap / MINUTE}分钟前"
            gap < DAY -> "${gap / HOUR}小时前"
            gap < 7 * DAY -> "${gap / DAY}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millis))
        }
    }
}
