package cn.callerio.news.basic.utils

import android.app.Activity
import android.widget.EditText

/** Takes the user back to a field whose input was refused. */
object EditTextFocusUtils {
    /** Focuses [field] in [activity] and opens the keyboard for it. */
    @JvmStatic
    fun focus(activity: Activity, field: EditText) {
        if (!activity.isFinishing) TextFieldUtils.showInput(field)
    }
}
