package cn.callerio.news.utils

import android.app.Activity
import android.content.Context
import cn.callerio.news.MyApp
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.utils.sputils.DebugSpUtils
import com.google.gson.Gson

/**
 * Keeps the current user: cached in memory and stored as JSON, so a login survives a restart.
 * A user counts as logged in once it has an id and a WeChat or phone login.
 */
object UserUtil {
    private const val PREFS = "user_info"
    private const val KEY_USER = "user"
    private var user: UserInfo? = null

    private val prefs get() = MyApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The current user; an empty one before any user was stored. */
    @JvmStatic
    fun getUser(): UserInfo {
        user?.let { return it }
        val stored = prefs.getString(KEY_USER, null)?.let { runCatching { Gson().fromJson(it, UserInfo::class.java) }.getOrNull() }
        return (stored ?: UserInfo()).also { user = it }
    }

    @JvmStatic
    fun setUserInfo(info: UserInfo?) {
        user = info
        prefs.edit().putString(KEY_USER, info?.let { Gson().toJson(it) }).apply()
    }

    @JvmStatic
    fun isLogin(): Boolean {
        val u = getUser()
        return !u.userId.isNullOrEmpty() && (u.wx_status == 1 || u.phone_status == 1)
    }

    @JvmStatic
    fun getChannel(): String = MyApp.getChannel()

    /** Clears what the app stored: every preference file (the user's with it) but the debug page's, and the cache. */
    @JvmStatic
    fun clearAppData() {
        val context = MyApp.getAppContext()
        user = null
        java.io.File(context.applicationInfo.dataDir, "shared_prefs").list()?.filter { it != DebugSpUtils.FILE + ".xml" }?.forEach {
            context.getSharedPreferences(it.removeSuffix(".xml"), Context.MODE_PRIVATE).edit().clear().commit()
        }
        context.cacheDir.deleteRecursively()
    }

    /** Runs [action] for a logged-in user; else starts the WeChat login and runs it once logged in. */
    @JvmStatic
    fun checkIsLogin(action: () -> Unit) {
        if (isLogin()) {
            action()
        } else {
            ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                override fun onSuccess() = action()
            })
        }
    }

    /** [checkIsLogin] from the task center: [source] and [module] name where the login was asked for. */
    @JvmStatic
    fun checkLoginDialogGoTaskCenter(activity: Activity?, action: () -> Unit, source: String, module: String) {
        if (!isLogin()) SensorsTracker.track("task_page", source, "登录", module)
        checkIsLogin(action)
    }

    /** [checkLoginDialogGoTaskCenter] with a [Runnable]. */
    @JvmStatic
    fun checkLoginGoTaskCenter(activity: Activity?, action: Runnable, source: String, module: String) =
        checkLoginDialogGoTaskCenter(activity, { action.run() }, source, module)
}
