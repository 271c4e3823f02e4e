package cn.callerio.news.ui.home.mob

import android.app.Activity
import cn.callerio.news.network.ApiConfig
import com.calmeno.news.wqReadTask.WQWebViewActivity

/**
 * The browse-to-earn scene: the backend's list of articles to browse, in the read-task web page.
 * The ad list that the scene would show between them is an ad service's and is not rebuilt.
 */
class SimpleMobAdRoi10Activity {
    companion object {
        @JvmStatic
        fun start(activity: Activity) = WQWebViewActivity.launch(activity, ApiConfig.serverUrl.trimEnd('/') + "/browse/earn", false)
    }
}
