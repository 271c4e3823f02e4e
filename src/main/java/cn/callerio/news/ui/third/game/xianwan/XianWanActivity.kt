package cn.callerio.news.ui.third.game.xianwan

import android.app.Activity
import android.net.Uri
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.third.youth_game.WebActivity
import cn.callerio.news.utils.UserUtil

/** The XianWan game wall: its page, through the backend, as a game, for the logged-in user. */
class XianWanActivity {
    companion object {
        @JvmStatic
        fun start(activity: Activity) = WebActivity.start(activity, ApiConfig.serverUrl.trimEnd('/') + "/third/xianwan?uid=" +
            Uri.encode(UserUtil.getUser().userId.orEmpty()), true)
    }
}
