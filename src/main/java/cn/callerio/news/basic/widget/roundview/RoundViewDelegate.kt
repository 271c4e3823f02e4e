package cn.callerio.news.basic.widget.roundview

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Paints a view's background as a rounded shape of the given colours. */
class RoundViewDelegate(private val view: View) {
    private val shape = GradientDrawable().apply { cornerRadius = 100 * view.resources.displayMetrics.density }

    fun setBackgroundColor(color: Int) {
        shape.setColor(color)
        view.background = shape
    }

    private var strokeWidth = 1

    /** The width in dp of the stroke that setStrokeColor draws. */
    fun setStrokeWidth(dp: Int) {
        strokeWidth = dp
    }

    fun setStrokeColor(color: Int) {
        shape.setStroke((strokeWidth * view.resources.displayMetrics.density + 0.5f).toInt(), color)
        view.background = shape
    }
}
