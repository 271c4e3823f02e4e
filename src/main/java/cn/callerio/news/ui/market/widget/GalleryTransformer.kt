package cn.callerio.news.ui.market.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Shows the pages as a gallery: the side pages smaller and fainter than the one in the middle. */
class GalleryTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = minOf(1f, abs(position))
        page.scaleY = 1f - 0.1f * offset
        page.alpha = 1f - 0.3f * offset
    }
}
