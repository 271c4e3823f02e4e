package cn.callerio.news.utils.calendarutil

import android.app.Activity
import android.content.ContentValues
import android.provider.CalendarContract
import org.json.JSONObject
import java.util.TimeZone

/**
 * Puts a reminder in the device calendar for tomorrow at this time. [param] is the server's
 * JSON: title, description and how many minutes ahead to remind (remind_minutes).
 * The callback gets whether it was written, and the failure's message.
 */
fun Activity.sendCalendarRemind(param: String, callback: (Boolean, String?) -> Unit) {
    try {
        val json = if (param.isEmpty()) JSONObject() else JSONObject(param)
        val calendarId = contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return callback(false, "no calendar")
        val start = System.currentTimeMillis() + 24 * 60 * 60 * 1000L
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, json.optString("title"))
            put(CalendarContract.Events.DESCRIPTION, json.optString("description"))
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, start + 30 * 60 * 1000L)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventId = contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)?.lastPathSegment
            ?: return callback(false, "insert failed")
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId.toLong())
            put(CalendarContract.Reminders.MINUTES, json.optInt("remind_minutes", 0))
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        callback(true, null)
    } catch (e: Exception) {
        callback(false, e.message)
    }
}
