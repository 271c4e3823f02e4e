package cn.callerio.news.network

import android.net.Uri
import cn.callerio.news.model.Article
import cn.callerio.news.utils.sputils.DebugSpUtils

/**
 * Where the app's backend is. [serverUrl] is the setting that every request is built on: the
 * server that the debug page chose, else this setting, which the start and the tests point at the
 * local backend.
 */
object ApiConfig {
    @JvmStatic
    var serverUrl = "http://api.example"
        get() = DebugSpUtils.DEBUG_URL.get().ifEmpty { field }

    /** The share page of [article], tagged with the way it is shared and the share's id. */
    @JvmStatic
    fun buildShareUrl(article: Article, wayName: String?, shareId: String?): String =
        Uri.parse(serverUrl).buildUpon().appendEncodedPath("share/article")
            .appendQueryParameter("id", article.id).appendQueryParameter("way", wayName ?: "")
            .appendQueryParameter("share_id", shareId ?: "").build().toString()

    /** Whether [url] is one of the backend's own pages. */
    @JvmStatic
    fun isInnerUrl(url: String?): Boolean = url != null && Uri.parse(url).host == Uri.parse(serverUrl).host
}

/** The pages of the user agreement and the privacy policy. */
object AgreementUrls {
    const val USER_AGREEMENT_URL = "http://api.example/html/aboutPage/agreement.html"
    const val PRIVACY_POLICY_URL = "http://api.example/html/aboutPage/privacy.html"
}
