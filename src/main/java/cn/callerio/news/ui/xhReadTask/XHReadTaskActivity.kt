package cn.callerio.news.ui.xhReadTask

import android.app.Activity
import cn.callerio.news.network.ApiConfig
import com.calmeno.news.wqReadTask.WQWebViewActivity

/**
 * The XH read task: its page on the backend, shown in the read-task web page.
 */
class XHReadTaskActivity {
    companion object {
        @JvmStatic
        fun start(activity: Activity) = WQWebViewActivity.launch(activity, ApiConfig.serverUrl.trimEnd('/') + "/browse/xh_task", true)
    }
}
