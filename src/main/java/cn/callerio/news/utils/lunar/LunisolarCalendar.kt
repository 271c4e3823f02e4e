package cn.callerio.news.utils.lunar

import com.nlf.calendar.Solar
import java.util.Date

/**
 * The Chinese lunisolar calendar for a day: its stem-branch year, month and day, zodiac animal and
 * lunar date beside the Gregorian date. The calendar itself comes from the lunar library.
 */
object LunisolarCalendar {

    class CalendarDetail(
            val chineseYear: String, val chineseAnimals: String, val chineseMonth: String, val chineseDay: String,
            val lunarMonthChinese: String, val lunarDayChinese: String,
            val gregorianYear: Int, val gregorianMonth: Int, val gregorianDay: Int, val weekStr: String)

    /** The calendar of the day holding [time] (ms since the epoch, local time). */
    @JvmStatic
    fun getCalendarDetail(time: Long): CalendarDetail {
        val solar = Solar.fromDate(Date(time))
        val lunar = solar.lunar
        return CalendarDetail(lunar.yearInGanZhi, lunar.yearShengXiao, lunar.monthInGanZhi, lunar.dayInGanZhi,
                lunar.monthInChinese, lunar.dayInChinese, solar.year, solar.month, solar.day, solar.weekInChinese)
    }
}
