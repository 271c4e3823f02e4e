package cn.callerio.news.ui.homearticle.model

import cn.callerio.news.model.Article

/** The answer to one page of a search. */
sealed class SearchResultState {
    class Success(val articles: List<Article>) : SearchResultState()
    class Error(val error: Throwable) : SearchResultState()
}
