package cn.callerio.news.utils

import android.content.res.Resources
import android.widget.ImageView

/**
 * Sizes article images from a design drawn 750 pixels wide, so that they keep their share of the
 * screen width on any screen.
 */
object ArticleThumbUtils {
    private const val DESIGN_WIDTH = 750f

    /** Width and height from the design's [width] x [height], times [scale]. */
    @JvmStatic
    fun setImageItemSize(view: ImageView, width: Float, height: Float, scale: Float) {
        val params = view.layoutParams ?: return
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        params.width = (screenWidth * width / DESIGN_WIDTH * scale).toInt()
        params.height = (params.width * height / width).toInt()
        view.layoutParams = params
    }

    /**
     * The height from the design; the width too when [fixedWidth], else it stays the layout's
     * (images sharing a row by weight).
     */
    @JvmStatic
    fun setImageItemSize(view: ImageView, width: Float, height: Float, fixedWidth: Boolean) {
        val params = view.layoutParams ?: return
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        if (fixedWidth) params.width = (screenWidth * width / DESIGN_WIDTH).toInt()
        params.height = (screenWidth * height / DESIGN_WIDTH).toInt()
        view.layoutParams = params
    }
}
