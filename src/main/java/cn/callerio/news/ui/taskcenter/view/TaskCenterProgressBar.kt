package cn.callerio.news.ui.taskcenter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal bar of the sign strip's video withdraw, set by a fraction from 0 to 1.
 */
class TaskCenterProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 1000
    }

    fun setProgress(fraction: Float) {
        progress = (fraction.coerceIn(0f, 1f) * max).toInt()
    }
}
