package cn.callerio.news

import android.app.Application
import android.os.SystemClock
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.AppLifecycleManager
import cn.callerio.news.model.UserInfo
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.DebugSpUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * The application: holds the app context, the start time and the debug switch, and answers for
 * the current user and login state through UserUtil. (Kotlin, not Java like its package: its
 * static getUser() would clash in Java with the hidden ContextWrapper.getUser() of android-all.)
 */
class MyApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        startTime = SystemClock.elapsedRealtime()
        AppLifecycleManager.attach(this)
        initDebug()
    }

    companion object {
        /** The distribution channel reported to the SDKs. */
        private const val CHANNEL = "official"
        private var startTime = 0L
        private var debug = false

        @JvmStatic fun getAppContext(): Application = getInstance()
        @JvmStatic fun isLogin(): Boolean = UserUtil.isLogin()
        @JvmStatic fun getUser(): UserInfo = UserUtil.getUser()
        @JvmStatic fun getLoginUser(): UserInfo = UserUtil.getUser()
        @JvmStatic fun getCurrentUser(): UserInfo = UserUtil.getUser()
        @JvmStatic fun getChannel(): String = CHANNEL
        @JvmStatic fun isDebug(): Boolean = debug

        /** Reads the debug switch that the debug page sets. */
        @JvmStatic fun initDebug() {
            debug = DebugSpUtils.DEBUG_SWITCH.get()
        }

        /** Whether the user is on the red-packet (cash) version, as the login answer set it. */
        @JvmStatic fun isRedPacket(): Boolean = YouthSpUtils.IS_RED_PACKET_VERSION.get()

        /** Milliseconds since the app started. */
        @JvmStatic fun getTimePass(): Long = SystemClock.elapsedRealtime() - startTime
    }
}
