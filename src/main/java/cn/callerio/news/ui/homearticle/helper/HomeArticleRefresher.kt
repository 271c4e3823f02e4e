package cn.callerio.news.ui.homearticle.helper

import cn.callerio.news.model.NewcomerReader

/** What the home feed keeps from the server for its pop-ups: the newcomer reading guide, once given. */
object HomeArticleRefresher {
    private var newcomerGuide: NewcomerReader? = null

    @JvmStatic
    fun getNewcomerGuide(): NewcomerReader? = newcomerGuide

    /** A new start: what was kept is dropped, to be taken again from the server. */
    @JvmStatic
    fun refresh() {
        newcomerGuide = null
    }
}
