package cn.callerio.news.third.jpush

import android.content.Context
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.log.YouthLogger

/**
 * The app's hold on the push and carrier one-click login service. That service can't be had
 * here: init and preLogin are taken and logged, and no carrier number comes back, so the one-click
 * login finds none (preferences 524 and 525 stay empty) and the pages fall back to the code login.
 */
class JPushManager private constructor() {
    private var context: Context? = null

    @JvmOverloads
    fun init(context: Context = MyApp.getAppContext()) {
        this.context = context.applicationContext
        YouthLogger.d(TAG, "init")
    }

    /** Asks the carrier for the masked number of this phone ahead of a one-click login. */
    fun preLogin() {
        YouthLogger.d(TAG, "preLogin: no carrier login service")
    }

    companion object {
        private const val TAG = "JPushManager"
        private val instance = JPushManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
