package cn.callerio.news.utils

import android.text.format.Formatter
import cn.callerio.news.MyApp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/** The app's cache: its size for the settings page, and clearing it. Both work off the main thread. */
object YouthCacheUtils {
    private fun dirs() = MyApp.getAppContext().let { listOfNotNull(it.cacheDir, it.externalCacheDir) }

    /** The size of the app's cache, e.g. "1.2 MB". */
    @JvmStatic
    fun getAppCacheSize(): Observable<String> = Observable.fromCallable {
        Formatter.formatFileSize(MyApp.getAppContext(), dirs().sumOf { dir -> dir.walkBottomUp().filter(File::isFile).sumOf(File::length) })
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Deletes what the cache directories hold and emits once done. */
    @JvmStatic
    fun clearAppCache(): Observable<Any> = Observable.fromCallable<Any> {
        dirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        true
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
