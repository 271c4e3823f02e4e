package cn.callerio.news.ui.homearticle.articledetail.local

/**
 * Article details kept on the phone for offline reading. This copy keeps none, so clean has
 * nothing to remove.
 */
object LocalArticleDetailHelper {

    @JvmStatic
    fun clean() {
    }
}
