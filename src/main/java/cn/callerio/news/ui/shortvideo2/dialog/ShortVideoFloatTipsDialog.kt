package cn.callerio.news.ui.shortvideo2.dialog

import android.app.Activity
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog

/** A tip over the short videos, with the text [viewCopy] that the event brought; a tap closes it. */
class ShortVideoFloatTipsDialog(activity: Activity, viewCopy: String?) : BaseDialog(activity) {
    init {
        setContentView(TextView(activity).apply {
            text = viewCopy.orEmpty()
            setPadding(48, 48, 48, 48)
            setOnClickListener { dismiss() }
        })
    }
}
