package cn.callerio.news.utils

/** Small shared steps of the task pages. */
object NormalUtil {
    /** Tells the user that [title] is being opened, then opens it. */
    @JvmStatic
    fun openMiniProgram(title: String?, open: Runnable) {
        if (!title.isNullOrEmpty()) ToastUtils.showToast("正在打开$title")
        open.run()
    }
}
