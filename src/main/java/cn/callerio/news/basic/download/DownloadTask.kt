package cn.callerio.news.basic.download

/**
 * One file to download: where from and to, what it is, and its [status] (0 waiting, 1
 * downloading, 2 done, 3 paused, 4 failed), which the listeners hear on the main thread.
 */
class DownloadTask {
    var id = 0
    var downloadUrl: String? = null
    var localFilePath = ""
    var title = ""
    var desc = ""
    var mineType = ""
    var packageName: String? = null
    var status = 0
    var progress = 0
    /** Set when the user paused it; the download stops at its next block. */
    @Volatile
    var isUserAbort = false
    var changeStatus = false
    var isNotificationVisibility = false
    internal var onComplete: (() -> Unit)? = null
    internal var onProgress: ((Int, Int) -> Unit)? = null

    fun setOnDownloadComplete(listener: () -> Unit) {
        onComplete = listener
    }

    /** Told the progress (0..100) and the status at each change. */
    fun setOnProgressChanged(listener: (Int, Int) -> Unit) {
        onProgress = listener
    }
}
