package cn.callerio.news.ui.third.game.xianwan

import android.app.Activity
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.third.youth_game.WebActivity

/** The XianWan game wall: its page, through the backend, as a game. */
class XianWanActivity {
    companion object {
        @JvmStatic
        fun start(activity: Activity) = WebActivity.start(activity, ApiConfig.serverUrl.trimEnd('/') + "/third/xianwan", true)
    }
}
