/*
 * Draws GuideLayout onto a recording canvas. The layout should fill the dim color #CC000000 once,
 * then clear exactly the highlight rect with a round rect drawn using a PorterDuff xfermode. The
 * test then checks that clickCallback runs on the touch's UP, not its DOWN, at a point outside the
 * hole.
 */
package cn.callerio.news.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideLayoutTest {

    /** Records what the layout paints. */
    private class RecordingCanvas : Canvas() {
        /**
         * Collects every full-canvas fill color, in order.
         */
        val colors = mutableListOf<Int>()
        /**
         * Collects only round rects drawn with a PorterDuffXfermode paint, that is, the cut-out
         * holes. Ordinary round rects are ignored.
         */
        val cleared = mutableListOf<RectF>()
        override fun drawColor(color: Int) { colors.add(color) }
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            if ((paint.xfermode as? PorterDuffXfermode) != null) cleared.add(rect)
        }
    }

    @Test
    fun dimsAllButTheHighlightAndCallsBackOnTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val guide = GuideLayout(activity)
        var taps = 0
        guide.clickCallback = { taps++ }
        val hole = RectF(10f, 20f, 110f, 60f)
        guide.setHighlight(hole)

        val canvas = RecordingCanvas()
        guide.draw(canvas)
        // There is exactly one fill, in the dim color.
        assertEquals(listOf(Color.parseColor("#CC000000")), canvas.colors)
        assertEquals(listOf(hole), canvas.cleared)

        val now = SystemClock.uptimeMillis()
        // (5, 5) lies outside the hole, which spans x 10 to 110 and y 20 to 60, yet the tap still
        // counts.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(0, taps)
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The count rises only when the finger lifts.
        assertEquals(1, taps)
    }
}
