package cn.callerio.news.view.menu

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The "not interested" menu: a list of reasons; picking one reports it through [OnDislikeListener]
 * and closes the menu. With fromBottom it shows at the bottom of the anchor's window.
 */
class DislikePopupMenu(private val activity: Activity, private val fromBottom: Boolean) {

    interface OnDislikeListener {
        fun onDislike(typeId: Int, type: Int, reason: String, infoDesc: String?)
    }

    private var listener: OnDislikeListener? = null
    private var popup: PopupWindow? = null

    fun setOnDislikeListener(listener: OnDislikeListener) {
        this.listener = listener
    }

    fun show(anchor: View) {
        val list = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        REASONS.forEachIndexed { index, reason ->
            list.addView(TextView(activity).apply {
                text = reason
                setPadding(40, 30, 40, 30)
                setTextColor(0xFF222222.toInt())
                setOnClickListener {
                    popup?.dismiss()
                    // type 1 is a reason about the content; typeId is the reason's number.
                    listener?.onDislike(index + 1, 1, reason, null)
                }
            })
        }
        popup = PopupWindow(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true).apply {
            if (fromBottom) showAtLocation(anchor, Gravity.BOTTOM, 0, 0) else showAsDropDown(anchor)
        }
    }

    private companion object {
        val REASONS = listOf("看过了", "内容质量差", "不喜欢这类内容")
    }
}
