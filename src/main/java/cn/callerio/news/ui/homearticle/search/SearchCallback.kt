/*
 * Declares the callback that starts a search for a keyword.
 */
package cn.callerio.news.ui.homearticle.search

interface SearchCallback {
    /**
     * isFirst defaults to false, so callers may omit it.
     */
    fun doSearchData(keyword: String, isFirst: Boolean = false)
}
