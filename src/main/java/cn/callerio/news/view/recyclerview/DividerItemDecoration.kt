/*
 * getItemOffsets reserves room after each item for the divider drawable, and onDraw paints the
 * drawable into that room. The divider goes below a row when orientation is 1 and to the right
 * otherwise. Both methods pass over the adapter positions listed in skip, and without a drawable
 * set they neither reserve nor draw anything.
 */
package cn.callerio.news.view.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider under each row of a vertical list (or right of each column of a horizontal one,
 * [orientation] 0), except at the positions in [skip].
 */
class DividerItemDecoration(context: Context?, private val orientation: Int, private val skip: Set<Int>) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null

    fun setDrawable(drawable: Drawable?) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        // skip holds adapter positions, so with {0} the first item gets no offset and no divider.
        if (parent.getChildAdapterPosition(view) in skip) return
        if (orientation == 1) outRect.set(0, 0, 0, d.intrinsicHeight) else outRect.set(0, 0, d.intrinsicWidth, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) in skip) continue
            // The divider spans the child's width and runs from its bottom edge down by the
            // drawable's intrinsic height, which is the space getItemOffsets left.
            if (orientation == 1) d.setBounds(child.left, child.bottom, child.right, child.bottom + d.intrinsicHeight)
            else d.setBounds(child.right, child.top, child.right + d.intrinsicWidth, child.bottom)
            d.draw(c)
        }
    }
}
