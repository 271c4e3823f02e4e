/*
 * Draws a dark rounded text bubble with a side arrow, shown beside a parent view with a scale-in
 * animation and removed after an optional delay. RewardViewHelper.isStart picks the side for both
 * the arrow and the margins, after attachTo copies the parent's layout direction. attachTo removes
 * the bubble from any old parent and inserts it into the new one, offset by the parent's measured
 * width plus the arrow width. It then grows the bubble from scale 0 to 1 over 300 ms. dismissAfter
 * either schedules hideRunnable or shrinks the bubble to 0, after which onHideEnd runs
 * dismissRunnable once and detaches the view.
 */
package cn.callerio.news.ui.reward.impl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import cn.callerio.news.basic.ext.ViewAnimations
import cn.callerio.news.basic.utils.DensityUtils

class RewardTextTipsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defAttrStyle), RewardTips {

    private val cornerRadius = DensityUtils.dp2px(12)
    private val arrowWidth = DensityUtils.dp2px(7)
    private val arrowHeight = DensityUtils.dp2px(12)
    /**
     * The gap beside the parent equals the arrow width, which leaves room for the arrow drawn
     * outside the bubble.
     */
    private val arrowMargin = arrowWidth
    private val contentRect = RectF()
    private val arrowPath = Path()
    private val arrowPaint = Paint().apply {
        isAntiAlias = true
        // ARGB fill shared by the bubble and its arrow; toInt is needed because the hex literal is
        // a Long outside Int range.
        color = 0xf2333333.toInt()
    }
    private val hideRunnable = Runnable {
        // A delayed dismissal calls back in with 0 so that the hide animation runs.
        dismissAfter(0L)
    }
    /**
     * Runs once at the end of the hide animation and is then cleared; it is not run if the view
     * was already detached.
     */
    var dismissRunnable: Runnable? = null

    init {
        setTextSize(15f)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setTextColor(Color.WHITE)
        setPadding(DensityUtils.dp2px(12), DensityUtils.dp2px(8), DensityUtils.dp2px(12), DensityUtils.dp2px(8))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is measured unconstrained, so the bubble takes the text's natural width
        // instead of being limited by its parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw from the current size, so it follows layout changes.
        arrowPath.reset()
        contentRect.set(0f, 0f, width.toFloat(), height.toFloat())
        arrowPath.addRoundRect(contentRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        // On the start side the arrow points left from the left edge, otherwise right from the
        // right edge. It extends arrowWidth beyond the view's bounds, so it is visible only where
        // the parent does not clip.
        if (RewardViewHelper.isStart(this)) {
            arrowPath.moveTo(contentRect.left, contentRect.centerY() - arrowHeight / 2)
            arrowPath.lineTo(contentRect.left - arrowWidth, contentRect.centerY())
            arrowPath.lineTo(contentRect.left, contentRect.centerY() + arrowHeight / 2)
            arrowPath.close()
        } else {
            arrowPath.moveTo(contentRect.right, contentRect.centerY() - arrowHeight / 2)
            arrowPath.lineTo(contentRect.right + arrowWidth, contentRect.centerY())
            arrowPath.lineTo(contentRect.right, contentRect.centerY() + arrowHeight / 2)
            arrowPath.close()
        }
        canvas.drawPath(arrowPath, arrowPaint)
        // The shape is drawn before super.onDraw so the text is painted on top of it.
        super.onDraw(canvas)
    }

    override val isAttachedToParent: Boolean
        get() = parent != null

    override fun attachTo(parentView: ViewGroup) {
        this.run {
            ViewAnimations.removeFromParent(this)
            layoutDirection = RewardViewHelper.layoutDirectionOf(parentView)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (if (RewardViewHelper.isStart(this)) Gravity.LEFT else Gravity.RIGHT) or Gravity.CENTER
            )
            // For example, a parent measuring 100px with a 21px arrow gives a 121px margin on the
            // start or end side.
            val margin = parentView.measuredWidth + arrowMargin
            layoutParams.leftMargin = if (RewardViewHelper.isStart(this)) margin else 0
            layoutParams.rightMargin = if (RewardViewHelper.isStart(this)) 0 else margin
            layoutParams.bottomMargin = DensityUtils.dp2px(12)
            // Index 0 places the bubble first in the parent's drawing order, beneath its other
            // children.
            parentView.addView(this, 0, layoutParams)
        }
        this.apply {
            this.scaleX = 0f
            this.scaleY = 0f
            // Cancelling first stops any running hide animation from overriding the scale-in.
            animate().cancel()
            animate().setDuration(300).scaleX(1f).scaleY(1f).start()
        }
    }

    override fun dismissAfter(l: Long) {
        // Removing the pending hide first means only the latest call's delay counts. A positive
        // delay schedules a hide; zero or less animates now, unless the view is detached.
        removeCallbacks(hideRunnable)
        if (l > 0) {
            postDelayed(hideRunnable, l)
            return
        }
        if (parent == null) return
        animate().cancel()
        animate().setDuration(300).scaleX(0f).scaleY(0f).withEndAction {
            onHideEnd()
        }.start()
    }

    private fun onHideEnd() {
        // The view may have been detached while the animation ran, in which case nothing more is
        // done.
        if (parent == null) return
        val it = dismissRunnable
        it?.run()
        dismissRunnable = null
        ViewAnimations.removeFromParent(this)
    }

}
