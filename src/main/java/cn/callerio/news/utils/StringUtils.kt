package cn.callerio.news.utils

import android.text.Html
import android.text.Spanned

/**
 * Text from server HTML, and countdown labels.
 */
object StringUtils {
    @JvmStatic
    fun fromHtml(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

    /** As [fromHtml]; null or malformed input gives empty text. */
    @JvmStatic
    fun fromHtmlSafe(html: String?): CharSequence = runCatching { fromHtml(html) }.getOrDefault("")

    /** Milliseconds as "HH:mm:ss". */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
