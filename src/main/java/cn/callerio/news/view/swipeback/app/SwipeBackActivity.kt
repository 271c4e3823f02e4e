package cn.callerio.news.view.swipeback.app

import android.view.MotionEvent
import cn.callerio.news.basic.base.BaseActivity

/**
 * An activity that a swipe from its left edge to the right closes.
 */
open class SwipeBackActivity : BaseActivity() {
    private var downX = -1f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val edge = EDGE_DP * resources.displayMetrics.density
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = if (ev.x <= edge) ev.x else -1f
            MotionEvent.ACTION_UP -> {
                if (downX >= 0 && ev.x - downX > window.decorView.width / 3f) {
                    downX = -1f
                    finish()
                    return true
                }
                downX = -1f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /** How near the left edge a swipe must start. */
        private const val EDGE_DP = 24
    }
}
