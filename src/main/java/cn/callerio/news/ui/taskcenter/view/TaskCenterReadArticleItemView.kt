/*
 * Shows a read-article reward row: setData writes the item's title and shows redPacketBackground
 * with a white colour set through its delegate.
 */
package cn.callerio.news.ui.taskcenter.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.callerio.news.databinding.ViewTaskCenterrRewadReadArticleItemBinding
import cn.callerio.news.model.taskcenter.TaskCenterReadRewardItem

class TaskCenterReadArticleItemView constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument calls, such as those from layout inflation, resolve to this constructor and
     * pass defStyleAttr 0 to the primary one.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated without a parent and added as the only child in init.
     */
    private val binding by lazy { ViewTaskCenterrRewadReadArticleItemBinding.inflate(LayoutInflater.from(context)) }

    init {
        addView(binding.root)
    }

    fun setData(task: TaskCenterReadRewardItem) {
        binding.titleText.text = task.title
        binding.redPacketBackground.visibility = View.VISIBLE
        binding.redPacketBackground.delegate.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
