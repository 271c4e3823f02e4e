package cn.callerio.news.view.adapter

import android.view.View
import cn.callerio.news.model.Article

/** What an article list's holders report: a tap on an article, and "not interested" on one. */
interface ArticleAdapterCallback {
    fun onArticleClick(article: Article, position: Int)

    fun onArticleDelete(view: View, article: Article, position: Int)
}
