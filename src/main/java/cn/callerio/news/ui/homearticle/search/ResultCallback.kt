/*
 * Declares a single-method callback through which search results are passed back.
 */
package cn.callerio.news.ui.homearticle.search

/**
 * 搜索回掉结果
 */
interface ResultCallback {
    /**
     * data is nullable Any, so receivers must check and cast it.
     */
    fun onResult(data: Any?, type: Int)
}
