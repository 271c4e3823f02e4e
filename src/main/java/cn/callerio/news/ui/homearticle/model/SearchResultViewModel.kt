package cn.callerio.news.ui.homearticle.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.callerio.news.network.api.ApiService
import io.reactivex.disposables.CompositeDisposable

/**
 * Searches articles page by page: a first search asks for page 1, each later one for the next
 * page. Every answer, or failure, goes out through [searchResult].
 */
class SearchResultViewModel : ViewModel() {

    private val result = MutableLiveData<SearchResultState>()
    private val disposables = CompositeDisposable()
    private var page = 1

    fun searchResult(): LiveData<SearchResultState> = result

    /** Search type 1 is a typed search, 2 a hot word; both search articles. */
    fun search(type: Int, key: String, isFirst: Boolean = true) {
        if (isFirst) {
            disposables.clear()
            page = 1
        }
        val requested = page
        disposables.add(ApiService.getInstance().searchArticle(key, requested).subscribe({
            page = requested + 1
            result.value = SearchResultState.Success(it.items ?: emptyList())
        }, {
            result.value = SearchResultState.Error(it)
        }))
    }

    /** Reports the article as not interesting, with the reason the user picked. */
    fun notInterested(id: String?, typeId: Int, type: Int) {
        disposables.add(ApiService.getInstance().reportNotInterested(id, typeId, type, 0, PAGE_SEARCH).subscribe({}, {}))
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val PAGE_SEARCH = 1
    }
}
