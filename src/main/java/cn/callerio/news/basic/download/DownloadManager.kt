package cn.callerio.news.basic.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Downloads files in the background, one task per URL. A paused task keeps what it got, and
 * resuming asks the server for the rest.
 */
object DownloadManager {
    private val tasks = ConcurrentHashMap<String, DownloadTask>()
    /** Each task's latest start: a worker that a newer start replaced stops at its next block. */
    private val runs = ConcurrentHashMap<DownloadTask, Any>()
    private val executor = Executors.newCachedThreadPool()
    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getDownloadTask(url: String?): DownloadTask? = url?.let { tasks[it] }

    @JvmStatic
    fun startDownload(context: Context, task: DownloadTask) {
        val url = task.downloadUrl ?: return
        if (task.localFilePath.isEmpty()) task.localFilePath = File(context.cacheDir, "download/${url.hashCode()}").path
        tasks[url] = task
        task.isUserAbort = false
        update(task, task.progress, 0)
        val run = Any().also { runs[task] = it }
        // The task's lock lets the new worker begin only once the one before has let the file go.
        executor.execute { synchronized(task) { download(url, task, run) } }
    }

    @JvmStatic
    fun pauseDownload(task: DownloadTask) {
        task.isUserAbort = true
    }

    @JvmStatic
    fun resumeDownload(context: Context, task: DownloadTask) = startDownload(context, task)

    private fun download(url: String, task: DownloadTask, run: Any) {
        val file = File(task.localFilePath)
        val part = File(file.path + ".part")
        try {
            file.parentFile?.mkdirs()
            val request = Request.Builder().url(url).apply { if (part.length() > 0) header("Range", "bytes=${part.length()}-") }.build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                val append = response.code == 206
                val body = response.body!!
                val done = if (append) part.length() else 0L
                val total = done + body.contentLength()
                var got = done
                FileOutputStream(part, append).use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        if (runs[task] !== run) return
                        if (task.isUserAbort) return update(task, task.progress, 3)
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        got += n
                        val percent = if (total > 0) (got * 100 / total).toInt().coerceAtMost(99) else 0
                        if (percent != task.progress || task.status != 1) update(task, percent, 1)
                    }
                }
            }
            file.delete()
            part.renameTo(file)
            update(task, 100, 2)
            main.post { task.onComplete?.invoke() }
        } catch (e: Exception) {
            update(task, task.progress, 4)
        }
    }

    private fun update(task: DownloadTask, progress: Int, status: Int) {
        task.progress = progress
        task.status = status
        main.post { task.onProgress?.invoke(progress, status) }
    }
}
