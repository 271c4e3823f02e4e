package cn.callerio.news.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A channel title that is drawn in the selected colour at full size when selected, and in the
 * normal colour scaled down to the minimum scale otherwise.
 */
class ScaleTransitionPagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    private var minScale = 0.75f
    private var normalColor = 0
    private var selectedColor = 0

    init {
        gravity = Gravity.CENTER
    }

    fun setMinScale(scale: Float) {
        minScale = scale
    }

    fun setNormalColor(color: Int) {
        normalColor = color
        setTextColor(color)
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        scaleX = minScale
        scaleY = minScale
    }
}
