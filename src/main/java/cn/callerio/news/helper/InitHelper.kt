package cn.callerio.news.helper

import cn.callerio.news.MyApp
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * Start-up waits for the user: the server gives each install a user id with the user's info, and
 * work that needs the id (app config, the active report) runs once it is there.
 */
object InitHelper {
    private val pending = ArrayList<Runnable>()
    private var requesting = false

    private fun isUserReady() = !MyApp.getUser().userId.isNullOrEmpty()

    /** Runs [action] now when the user id is known, else once the user's info has come. */
    @JvmStatic
    fun runAfterUserReady(action: Runnable) {
        if (isUserReady()) {
            action.run()
            return
        }
        synchronized(pending) {
            pending.add(action)
            if (requesting) return
            requesting = true
        }
        UserCenterHelper.refreshUserInfo { onUserInfo() }
    }

    @JvmStatic
    fun runOnReady(action: () -> Unit) = runAfterUserReady(Runnable(action))

    private fun onUserInfo() {
        val ready = isUserReady()
        val actions = synchronized(pending) {
            requesting = false
            if (!ready) return
            pending.toList().also { pending.clear() }
        }
        actions.forEach { it.run() }
    }

    /** Fetches the user's info again and gives it as a map. */
    @JvmStatic
    fun observeUserInfo(): Observable<Map<*, *>> = Observable.create { emitter ->
        UserCenterHelper.refreshUserInfo {
            val gson = Gson()
            emitter.onNext(gson.fromJson(gson.toJson(MyApp.getUser()), Map::class.java))
            emitter.onComplete()
        }
    }
}
