package cn.callerio.news.ui.splash.manager

/**
 * The splash page's state: whether the ad platform that shows the splash ad is ready.
 */
object SplashUiHelper {
    @Volatile
    var isLauncherInited = false
        private set

    /** The ad platform behind the splash ad has initialised. */
    @JvmStatic
    fun onLauncherInit() {
        isLauncherInited = true
    }
}
