package cn.callerio.news.ui.newtask

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.callerio.news.callback.ItemClickCallback
import cn.callerio.news.databinding.ItemTaskcenterListTaskListFlowBinding
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.ui.homearticle.adapter.BaseViewHolder
import cn.callerio.news.ui.newtask.holder.TaskCenterListFlowHolder
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The new task center's list: an item with tasks (item_data) is a task block, any other item is
 * an ad-promotion row. Taps on a block's tasks go to the task click listener.
 */
class TaskCenterNewAdapter(list: List<TaskCenterItemInfo>?) :
    BaseQuickAdapter<TaskCenterItemInfo, BaseViewHolder>(0, list?.toMutableList()) {

    private var onTaskClick: ((Any) -> Unit)? = null

    private val taskClick = object : ItemClickCallback {
        override fun onCallBack(item: Any?) {
            item?.let { onTaskClick?.invoke(it) }
        }
    }

    fun setOnTaskClickListener(listener: (Any) -> Unit) {
        onTaskClick = listener
    }

    override fun getDefItemViewType(position: Int): Int =
        if (data[position].item_data.isNullOrEmpty()) TYPE_LIST_FLOW else TYPE_TASK_BLOCK

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == TYPE_TASK_BLOCK) {
            TaskCenterDailyTaskHolderNew(context, parent, taskClick)
        } else {
            TaskCenterListFlowHolder(
                context, ItemTaskcenterListTaskListFlowBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

    override fun convert(holder: BaseViewHolder, item: TaskCenterItemInfo) {
        when (holder) {
            is TaskCenterDailyTaskHolderNew -> holder.bind(item)
            is TaskCenterListFlowHolder -> holder.bind(item)
        }
    }

    /** Binds the rows again, so their states are read afresh when the page returns. */
    fun resume() = notifyDataSetChanged()

    /** Drops the header and the rows when the page goes. */
    fun release() {
        removeAllHeaderView()
        setList(null)
    }

    private companion object {
        const val TYPE_TASK_BLOCK = 1
        const val TYPE_LIST_FLOW = 2
    }
}
