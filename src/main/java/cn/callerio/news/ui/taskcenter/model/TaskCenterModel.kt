package cn.callerio.news.ui.taskcenter.model

import androidx.lifecycle.ViewModel
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import io.reactivex.disposables.CompositeDisposable

/**
 * The task center's requests that outlive a view: doubling today's reading coins.
 */
class TaskCenterModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /** Asks to double today's coins; [callback] gets whether it was granted, null on failure. */
    fun requestCoinDouble(callback: (Boolean?) -> Unit) {
        disposables.add(ApiService.getInstance().requestCoinDouble().compose(RxSchedulers.io_main())
            .subscribe({ callback(it.success) }, { callback(null) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
