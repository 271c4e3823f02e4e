/*
 * Holds the daily tasks row of a task center list, showing an item's item_data children in a
 * nested RecyclerView. bind sets each child's item_type to 4 and swaps the children into one
 * lazily built adapter that is reused across binds.
 */
package cn.callerio.news.ui.newtask

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.callback.ItemClickCallback
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.ui.homearticle.adapter.BaseViewHolder
import cn.callerio.news.view.adapter.WrapContentLinearLayoutManager
import com.chad.library.adapter.base.util.getItemView
import kotlin.LazyThreadSafetyMode

class TaskCenterDailyTaskHolderNew(
    private val context: Context,
    parentView: ViewGroup,
    private val action: ItemClickCallback,
    @LayoutRes layoutId: Int = R.layout.item_taskcenter_list_task_daily_new
) : BaseViewHolder(parentView.getItemView(layoutId)) {

    val dailyTaskAdapter by lazy {
        TaskCenterListItemAdapterNew(context, action)
    }

    private val recyclerView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) {
        getView(R.id.recyclerView)
    }


    fun bind(item: TaskCenterItemInfo) {
        item.item_data?.forEach {
            it.item_type = 4
        }
        // Clearing first keeps a rebound holder from keeping the previous item's children.
        dailyTaskAdapter.data.clear()
        dailyTaskAdapter.data.addAll(item.item_data)
        dailyTaskAdapter.notifyDataSetChanged()
        // A new layout manager is made and set on every bind.
        recyclerView.layoutManager = WrapContentLinearLayoutManager(context)
        recyclerView.adapter = dailyTaskAdapter
    }

    companion object {

    }

}
