package cn.callerio.news.ui.market.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.market.bean.MarketUser
import io.reactivex.disposables.CompositeDisposable

/**
 * The integral wall's data: the user's coins, the tasks, the partner timeout and the shortest
 * trial that counts, loaded from the backend; and the completion and award of a task.
 */
class MarketViewModel : ViewModel() {
    private val marketUser = MutableLiveData<MarketUser?>()
    private val marketTaskList = MutableLiveData<ArrayList<MarketTask?>?>()
    private val taskTimeout = MutableLiveData<Int>()
    private val taskInterval = MutableLiveData<Int>()
    private val compositeDisposable = CompositeDisposable()

    fun getMarketUser(): LiveData<MarketUser?> = marketUser
    fun getMarketTaskList(): LiveData<ArrayList<MarketTask?>?> = marketTaskList
    fun getTaskTimeout(): LiveData<Int> = taskTimeout
    fun getTaskInterval(): LiveData<Int> = taskInterval
    fun getCompositeDisposable() = compositeDisposable

    /** A failed load gives an empty list. */
    fun loadMarketTasks() {
        compositeDisposable.add(ApiService.getInstance().marketTasks().subscribeResponse(onSuccess = {
            val page = it.items
            marketUser.value = page?.user
            marketTaskList.value = page?.list ?: arrayListOf()
            page?.let { p -> taskTimeout.value = p.task_timeout; taskInterval.value = p.task_interval }
        }, onError = { marketTaskList.value = arrayListOf() }))
    }

    fun submitTrialCompleted(task: MarketTask, result: (Boolean, String) -> Unit) {
        compositeDisposable.add(ApiService.getInstance().submitMarketTask(task.taskId, task.trialTime)
            .subscribeResponse(onSuccess = { result(true, "") }, onError = { result(false, it.msg) }))
    }

    /** On success the user's new coins come back, and then stand as the user's. */
    fun requestTaskAward(task: MarketTask, result: (Boolean, MarketUser?, String) -> Unit) {
        compositeDisposable.add(ApiService.getInstance().marketTaskAward(task.taskId).subscribeResponse(onSuccess = {
            result(true, it.items, "")
            marketUser.value = it.items
        }, onError = { result(false, null, it.msg) }))
    }

    override fun onCleared() = compositeDisposable.dispose()
}
