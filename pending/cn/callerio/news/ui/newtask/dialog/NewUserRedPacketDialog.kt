package cn.callerio.news.ui.newtask.dialog

import android.app.Activity

/** Placeholder for src/main/java/.../ui/newtask/dialog/NewUserRedPacketDialog.kt while it is out of the build (pending/README.md): shows nothing. */
class NewUserRedPacketDialog private constructor() {
    companion object {
        @JvmStatic
        fun show(activity: Activity, onDismiss: (() -> Unit)?) {}
    }
}
