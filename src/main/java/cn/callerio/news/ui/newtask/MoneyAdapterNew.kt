/*
 * Binds withdrawal amount items to view-binding rows and highlights the row whose position equals
 * selectedPosition. onCreateDefViewHolder inflates each row and records the message view's
 * original text colors. convert then fills in the amount, message, label and top-left badge, and
 * switches the text and container colors by selection. The adapter never refreshes rows itself
 * when selectedPosition changes.
 */
package cn.callerio.news.ui.newtask

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.view.isVisible

import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.ColorResProvider
import cn.callerio.news.databinding.MoneyItemNewBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.model.NewWithDrawItem
import cn.callerio.news.utils.StringUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The layout id is -1 because onCreateDefViewHolder is overridden and inflates the binding itself,
 * and the incoming list is copied into a mutable list for the base adapter.
 */
class MoneyAdapterNew(list: List<NewWithDrawItem>) :
    BaseQuickAdapter<NewWithDrawItem, BaseViewHolder>(
        -1,
        list.toMutableList()
    ) {

    /**
     * -1 matches no bound row, so no row is highlighted until a caller sets a position.
     */
    var selectedPosition = -1

    /**
     * Stays null until the first row is inflated, and is then restored on rows that show a
     * server-supplied message.
     */
    private var defaultMsgColors: ColorStateList? = null

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding = MoneyItemNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each inflation overwrites this with the same layout's colors, so the last value stands
        // for every row.
        defaultMsgColors = binding.tvMsg.textColors
        return BaseViewHolder(binding.root)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: NewWithDrawItem
    ) {
        val binding = MoneyItemNewBinding.bind(holder.itemView)
        // Selection is compared against the holder's current adapter position, not against the
        // item, so it follows the position if the list is reordered.
        val selected = selectedPosition == holder.bindingAdapterPosition
        binding.tvMoney.text = item.money
        binding.tvScoreUnit.isVisible = true
        // The message is chosen in order: non-empty msg first, then is_tomorrow == 1, then the
        // fixed fallback text; for example, empty msg with is_tomorrow 0 gives the fallback in the
        // green border color.
        if (item.msg.isNotNullOrEmpty()) {
            binding.tvMsg.text = StringUtils.fromHtmlSafe(item.msg)
            // The other branches change the text color, so a recycled row would keep it unless the
            // original colors are put back here.
            defaultMsgColors?.let { binding.tvMsg.setTextColor(it) }
        } else if (item.is_tomorrow == 1) {
            binding.tvMsg.text = "明日可提现"
            binding.tvMsg.setTextColor(
                context.resources.getColor(
                    R.color.ew_normaw_selected
                )
            )
        } else {
            binding.tvMsg.text = "满20元可提现"
            binding.tvMsg.setTextColor(
                context.resources.getColor(
                    R.color.new_task_with_draw_green_border
                )
            )
        }
        binding.tvLabel.text = item.label
        // The label is hidden when it is null or empty.
        binding.tvLabel.isVisible = TextUtils.isEmpty(item.label).not()
        //图标
        if (item.icon.isNotNullOrEmpty()) {
            binding.leftTopIcon.isVisible = TextUtils.isEmpty(item.icon).not()
            binding.tvLeftTopLabel.isVisible = false
            // A non-empty icon takes precedence over the text badge, so at most one of the two is
            // shown.
            ImageLoader.getInstance().load(binding.leftTopIcon, item.icon)
        } else {
            //左上角角标
            binding.tvLeftTopLabel.text = item.leftTopLabel
            binding.tvLeftTopLabel.isVisible = TextUtils.isEmpty(item.leftTopLabel).not()
            binding.leftTopIcon.isVisible = false
        }
        //处理字体组色
        @ColorInt
        val color = if (selected) {
            ColorResProvider.getColor(R.color.new_task_with_draw_red)
        } else {
            ColorResProvider.getColor(R.color.dark)
        }

        binding.tvMoney.setTextColor(color)
        binding.tvScoreUnit.setTextColor(color)
        // The score image tag is hidden on every bind.
        binding.tvScoreImgTag.isVisible = false
        // Both branches set the background, stroke width and stroke color, so a recycled container
        // never keeps the previous row's selection style.
        if (selected) {
            binding.itemContainer.delegate.let {
                it.setBackgroundColor(ColorResProvider.getColor(R.color.new_task_with_draw_green))
                it.setStrokeWidth(2)
                it.setStrokeColor(ColorResProvider.getColor(R.color.new_task_with_draw_green_border))
            }
        } else {
            binding.itemContainer.delegate.let {
                it.setBackgroundColor(ColorResProvider.getColor(R.color.new_task_with_draw_normal))
                it.setStrokeWidth(0)
                it.setStrokeColor(ColorResProvider.getColor(R.color.new_task_with_draw_normal))
            }
        }
    }
}
