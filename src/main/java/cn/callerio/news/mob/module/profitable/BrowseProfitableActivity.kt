package cn.callerio.news.mob.module.profitable

import android.content.Context
import android.os.Bundle
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.service.webview.WebViewAdFragment

/** A browse-to-earn task page: the task's "url" with its user agent. */
class BrowseProfitableActivity {
    companion object {
        @JvmStatic
        fun toStartActivity(context: Context, bundle: Bundle) = MoreActivity.startFragment(context, WebViewAdFragment::class.java, bundle)
    }
}
