package cn.callerio.news.ui.sentence

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.ui.sentence.model.SentenceText
import cn.callerio.news.ui.sentence.view.SentenceDataTextView
import cn.callerio.news.ui.sentence.view.SentenceHeadView

/** The daily sentence ("金句") page: today's header with its dates, and the sentence over it. */
class SentenceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sentence)
        val sentence = SentenceText(System.currentTimeMillis(), null, "每一个不曾起舞的日子，都是对生命的辜负。")
        findViewById<SentenceHeadView>(R.id.sentence_head).setSentence(sentence)
        findViewById<SentenceDataTextView>(R.id.sentence_text).text = sentence.content
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SentenceActivity::class.java))
        }
    }
}
