/*
 * Loads the sentence of the day once when the page is created. On success it passes the sentence
 * to the header view and sets its content as the text. The request's Disposable is kept so that
 * onDestroy can dispose it.
 */
package cn.callerio.news.ui.sentence

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.sentence.view.SentenceDataTextView
import cn.callerio.news.ui.sentence.view.SentenceHeadView
import io.reactivex.disposables.Disposable

/** The daily sentence ("金句") page: the backend's sentence of the day, its header with the image and dates, and the text over it. */
class SentenceActivity : AppCompatActivity() {
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sentence)
        // The Disposable is captured on subscribe. An answer without items leaves both views as
        // they were inflated.
        ApiService.getInstance().getSentence().compose(RxSchedulers.io_main()).subscribeResponse(onSubscribe = { request = it }, onSuccess = {
            val sentence = it.items ?: return@subscribeResponse
            findViewById<SentenceHeadView>(R.id.sentence_head).setSentence(sentence)
            findViewById<SentenceDataTextView>(R.id.sentence_text).text = sentence.content
        })
    }

    override fun onDestroy() {
        // Disposing here keeps a late answer from reaching the views of a destroyed activity.
        request?.dispose()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SentenceActivity::class.java))
        }
    }
}
