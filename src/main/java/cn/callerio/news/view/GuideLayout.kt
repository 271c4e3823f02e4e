/*
 * Paints a translucent dim over its area and clears a rounded transparent window where a highlight
 * rect is set, with child views drawn above the dim because onDraw runs before them. Every touch
 * cancels any running countdown, and either a finger lift or a finished countdown invokes
 * clickCallback.
 */
package cn.callerio.news.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.callerio.news.basic.utils.dp

/**
 * 引导遮罩层
 * - 黑色半透明背景 (#CC000000)
 * - 高亮区域
 * - 5 秒倒计时结束后触发回调
 */
class GuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            // CLEAR erases pixels to transparent rather than painting them, which cuts the
            // highlight hole out of the dim.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private var highlightRect: RectF? = null
    private var timerPending = false
    private var timer: CountDownTimer? = null

    // 点击回调（由外部设置）
    var clickCallback: (() -> Unit)? = null

    init {
        // An offscreen software layer keeps the CLEAR paint erasing only this view's own dim, not
        // whatever lies beneath the view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // ViewGroups skip onDraw by default, so the dim would not be painted without this.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 黑色半透明背景 (#CC000000)
        canvas.drawColor(Color.parseColor("#CC000000"))

        // 绘制高亮区域
        drawHighlight(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 取消倒计时，抬起时触发回调
        cancelCountdown()
        if (event.action == MotionEvent.ACTION_UP) {
            clickCallback?.invoke()
        }
        // Returning true consumes every event, so touches never reach the views under the overlay.
        return true
    }

    private fun drawHighlight(canvas: Canvas) {
        val rect = highlightRect ?: return

        // 清除高亮区域中的黑色背景，形成透明窗口
        canvas.drawRoundRect(rect, 12.dp.toFloat(), 12.dp.toFloat(), paint)
    }

    /**
     * 设置高亮区域
     */
    fun setHighlight(rect: RectF) {
        highlightRect = rect
        invalidate()
        if (timerPending) startCountdown()
    }

    private fun startCountdown() {
        cancelCountdown()
        // Cancelling first keeps at most one timer alive; the 1000 ms tick does nothing, and only
        // the finish after 5000 ms fires the callback.
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                clickCallback?.invoke()
            }
        }.start()
    }

    private fun cancelCountdown() {
        timer?.cancel()
        timer = null
    }
}
