package cn.callerio.news.ui.homearticle.helper

import cn.callerio.news.model.Article
import cn.callerio.news.network.api.ApiService

/**
 * Fetches the home feed's first page while the app starts, so the home tab shows it at once.
 */
object HomeArticleHelper {
    /** The first page, once it has come; taken by the home feed. */
    @Volatile
    var firstPage: List<Article>? = null

    @JvmStatic
    fun init() {
        ApiService.getInstance().getArticleList("0", 1)
            .subscribe({ firstPage = it.items }, { it.printStackTrace() })
    }
}
