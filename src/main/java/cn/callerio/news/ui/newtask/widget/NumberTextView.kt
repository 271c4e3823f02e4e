package cn.callerio.news.ui.newtask.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnEnd

/**
 * Balance text of the task center header: showNumber rolls from the shown value to the new one,
 * keeping the new value's decimals.
 */
class NumberTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null

    fun showNumber(number: String?, anim: Boolean) {
        animator?.cancel()
        val target = number ?: ""
        val from = text.toString().toFloatOrNull()
        val to = target.toFloatOrNull()
        if (!anim || from == null || to == null || from == to) {
            text = target
            return
        }
        val decimals = target.substringAfter('.', "").length
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 600L
            addUpdateListener { text = String.format("%.${decimals}f", it.animatedValue as Float) }
            doOnEnd { text = target }
            start()
        }
    }
}
