package cn.callerio.news.ui.taskcenter.adapter

import android.app.Activity
import cn.callerio.news.R
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The newcomer tasks under the sign strip. A tap on a row hands its task to the callback.
 */
class TaskCenterNewcomerItemAdapterV3(activity: Activity, private val callback: (Any) -> Unit) :
    BaseQuickAdapter<TaskCenterItemInfo, BaseViewHolder>(R.layout.item_task_center_task) {

    override fun convert(holder: BaseViewHolder, item: TaskCenterItemInfo) {
        bindTask(holder, item)
        holder.itemView.setOnClickListener { callback(item) }
    }
}
