package cn.callerio.news.basic.utils

import cn.callerio.news.MyApp
import java.io.File

/** Where a downloaded app's package is kept: one file per download URL. */
object ApkFileUtils {
    @JvmStatic
    fun getApkFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        val dir = MyApp.getAppContext().getExternalFilesDir("apk") ?: File(MyApp.getAppContext().filesDir, "apk")
        return File(dir, "${url.hashCode().toUInt()}.apk")
    }
}
