package cn.callerio.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A page's state over its content (the children in the layout): loading (at first), content,
 * empty, or an error that retries when tapped.
 */
class MultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var status = LOADING
    private var onErrorClick: OnClickListener? = null
    private val progress = ProgressBar(context)
    private val message = TextView(context).also {
        it.gravity = Gravity.CENTER
        it.setOnClickListener { v -> if (status == ERROR) onErrorClick?.onClick(v) }
    }

    /** A page starts loading. */
    override fun onFinishInflate() {
        super.onFinishInflate()
        showLoading()
    }

    fun setOnErrorClickListener(listener: OnClickListener?) {
        onErrorClick = listener
    }

    fun isLoading() = status == LOADING
    fun isErrorShowing() = status == ERROR

    fun showLoading() = show(LOADING, null)
    fun showContent() = show(CONTENT, null)
    fun showEmpty() = show(EMPTY, "暂无数据")
    fun showError() = show(ERROR, "加载失败，点击重试")

    private fun show(status: Int, text: String?) {
        this.status = status
        if (progress.parent == null) {
            addView(progress, LayoutParams(-2, -2, Gravity.CENTER))
            addView(message, LayoutParams(-1, -1))
        }
        for (i in 0 until childCount) getChildAt(i).visibility = if (status == CONTENT) View.VISIBLE else View.GONE
        progress.visibility = if (status == LOADING) View.VISIBLE else View.GONE
        message.visibility = if (text != null) View.VISIBLE else View.GONE
        message.text = text
    }

    private companion object {
        const val CONTENT = 0
        const val LOADING = 1
        const val EMPTY = 2
        const val ERROR = 3
    }
}
