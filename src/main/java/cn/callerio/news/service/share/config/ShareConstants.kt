package cn.callerio.news.service.share.config

/** Keys of the share and sign-in platforms. */
object ShareConstants {
    /** The app's id at WeChat (a placeholder: no app is registered there from this machine). */
    private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

    @JvmStatic
    fun getWxId(): String = WX_APP_ID
}
