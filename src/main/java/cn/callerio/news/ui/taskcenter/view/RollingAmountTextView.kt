package cn.callerio.news.ui.taskcenter.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Amount text that rolls from the shown number to a newly set one over the animation duration.
 * Text that is not a number is shown at once.
 */
class RollingAmountTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var duration = 0L
    private var animator: ValueAnimator? = null

    fun setAnimationDuration(duration: Long) {
        this.duration = duration
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The constructor sets text before the fields exist, so animator may still be null here.
        animator?.cancel()
        val from = getText()?.toString()?.toFloatOrNull()
        val to = text?.toString()?.toFloatOrNull()
        if (duration <= 0 || from == null || to == null || from == to) {
            super.setText(text, type)
            return
        }
        val target = text.toString()
        val decimals = target.substringAfter('.', "").length
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = this@RollingAmountTextView.duration
            addUpdateListener {
                val value = if (it.animatedFraction < 1f) "%.${decimals}f".format(it.animatedValue as Float) else target
                super@RollingAmountTextView.setText(value, type)
            }
            start()
        }
    }
}
