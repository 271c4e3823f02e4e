package cn.callerio.news.ui.newtask.dialog

import android.content.Context

/** Placeholder for src/main/java/.../ui/newtask/dialog/CheckInDialog.kt while it is out of the build (pending/README.md): shows nothing. */
class CheckInDialog private constructor() {
    companion object {
        @JvmStatic
        fun show(context: Context, home: Boolean = false, isFetchMedia: Boolean = false) {}

        @JvmStatic
        fun setLoginTriggered(triggered: Boolean) {}
    }
}
