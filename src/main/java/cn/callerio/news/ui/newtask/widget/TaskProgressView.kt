package cn.callerio.news.ui.newtask.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal progress of the withdraw task dialog, in percent.
 */
class TaskProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    fun setProgress1(percent: Int) {
        progress = percent
    }
}
