package cn.callerio.news.basic.application

import android.app.Application

/**
 * The application object under the name that the basic layer uses; MyApp extends it, so both
 * names reach the one instance.
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getApplication(): BaseApplication = instance
    }
}
