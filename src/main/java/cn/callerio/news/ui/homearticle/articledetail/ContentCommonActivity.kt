/*
 * Shows one article, passed in the intent as a Parcelable, by loading its url into a WebView under
 * a title bar. Use start to open it, since start puts the article under the key that onCreate
 * reads.
 */
package cn.callerio.news.ui.homearticle.articledetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.model.Article

/** The article page: the article's page from the server, under a bar with back and its title. */
class ContentCommonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_common)
        val article = intent.getParcelableExtra<Article>(EXTRA_ARTICLE)
        // Without an article there is nothing to show, so the page closes at once.
        if (article == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.content_title).text = article.title
        findViewById<TextView>(R.id.content_back).setOnClickListener { finish() }
        // A null url leaves the WebView blank.
        article.url?.let { findViewById<WebView>(R.id.content_web).loadUrl(it) }
    }

    companion object {
        private const val EXTRA_ARTICLE = "article"

        @JvmStatic
        fun start(context: Context, article: Article) {
            val intent = Intent(context, ContentCommonActivity::class.java).putExtra(EXTRA_ARTICLE, article)
            // A context that is not an Activity has no task to start into, so Android requires
            // NEW_TASK here.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
