package cn.callerio.news.basic.ext

import android.view.View
import android.view.ViewGroup

/** View helpers for the reward tips. */
object ViewAnimations {
    /** Takes the view out of its parent, if it has one. */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
