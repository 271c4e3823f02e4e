package cn.callerio.news.network.model

import cn.callerio.news.basic.network.bean.YouthResponse
import cn.callerio.news.basic.network.exception.YouthResponseException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Receives a request's parsed answer. */
fun interface ResponseCallback<in T> {
    fun onResponse(response: T)
}

/** Receives a request's subscription as it starts. */
fun interface DisposableConsumer {
    fun accept(disposable: Disposable)
}

/** A failed request: the backend's error code and message, or -1 and the cause's message. */
class ApiException(val code: Int, val msg: String) : Exception(msg)

/**
 * Subscribes to a request: [onSubscribe] gets the subscription, [onSuccess] the answer and
 * [onError] the failure as an [ApiException].
 */
fun <T> Observable<out YouthResponse<T>>.subscribeResponse(
    onSubscribe: ((Disposable) -> Unit)? = null,
    onSuccess: ResponseCallback<YouthResponse<T>>? = null,
    onError: ((ApiException) -> Unit)? = null
): Disposable = subscribe({ onSuccess?.onResponse(it) }, {
    onError?.invoke(
        it as? ApiException ?: (it as? YouthResponseException)?.let { e -> ApiException(e.errorCode, e.message ?: "") }
        ?: ApiException(-1, it.message ?: "")
    )
}, {}, { onSubscribe?.invoke(it) })

/** The same subscription in the positional form, with a last step after success or failure. */
object RequestHelper {
    @JvmStatic
    @JvmOverloads
    fun <T> request(
        call: Observable<out YouthResponse<T>>,
        onStart: DisposableConsumer? = null,
        callback: ResponseCallback<YouthResponse<T>>,
        onError: ((ApiException) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ): Disposable = call.doFinally { complete?.invoke() }.subscribeResponse({ onStart?.accept(it) }, callback, onError)
}
