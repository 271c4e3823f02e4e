/*
 * Binds the integral wall's tasks and keeps, per taskId, the latest download state and progress
 * and the set of tasks reported installed. updateTaskState and onTaskInstalled record a change and
 * redraw only that task's row. onBindViewHolder merges each task with this state and hands it to
 * MarketTaskHolder with the listener that receives button steps.
 */
package cn.callerio.news.ui.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.helper.AppLauncher
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.market.viewHolder.MarketTaskHolder

/**
 * The integral wall's pages, one a task, with each app's download state and whether it was
 * installed; a tap on a page's button comes to the state-change listener as the step's name.
 */
class MarketTaskAdapter(private val tasks: List<MarketTask>) : RecyclerView.Adapter<MarketTaskHolder>() {
    private var listener: ((MarketTask, String) -> Unit)? = null
    /**
     * Keyed by taskId: the download state string and its progress percent, replaced by each
     * update.
     */
    private val downloads = HashMap<String, Pair<String, Int>>()
    private val installed = HashSet<String>()

    fun setOnStateChangeListener(listener: (MarketTask, String) -> Unit) {
        this.listener = listener
    }

    fun updateTaskState(task: MarketTask, state: String, progress: Int = 0) {
        // Example: updateTaskState(task, "loading", 40) stores ("loading", 40), and the rebound
        // row reads 下载中 40%.
        downloads[task.taskId] = state to progress
        notifyTask(task)
    }

    fun onTaskInstalled(task: MarketTask) {
        installed += task.taskId
        notifyTask(task)
    }

    private fun notifyTask(task: MarketTask) {
        // Rows are found by taskId, not by object identity, so another object for the same task
        // still finds its row; an unknown taskId redraws nothing.
        val index = tasks.indexOfFirst { it.taskId == task.taskId }
        if (index >= 0) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MarketTaskHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_market_task, parent, false))

    override fun onBindViewHolder(holder: MarketTaskHolder, position: Int) {
        val task = tasks[position]
        val download = downloads[task.taskId]
        // A task counts as installed if it was reported here, or, for app tasks (type 1) only, if
        // its package is on the device at bind time.
        val isInstalled = task.taskId in installed || (task.taskType == 1 && AppLauncher.isPackageInstalled(task.appPackageName))
        // With no recorded download the state is null and the progress 0, which leads the holder
        // to its start-download button.
        holder.bind(task, download?.first, download?.second ?: 0, isInstalled, listener)
    }

    override fun getItemCount() = tasks.size
}
