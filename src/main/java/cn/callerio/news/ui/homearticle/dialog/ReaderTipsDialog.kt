package cn.callerio.news.ui.homearticle.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.R
import cn.callerio.news.databinding.DialogNewcomerReaderTipsBinding
import cn.callerio.news.utils.UiUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

class ReaderTipsDialog(
    context: Context,
    val anchorRect: Rect
) : BaseDialog(context) {
    private val bindingLazy = lazy { DialogNewcomerReaderTipsBinding.inflate(layoutInflater) }
    private val binding: DialogNewcomerReaderTipsBinding by bindingLazy

    init {
        initDialog(binding.root)
        SpanUtils.with(binding.tvContent)
            .append("计时器每转一圈奖励")
            .append("现金红包")
            .setForegroundColor(UiUtil.getColor(R.color.color_FA5151))
            .create()

        // A tap anywhere on the root dismisses the tips.
        binding.root.setOnClickListener { onRootClicked(this, it) }
        // 按锚点位置设置气泡的位置
        binding.rlContent.run {
            // Assumes rlContent's parent supplies MarginLayoutParams; otherwise the cast throws
            // ClassCastException.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // anchorRect and these margins must share one coordinate space; the status bar height is subtracted
            // from the top offset only.
            val topMargin = anchorRect.top + SizeUtils.dp2px(8.0f) - BarUtils.getStatusBarHeight()
            params.topMargin = topMargin
            // The bubble's right edge sits 8dp left of anchorRect.right. params.width must
            // be a fixed size, because MATCH_PARENT (-1) or WRAP_CONTENT (-2) would skew the
            // margin.
            params.leftMargin = anchorRect.right - params.width - SizeUtils.dp2px(8.0f)
            requestLayout()
        }

        binding.lvWithdraw.addAnimatorListener(object : AnimatorListenerAdapter() {
            // The dialog closes itself once lvWithdraw's animation ends.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                dismiss()
            }
        })
    }

    private fun onRootClicked(
        dialog: ReaderTipsDialog,
        view: View
    ) {
        dialog.dismiss()
    }
}
