package cn.callerio.news.ui.reward.impl

import android.graphics.Point
import android.view.View
import android.view.ViewGroup

/** A tip shown beside the reward float: attached into the float's parent and dismissed after a delay. */
interface RewardTips {
    val isAttachedToParent: Boolean
    fun attachTo(parentView: ViewGroup)
    fun dismissAfter(l: Long)
}

/** Side and place of the reward float on screen, which its tips follow. */
object RewardViewHelper {

    /** The float sits on the start (left) side when its layout runs left to right. */
    @JvmStatic
    fun isStart(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_LTR

    /** A float on the screen's left half lays its tips out left to right, else right to left. */
    @JvmStatic
    fun layoutDirectionOf(parent: View): Int {
        val screenWidth = parent.resources.displayMetrics.widthPixels
        return if (getViewLocation(parent).x + parent.width / 2 <= screenWidth / 2) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
    }

    /** The view's place on screen. */
    @JvmStatic
    fun getViewLocation(view: View): Point = IntArray(2).let { view.getLocationOnScreen(it); Point(it[0], it[1]) }
}
