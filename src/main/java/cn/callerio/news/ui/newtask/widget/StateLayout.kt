/*
 * Keeps the children inflated from XML as the page's content and adds a centered spinner and a
 * full-size message view after them. show makes exactly one of the three states visible, and
 * content is shown once inflation ends.
 */
package cn.callerio.news.ui.newtask.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Holds a page's content and swaps it for a loading spinner or an empty message.
 */
class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val loadingView = ProgressBar(context)
    private val emptyView = TextView(context).apply { gravity = Gravity.CENTER }
    private val contentViews = mutableListOf<View>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the XML children are collected, before the two state views are added, so show never
        // treats the spinner or the message as content.
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showContent()
    }

    fun showLoading() = show(loadingView)

    fun showContent() = show(null)

    fun showEmpty(message: String? = null) {
        // A null message clears the text, so the empty state shows blank.
        emptyView.text = message
        show(emptyView)
    }

    private fun show(state: View?) {
        loadingView.visibility = if (state === loadingView) VISIBLE else GONE
        emptyView.visibility = if (state === emptyView) VISIBLE else GONE
        contentViews.forEach { it.visibility = if (state == null) VISIBLE else GONE }
    }
}
