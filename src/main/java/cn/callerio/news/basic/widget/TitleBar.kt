/*
 * Builds its two children in code rather than from a layout. Sizes are dp values multiplied by the
 * display density and truncated. The back button does nothing on click until setBackListener is
 * called.
 */
package cn.callerio.news.basic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import cn.callerio.news.R

/** A page's title bar: a back button on the left and the title in the middle. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Read once, at construction.
     */
    private val density = resources.displayMetrics.density
    private val back = ImageView(context).apply {
        setImageResource(R.drawable.common_ic_back)
        contentDescription = context.getString(R.string.common_back)
        // 12 dp padding inside the 48 dp button leaves 24 dp for the icon; at density 3 that is 36
        // px of padding in a 144 px square.
        val pad = (12 * density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private val title = TextView(context).apply {
        // A float textSize is taken as sp.
        textSize = 17f
        setTextColor(context.getColor(R.color.common_text_dark))
    }

    init {
        // START follows layout direction, so in right-to-left layouts the button is on the right.
        // The title is centred on the whole bar, not on the space beside the button.
        addView(back, LayoutParams((48 * density).toInt(), (48 * density).toInt(), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(@StringRes res: Int) = title.setText(res)

    /**
     * Replaces any earlier listener.
     */
    fun setBackListener(listener: View.OnClickListener) = back.setOnClickListener(listener)
}
