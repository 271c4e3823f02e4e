package com.calmeno.news.wqReadTask

import android.app.Activity
import cn.callerio.news.network.ApiConfig

/**
 * The WQ read task: its page on the backend, shown in [WQWebViewActivity].
 */
class WQReadTaskActivity {
    companion object {
        @JvmStatic
        fun start(activity: Activity) = WQWebViewActivity.launch(activity, ApiConfig.serverUrl.trimEnd('/') + "/browse/wq_task", true)
    }
}
