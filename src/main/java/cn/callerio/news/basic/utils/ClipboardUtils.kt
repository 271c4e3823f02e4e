package cn.callerio.news.basic.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import cn.callerio.news.MyApp

/**
 * The system clipboard.
 */
object ClipboardUtils {

    /** Puts [text] on the clipboard and toasts [toast] when it is given. */
    @JvmStatic
    fun copy(text: String?, toast: String?) {
        val clipboard = MyApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        if (!toast.isNullOrEmpty()) YouthToastUtils.showToast(toast)
    }
}
