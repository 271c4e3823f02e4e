/*
 * Binds each TaskCenterItemInfo of a task block into the item_taskcenter_list_task_list_flow
 * layout through view binding. Each row shows the icon, an HTML title and description, and a state
 * button whose text comes from the item. The status decides the button's look, and a tap anywhere
 * on the row passes the item to the ItemClickCallback from the constructor.
 */
package cn.callerio.news.ui.newtask

import android.content.Context
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.callback.ItemClickCallback
import cn.callerio.news.databinding.ItemTaskcenterListTaskListFlowBinding
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.ui.homearticle.adapter.BaseViewHolder
import cn.callerio.news.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The tasks of a task block: icon, title, description and the state button. Status 1 has a
 * reward to claim, status 2 is done; a tap goes to the action.
 */
class TaskCenterListItemAdapterNew(
    context: Context,
    private val action: ItemClickCallback
) : BaseQuickAdapter<TaskCenterItemInfo, BaseViewHolder>(R.layout.item_taskcenter_list_task_list_flow) {

    override fun convert(holder: BaseViewHolder, item: TaskCenterItemInfo) {
        // bind wraps the holder's existing view; nothing is inflated per row.
        val binding = ItemTaskcenterListTaskListFlowBinding.bind(holder.itemView)
        ImageLoader.getInstance().load(binding.ivTaskIcon, item.icon)
        binding.tvTaskTitle.text = StringUtils.fromHtmlSafe(item.title)
        binding.tvTaskDesc.text = StringUtils.fromHtmlSafe(item.desc)
        binding.tvTaskState.text = item.but
        // Status 2 fades the button to half opacity, and status 1 alone gets the reward
        // background. Example: status 2 gives alpha 0.5 on bg_common_btn, and status 1 gives alpha
        // 1 on bg_task_btn_type1_new.
        binding.tvTaskState.alpha = if (item.status == 2) 0.5f else 1f
        binding.tvTaskState.setBackgroundResource(
            if (item.status == 1) R.drawable.bg_task_btn_type1_new else R.drawable.bg_common_btn
        )
        // The click is set on the whole row, not only the button, and is replaced on every bind.
        holder.itemView.setOnClickListener { action.onCallBack(item) }
    }
}
