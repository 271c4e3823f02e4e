package cn.callerio.news.ui.homearticle.search

import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.share.ShareInfo
import io.reactivex.disposables.CompositeDisposable

/**
 * Turns a finished share into its task: the share is reported to the server, which counts it
 * toward the share task, and the share's [ShareInfo.callBack] is told the answer.
 */
class ShareTaskHelper private constructor() {
    private val disposables = CompositeDisposable()

    /** The task of [info]'s share, to run once the share went out. */
    fun createShareTask(info: ShareInfo?): Runnable = Runnable {
        info ?: return@Runnable
        info.callBack?.onSharePreOk()
        disposables.add(ApiService.getInstance().reportShare()
            .subscribe({ info.callBack?.onShareOk(info, it) }, { info.callBack?.onShareErr() }))
    }

    companion object {
        private val helper by lazy { ShareTaskHelper() }

        @JvmStatic
        fun getInstance() = helper
    }
}
