package cn.callerio.news.ui.homearticle.helper

import cn.callerio.news.model.home.HotSearchInfo
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.api.ApiService

/**
 * The hot search words, fetched from the server at start-up and kept for the search page, which
 * shows them at once. "More" leads to the hot rank.
 */
class HotSearchHelper private constructor() {

    private val hotSearchList = ArrayList<HotSearchInfo>()

    fun getHotSearchList(): List<HotSearchInfo> = hotSearchList

    /** "More" leads to the server's full hot rank page, once there are hot words. */
    fun isShowMore() = hotSearchList.isNotEmpty()

    fun getMoreUrl(): String = ApiConfig.serverUrl.trimEnd('/') + "/article/hot_rank"

    fun fetchHotSearch() = refresh()

    fun refresh() {
        ApiService.getInstance().getHotSearch().subscribe({
            hotSearchList.clear()
            hotSearchList.addAll(it.items.orEmpty())
        }, {})
    }

    companion object {
        private val INSTANCE by lazy { HotSearchHelper() }

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun get() = INSTANCE
    }
}
