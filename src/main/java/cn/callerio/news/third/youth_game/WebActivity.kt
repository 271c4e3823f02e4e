package cn.callerio.news.third.youth_game

import android.content.Context
import android.os.Bundle
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.config.ConfigKeys
import cn.callerio.news.service.webview.X5WebViewFragment

/** The app's own web pages and games: the X5 page, a game full screen. */
class WebActivity {
    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, isGame: Boolean) = MoreActivity.startFragment(context, X5WebViewFragment::class.java,
            Bundle().apply { putString("url", url); putBoolean(ConfigKeys.IS_GAME_STYLE, isGame) })
    }
}
