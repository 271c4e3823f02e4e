package cn.callerio.news.utils

import android.content.Context
import android.content.SharedPreferences
import cn.callerio.news.MyApp

/**
 * Plain stored values under string keys.
 */
object SP2Util {
    private val prefs: SharedPreferences
        get() = MyApp.getAppContext().getSharedPreferences("sp2", Context.MODE_PRIVATE)

    @JvmStatic fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    @JvmStatic fun getInt(key: String): Int = prefs.getInt(key, 0)
    @JvmStatic fun getLong(key: String): Long = prefs.getLong(key, 0L)
    @JvmStatic fun getString(key: String): String = prefs.getString(key, "") ?: ""
    @JvmStatic fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    @JvmStatic fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    @JvmStatic fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
