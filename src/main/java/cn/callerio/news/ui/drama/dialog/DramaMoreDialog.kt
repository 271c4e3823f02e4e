/*
 * Builds a six-column grid of episode numbers from 1 to drama.total, with the current one in
 * brackets. A tap dismisses the dialog before it tells the listener which number was picked.
 */
package cn.callerio.news.ui.drama.dialog

import android.app.Activity
import android.widget.GridLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog
import com.bytedance.sdk.djx.model.DJXDrama

/** The episode picker: one cell per episode of [drama], [current] marked; a tap plays it. */
class DramaMoreDialog(activity: Activity, drama: DJXDrama, current: Int, listener: DramaIndexListener) :
    BaseDialog(activity) {

    interface DramaIndexListener {
        fun onIndexSelected(index: Int)
    }

    init {
        initDialog(GridLayout(activity).apply {
            columnCount = 6
            // Episodes are numbered from 1, so a total of 0 leaves the grid empty.
            for (i in 1..drama.total) addView(TextView(activity).apply {
                text = if (i == current) "[$i]" else "$i"
                setPadding(16, 16, 16, 16)
                setOnClickListener { dismiss(); listener.onIndexSelected(i) }
            })
        })
    }
}
