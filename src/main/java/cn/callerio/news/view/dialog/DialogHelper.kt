package cn.callerio.news.view.dialog

/**
 * The home page's pop-up queue. Its count of pop-ups shown starts again each time the user comes
 * back to the app.
 */
object DialogHelper {
    var shownCount = 0

    @JvmStatic
    fun reset() {
        shownCount = 0
    }
}
