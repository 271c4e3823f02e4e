/*
 * Opens WebViewAdFragment inside MoreActivity, passing the config's url, title and user agent as
 * bundle strings.
 */
package cn.callerio.news.mob.module.wap

import android.content.Context
import android.os.Bundle
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.config.ConfigKeys
import cn.callerio.news.mob.module.wap.bean.WapBoostConfig
import cn.callerio.news.service.webview.WebViewAdFragment

/** A wap boost task: its page, opened as its user agent. */
class WapBoostActivity {
    companion object {
        @JvmStatic
        fun startWapBoostActivity(context: Context, config: WapBoostConfig, from: String?) = MoreActivity.startFragment(context,
            WebViewAdFragment::class.java, Bundle().apply {
                // The "url" key is a literal, while title and user agent use ConfigKeys names;
                // each value is put as it is, including null.
                putString("url", config.url); putString(ConfigKeys.TITLE, config.title); putString(ConfigKeys.USER_AGENT, config.user_agent)
            })
    }
}
