package cn.callerio.news.ui.shortvideo2

import android.app.Application

/** Placeholder for src/main/java/.../ui/shortvideo2/DouyinSdkInitializer.kt while it is out of the build (pending/README.md). */
object DouyinSdkInitializer {
    fun init(application: Application) {}
}
