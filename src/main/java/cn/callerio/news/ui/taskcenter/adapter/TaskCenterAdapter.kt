/*
 * Builds the old task center's list beneath its header by mapping item_type to a view type. Groups
 * (2, 7, 9) inflate the group layout and fill it with one child view per task; every other row,
 * the coin-double card included, uses the single task layout. Task clicks go to the item listener
 * and the coin-double promotion to the promotion listener, both set by the host.
 */
package cn.callerio.news.ui.taskcenter.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.callerio.news.R
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterReadRewardItem
import cn.callerio.news.model.taskcenter.TaskPromotion
import cn.callerio.news.ui.taskcenter.view.TaskCenterGridItemView
import cn.callerio.news.ui.taskcenter.view.TaskCenterHotShareItemView
import cn.callerio.news.ui.taskcenter.view.TaskCenterReadArticleItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The old task center's list, under its header. item_type picks the row: 2 a grid of tasks, 7 a
 * row of hot-share cards, 9 reading reward rows (each a group whose tasks are its item_data), 8
 * the coin-double card, any other a single task row.
 */
class TaskCenterAdapter(list: List<TaskCenterItemInfo>?) :
    BaseQuickAdapter<TaskCenterItemInfo, BaseViewHolder>(R.layout.item_task_center_task, list?.toMutableList()) {

    private var itemClickListener: ((TaskCenterItemInfo) -> Unit)? = null
    private var promotionListener: ((TaskPromotion) -> Unit)? = null

    fun setItemClickListener(listener: (TaskCenterItemInfo) -> Unit) {
        itemClickListener = listener
    }

    fun setPromotionListener(listener: (TaskPromotion) -> Unit) {
        promotionListener = listener
    }

    /**
     * Returns the adapter's backing list itself, in data order and without the header.
     */
    fun getItems(): List<TaskCenterItemInfo> = data

    fun replaceItems(items: List<TaskCenterItemInfo>?) {
        setList(items)
    }

    fun addItem(item: TaskCenterItemInfo) {
        addData(item)
    }

    /** Rebinds the rows, so the item views check their state and visibility again. */
    fun refreshItems() {
        // Data positions start after the header rows, so the range is offset by headerLayoutCount;
        // with one header and five items, positions 1 to 5 rebind.
        notifyItemRangeChanged(headerLayoutCount, data.size)
    }

    /**
     * Type 8 and any unknown type fall to 0, the single-row layout; convert then tells the
     * coin-double card apart by item_type.
     */
    override fun getDefItemViewType(position: Int): Int = when (val type = data[position].item_type) {
        2, 7, 9 -> type
        else -> 0
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == 0) R.layout.item_task_center_task else R.layout.item_task_center_group)

    override fun convert(holder: BaseViewHolder, item: TaskCenterItemInfo) {
        val promotion = item.promotion
        when (holder.itemViewType) {
            2, 7, 9 -> bindGroup(holder, item)
            else -> if (item.item_type == 8 && promotion != null) {
                holder.setText(R.id.task_title, "阅读金币翻倍")
                holder.setText(R.id.task_score, "+${promotion.getDay_double_score()}")
                holder.setText(R.id.task_desc, "今日阅读已得${promotion.getDay_score()}金币")
                // Once coins are doubled, the button leads to reading instead of offering the
                // double.
                holder.setText(R.id.task_button, if (promotion.getCoinDouble()) "去阅读" else "点击翻倍")
                holder.itemView.setOnClickListener { promotionListener?.invoke(promotion) }
            } else {
                bindTask(holder, item)
                holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
            }
        }
    }

    private fun bindGroup(holder: BaseViewHolder, group: TaskCenterItemInfo) {
        holder.setText(R.id.task_group_title, group.title)
        val container = holder.getView<LinearLayout>(R.id.task_group_items)
        // Reading reward groups stack their rows; grid and hot-share groups lay cards side by
        // side.
        container.orientation = if (group.item_type == 9) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        // Holders are reused, so the previous group's children are removed before this group's are
        // added.
        container.removeAllViews()
        group.item_data?.forEach { task ->
            // The tasks take their group's type, which the click handler reads.
            task.item_type = group.item_type
            val view: View = when (group.item_type) {
                2 -> TaskCenterGridItemView(context, null).apply { setData(task) }
                7 -> TaskCenterHotShareItemView(context, null).apply { setData(task) }
                else -> TaskCenterReadArticleItemView(context).apply {
                    setData(TaskCenterReadRewardItem().also { it.title = task.title })
                }
            }
            view.setOnClickListener { itemClickListener?.invoke(task) }
            // Side-by-side cards get width 0 and weight 1 so they share the row equally: three
            // cards each take a third.
            container.addView(view, LinearLayout.LayoutParams(if (group.item_type == 9) LinearLayout.LayoutParams.MATCH_PARENT else 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}

/** Binds a task row: title, score, description and a button that tells the task's status. */
internal fun bindTask(holder: BaseViewHolder, item: TaskCenterItemInfo) {
    holder.setText(R.id.task_title, item.title)
    holder.setText(R.id.task_score, item.score)
    holder.setText(R.id.task_desc, item.desc)
    // Status 1 is claimable and 2 done; any other status shows the task's own button text, or 去完成
    // when it has none.
    holder.setText(R.id.task_button, when (item.status) {
        1 -> "领取"
        2 -> "已完成"
        else -> item.but ?: "去完成"
    })
    // A done task's button is grey, every other state red.
    holder.getView<View>(R.id.task_button).setBackgroundColor(Color.parseColor(if (item.status == 2) "#BDBDBD" else "#FF4940"))
}
