/*
 * Hosts an inflated entrance layout and prepares three animators on its entranceView: a scale pop
 * from half size, a fade up to full opacity and a fade down to 0.3. The two fades flip the hidden
 * flag as they begin. All three are built lazily and are cancelled when the view leaves its
 * window.
 */
package cn.callerio.news.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.animation.addListener

import cn.callerio.news.databinding.HomeAppWidgetEntranceViewBinding

class HomeAppWidgetEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding by lazy { HomeAppWidgetEntranceViewBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * The cast throws ClassCastException if the view is created with a context that is not an
     * Activity.
     */
    private val activity = context as Activity

    private var hidden = false

    private val scaleShowAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.entranceView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f)
        ).apply { duration = 600 }
    }

    private val alphaShowAnimator by lazy {
        // A single target value makes the fade start from the view's current alpha, so it picks up
        // smoothly from a half-finished hide.
        ObjectAnimator.ofPropertyValuesHolder(
            binding.entranceView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addListener(
                onStart = {
                    hidden = false
                }
            )
        }
    }

    private val alphaHideAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            binding.entranceView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.3f)
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addListener(
                onStart = {
                    hidden = true
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Touching the lazy animators here creates them, and inflates binding, if they were not
        // built yet.
        scaleShowAnimator.cancel()
        alphaShowAnimator.cancel()
        alphaHideAnimator.cancel()
    }
}
