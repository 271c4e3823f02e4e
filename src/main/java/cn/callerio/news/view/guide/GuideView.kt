/*
 * show lays a full-window GuideLayout over the activity's decor view and highlights the anchor's
 * rectangle. A tap on the overlay calls dismiss, which removes the overlay and runs onDismiss.
 */
package cn.callerio.news.view.guide

import android.app.Activity
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.view.GuideLayout

/**
 * A guide over an activity's window: a [GuideLayout] dims all but [anchor], and a tap on it
 * dismisses the guide and runs [onDismiss].
 */
class GuideView(private val activity: Activity, private val anchor: View, private val onDismiss: () -> Unit) {

    private var layout: GuideLayout? = null

    fun show(): GuideView {
        val root = activity.window.decorView as ViewGroup
        val guide = GuideLayout(activity)
        guide.clickCallback = { dismiss() }
        root.addView(guide, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val location = IntArray(2)
        // Window coordinates match the overlay, whose origin is the decor view's. For example, an
        // anchor at (40, 300) sized 100 by 50 gives the rectangle 40, 300, 140, 350.
        anchor.getLocationInWindow(location)
        guide.setHighlight(
            RectF(location[0].toFloat(), location[1].toFloat(),
                (location[0] + anchor.width).toFloat(), (location[1] + anchor.height).toFloat())
        )
        layout = guide
        return this
    }

    fun dismiss() {
        val guide = layout ?: return
        // Clearing the field first makes a second dismiss return early, so onDismiss runs once per
        // show.
        layout = null
        (guide.parent as? ViewGroup)?.removeView(guide)
        onDismiss()
    }
}
