/*
 * Shows a reward bubble with a score and description, or an icon loaded from a URL instead of that
 * text, and animates it while on screen. bind fills the layout, and the animator field connects
 * the start on attach to the cancel on detach.
 */
package cn.callerio.news.ui.newtask

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.databinding.ViewTaskCenterBubbleLayoutBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.utils.AnimUtils

class TaskCenterBubbleView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Inflating with attachToRoot true adds the layout as this view's child, on first access.
     */
    private val binding by lazy {
        ViewTaskCenterBubbleLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    private var animator: ObjectAnimator? = null

    init {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.HomeStepRedPacketView)
        typedArray?.recycle()
    }


    fun bind(info: TaskCenterItemInfo?) {

        // A null info leaves the current contents unchanged.
        info?.let {
            binding.bubbleScore.setText("${it.score}")
            binding.bubbleDesc.setText("${it.desc}")
            // A non-empty icon hides the text layout; an empty or null one shows the text and
            // hides the icon.
            if (it.icon.isNotNullOrEmpty()) {
                ImageLoader.getInstance().load(binding.bubbleIcon, it.icon)
                binding.bubbleIcon.visibility = View.VISIBLE
                binding.bubbleTextLayout.visibility = View.GONE
            } else {
                binding.bubbleIcon.visibility = View.GONE
                binding.bubbleTextLayout.visibility = View.VISIBLE
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This restarts on every attach, so a view re-added to the window animates again.
        animator = AnimUtils().startLuckBubbleAnim(binding.bubbleContainer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
