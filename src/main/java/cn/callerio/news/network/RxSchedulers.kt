package cn.callerio.news.network

import io.reactivex.Observer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Thread switches for request chains. */
object RxSchedulers {
    /** Works on the io threads and delivers on the main thread. */
    @JvmStatic
    fun <T> io_main() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Works and delivers on the io threads. */
    @JvmStatic
    fun <T> io_io() = ObservableTransformer<T, T> { it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()) }
}

/** An observer for requests whose answer nobody reads; errors are dropped. */
open class SimpleObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}

/** What went wrong with a request before an answer could be read. */
enum class Kind { NETWORK, HTTP, UNEXPECTED }

/** A request that failed in transport ([Kind.NETWORK]), with an HTTP error, or while parsing. */
class RetrofitException(val kind: Kind, cause: Throwable) : RuntimeException(cause.message, cause)
