package cn.callerio.news.ui.homearticle.helper

import android.app.Activity

/**
 * The home page's hold on back before the app exits (a retention offer). This copy has no offer to
 * make, so every press goes on to the two-press exit.
 */
class ExitHelper private constructor(private val activity: Activity) {

    /** Reads again whether an offer is due (HomeExitEvent, login). */
    fun refreshState() {
    }

    /** Takes the back press for an offer; false lets it go on. */
    fun consumeBackPress(): Boolean = false

    /** Takes the exit press for an offer; false lets it go on. */
    fun consumeExitPress(): Boolean = false

    companion object {
        @JvmStatic
        fun create(activity: Activity) = ExitHelper(activity)
    }
}
