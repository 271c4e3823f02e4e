package cn.callerio.news.window.impl

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The layer over an activity's content that holds its float windows. A child with
 * [FloatWindowLayoutParams] is placed where its calculator puts it, given the container's size and
 * the safe area (the container less its padding).
 */
class FloatWindowContainer(context: Context) : FrameLayout(context) {

    /** A float's place: [x] from the left edge, or from the right one when [alignEnd], and [y] from the top. */
    data class Position(val x: Int, val y: Int, val alignEnd: Boolean)

    /** Size of a float and where it goes: (container width, container height, safe area) -> [Position]. */
    class FloatWindowLayoutParams(
        width: Int,
        height: Int,
        val calculator: (Int, Int, Rect) -> Position
    ) : FrameLayout.LayoutParams(width, height)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val safeArea = Rect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as? FloatWindowLayoutParams ?: continue
            val position = params.calculator(width, height, safeArea)
            val x = if (position.alignEnd) width - position.x - child.measuredWidth else position.x
            child.layout(x, position.y, x + child.measuredWidth, position.y + child.measuredHeight)
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        lp as? FloatWindowLayoutParams ?: super.generateLayoutParams(lp)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is FrameLayout.LayoutParams
}
