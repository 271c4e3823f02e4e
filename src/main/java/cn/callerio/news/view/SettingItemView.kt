/*
 * A settings row built in code, with a dark title that fills the row and a grey value text pushed
 * to its right end; the value is set and read through setRightText and getRightText.
 */
package cn.callerio.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A row of the settings page: its title (the `android:text` attribute) on the left, a value on the right. */
class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val right = TextView(context).apply { setTextColor(0xFF999999.toInt()) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        val title = TextView(context).apply {
            // A resource reference in android:text resolves to its text. For a plain string,
            // getAttributeResourceValue yields the default 0, so the string comes from
            // getAttributeValue instead, and with neither attribute the title stays empty.
            text = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0)?.takeIf { it != 0 }?.let { context.getText(it) }
                ?: attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text")
            setTextColor(0xFF333333.toInt())
            textSize = 16f
        }
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(right)
    }

    fun setRightText(text: String?) {
        right.text = text
    }

    fun getRightText(): CharSequence = right.text
}
