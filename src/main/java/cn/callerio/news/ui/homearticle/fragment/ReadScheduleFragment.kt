/*
 * Shows a single TextView that starts as a loading line. Once the task list answers, it shows the
 * first task whose action is read_article, with its progress and reward, or else the error
 * message.
 */
package cn.callerio.news.ui.homearticle.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse

/** Today's reading: the reading task's progress and reward, as the task list gives it. */
class ReadScheduleFragment : TitleBarFragment() {
    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context).apply { setPadding(48, 48, 48, 48); text = "加载中..." }
        // The view is returned before the request answers, and the callbacks set its text later.
        // For example, title_num 2 and title_total 5 read as 已完成 2/5.
        ApiService.getInstance().getTaskList().subscribeResponse(onSuccess = { response ->
            val task = response.items?.list?.firstOrNull { it.action == "read_article" }
            text.text = if (task == null) "暂无阅读任务" else "${task.title}：已完成 ${task.title_num}/${task.title_total}，奖励 ${task.score} 金币"
        }, onError = { text.text = it.msg })
        return text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText("阅读进度")
    }
}
