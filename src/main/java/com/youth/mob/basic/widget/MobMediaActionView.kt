/*
 * Draws a progress bar with a text label centred on it, and recolours the part of the label that
 * the filled progress has passed. Each frame draws the label in the default colour first. When the
 * progress edge falls inside the label, the label is also drawn into a reusable offscreen bitmap.
 * A rectangle in the active colour is then composited over it with SRC_IN, and the result is drawn
 * on top. The bitmap is freed once the edge moves past the label, and when the view is detached.
 * actionText and actionType can change from any thread, since both only call postInvalidate.
 */
package com.youth.mob.basic.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.youth.mob.basic.R
import com.youth.mob.basic.helper.resource.MobResourceHelper

/**
 * @desc 媒体底部动作View，扩展自ProgressBar
 */
class MobMediaActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    //覆盖层Bitmap
    private var _coverBitmap: Bitmap? = null

    //覆盖层Canvas
    private var _coverCanvas: Canvas? = null

    //动作文字。
    var actionText: String = ""
        set(value) {
            // The equality check skips redraws when the same value is assigned again, and
            // postInvalidate lets callers set it off the UI thread.
            if (field != value) {
                field = value
                postInvalidate()
            }
        }

    //组件动作类型。
    var actionType: Int = 1
        set(value) {
            if (field != value) {
                field = value
                // Types 1, 2, 3 and 6 fill the bar to 100, while 4 and 5 keep the current
                // progress. Every listed type resets the text colour to the default, and any other
                // value only triggers a redraw.
                when (actionType) {
                    1 -> {
                        progress = 100
                        textPaint.color = _defaultTextColor
                    }
                    2 -> {
                        progress = 100
                        textPaint.color = _defaultTextColor
                    }
                    3 -> {
                        progress = 100
                        textPaint.color = _defaultTextColor
                    }
                    4 -> {
                        textPaint.color = _defaultTextColor
                    }
                    5 -> {
                        textPaint.color = _defaultTextColor
                    }
                    6 -> {
                        progress = 100
                        textPaint.color = _defaultTextColor
                    }
                }
                postInvalidate()
            }
        }

    //激活时文字颜色。
    private var _activeTextColor: Int = Color.parseColor("#FFFF5F2B")

    //默认文字颜色。
    private var _defaultTextColor: Int = Color.parseColor("#FFFFFFFF")

    //文字画笔。
    private val textPaint: Paint by lazy {
        // The same paint draws both the label and the SRC_IN overlay rectangle, so onDraw sets and
        // clears its xfermode around the overlay.
        TextPaint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    //文字边框Rect。
    private var _textRect: Rect = Rect()

    //覆盖图形Mode
    private var _mode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    //覆盖图形RectF。
    private var _coverRectF: RectF = RectF(0f, 0f, 0f, 0f)

    init {
        isIndeterminate = false
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.mob_media_action_progress_layer)
        attrs?.also {
            // Without these attributes the defaults are the text "立即下载", type 3 (bar filled to
            // 100) and a 20px text size.
            val typeArray = context.obtainStyledAttributes(it, R.styleable.DTMediaActionView)
            actionText = typeArray.getString(R.styleable.DTMediaActionView_mobActionText) ?: "立即下载"
            actionType = typeArray.getInt(R.styleable.DTMediaActionView_mobActionType, 3)
            _activeTextColor = typeArray.getColor(
                R.styleable.DTMediaActionView_mobActionActiveTextColor, MobResourceHelper.colorFFFE2B54
            )
            _defaultTextColor = typeArray.getColor(
                R.styleable.DTMediaActionView_mobActionDefaultTextColor, MobResourceHelper.colorFFFFFFFF
            )
            val customTextSize =
                typeArray.getDimensionPixelSize(R.styleable.DTMediaActionView_mobActionTextSize, 20)
            textPaint.apply {
                color = _defaultTextColor
                textSize = customTextSize.toFloat()
            }
            // The typed array must be recycled once all values are read.
            typeArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        //先调用super绘制进度条
        super.onDraw(canvas)
        // The bounds are measured relative to the baseline origin, so their top is negative and
        // the centre offsets below use that.
        textPaint.getTextBounds(actionText, 0, actionText.length, _textRect)
        // For example, with width 200 and text bounds from 0 to 80, centerX is 40 and startX is
        // 60, which centres the label horizontally.
        val startX: Int = width / 2 - _textRect.centerX()
        val startY: Int = height / 2 - _textRect.centerY()
        // This treats progress as a percentage of the width: width 200 at progress 50 gives 100.
        val progressWidth: Int = width * progress / 100
        var coverChanged = false
        // With the numbers above, an edge below 60 leaves the text untouched, above 140 it has
        // passed the text, and from 60 to 140 the overlay is drawn.
        when {
            progressWidth < startX -> {
                textPaint.color = _defaultTextColor
            }
            progressWidth > startX + _textRect.width() -> {
                textPaint.color = _defaultTextColor
                // Once the edge has passed the whole label, the offscreen bitmap is no longer
                // used, so it is freed.
                recycleResources()
            }
            else -> {
                coverChanged = true
                textPaint.color = _defaultTextColor
            }
        }
        canvas?.drawText(actionText, startX.toFloat(), startY.toFloat(), textPaint)
        // The size check avoids creating a zero-sized bitmap before layout.
        if (coverChanged && width > 0 && height > 0) {
            // The bitmap is reused across frames and rebuilt after recycleResources or when the
            // view size changes.
            if (_coverBitmap == null || _coverBitmap?.isRecycled == true ||
                _coverBitmap?.width != width || _coverBitmap?.height != height
            ) {
                _coverBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            if (_coverCanvas == null) {
                _coverCanvas = Canvas()
            }
            _coverCanvas?.setBitmap(_coverBitmap)
            // Clearing removes the previous frame's pixels from the reused bitmap before the label
            // is drawn into it again.
            _coverCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            _coverCanvas?.drawText(actionText, startX.toFloat(), startY.toFloat(), textPaint)
            textPaint.xfermode = _mode
            textPaint.color = _activeTextColor
            _coverRectF.left = startX.toFloat()
            // The rectangle spans from the label start to the progress edge, so only the covered
            // left part of the label gets the active colour.
            _coverRectF.right = (width * progress / 100).toFloat()
            _coverRectF.top = 0f
            _coverRectF.bottom = height.toFloat()
            _coverCanvas?.drawRect(_coverRectF, textPaint)
            _coverBitmap?.apply {
                // The composited label is drawn at the origin over the plain label drawn earlier.
                canvas?.drawBitmap(this, 0f, 0f, null)
            }
            textPaint.color = _activeTextColor
            // The xfermode is cleared so the next frame's plain text draws normally.
            textPaint.xfermode = null
        }
    }

    /**
     * 释放资源。
     */
    private fun recycleResources() {
        // The bitmap is set to null after recycling so the next overlay frame creates a new one.
        _coverBitmap?.apply {
            if (!isRecycled) {
                _coverBitmap?.recycle()
                _coverBitmap = null
            }
        }
        if (!_coverRectF.isEmpty) {
            _coverRectF.setEmpty()
        }
        _coverCanvas = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching frees the bitmap even if the progress never passed the label.
        recycleResources()
    }

}
