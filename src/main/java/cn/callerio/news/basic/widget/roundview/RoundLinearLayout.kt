package cn.callerio.news.basic.widget.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A linear layout on a rounded background, painted through its delegate. */
class RoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val delegate = RoundViewDelegate(this)

    fun getDelegate() = delegate
}
