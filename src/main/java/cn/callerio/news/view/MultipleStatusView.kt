package cn.callerio.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.callerio.news.R

/**
 * Shows its content children, or one of the loading, empty and error states over them. It starts
 * in the loading state; a tap on the error state runs the error click listener. A child with the id
 * progress_bar is its loading view: shown only while loading.
 */
class MultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val statusText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(0xFF999999.toInt())
    }
    private var status = STATUS_LOADING
    private var errorClickListener: OnClickListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(statusText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        show(status)
    }

    fun isLoading() = status == STATUS_LOADING

    fun isErrorShowing() = status == STATUS_ERROR

    fun isContentShown() = status == STATUS_CONTENT

    fun showLoading() = show(STATUS_LOADING)

    fun showContent() = show(STATUS_CONTENT)

    fun showEmpty() = show(STATUS_EMPTY)

    fun showError() = show(STATUS_ERROR)

    fun setOnErrorClickListener(listener: OnClickListener?) {
        errorClickListener = listener
        if (status == STATUS_ERROR) statusText.setOnClickListener(listener)
    }

    private fun show(status: Int) {
        this.status = status
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val shown = if (child.id == R.id.progress_bar) status == STATUS_LOADING else status == STATUS_CONTENT
            if (child !== statusText) child.visibility = if (shown) View.VISIBLE else View.GONE
        }
        statusText.visibility = if (status == STATUS_CONTENT) View.GONE else View.VISIBLE
        statusText.text = when (status) {
            STATUS_LOADING -> "加载中..."
            STATUS_EMPTY -> "暂无内容"
            else -> "加载失败，点击重试"
        }
        statusText.setOnClickListener(if (status == STATUS_ERROR) errorClickListener else null)
        statusText.isClickable = status == STATUS_ERROR
    }

    private companion object {
        const val STATUS_LOADING = 0
        const val STATUS_CONTENT = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
    }
}
