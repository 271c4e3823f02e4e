package cn.callerio.news.mob.module.lucrative

import android.content.Context
import android.os.Bundle
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.service.webview.WebViewAdFragment

/** A browse-to-earn task page that a WeChat user agent opens: the task's "url" as that agent. */
class BrowseLucrativeActivity {
    companion object {
        @JvmStatic
        fun toStartActivity(context: Context, bundle: Bundle) = MoreActivity.startFragment(context, WebViewAdFragment::class.java, bundle)
    }
}
