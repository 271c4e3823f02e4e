package cn.callerio.news.helper

/** Told by AppInstallTracker when a watched package is installed. */
fun interface InstallCallback {
    fun onInstalled(pkg: String)
}
