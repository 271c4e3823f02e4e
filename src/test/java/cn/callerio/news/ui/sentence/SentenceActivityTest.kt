package cn.callerio.news.ui.sentence

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.ui.sentence.model.SentenceText
import cn.callerio.news.ui.sentence.view.SentenceDataTextView
import cn.callerio.news.ui.sentence.view.SentenceHeadView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SentenceActivityTest {

    @Test
    fun headerShowsLunarAndGregorianDatesAndTextIsDrawnInTwoColours() {
        val activity = Robolectric.buildActivity(SentenceActivity::class.java).setup().get()
        // The page opens on today.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString(),
                activity.findViewById<TextView>(R.id.gregorian_day).text.toString())

        // Chinese New Year 2024 (a Saturday) is the first day of the first month of the Jiachen dragon year.
        val newYear = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 10, 12, 0) }.timeInMillis
        activity.findViewById<SentenceHeadView>(R.id.sentence_head).setSentence(SentenceText(newYear, null))
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        assertEquals("甲辰龙年", text(R.id.year_text))
        assertEquals("正月初一", text(R.id.lunar_date_text))
        assertEquals("2024.2 星期六", text(R.id.gregorian_date))
        assertEquals("10", text(R.id.gregorian_day))

        // The sentence is recoloured white above the header's 250/375 line and black below it.
        val view = activity.findViewById<SentenceDataTextView>(R.id.sentence_text)
        val rects = mutableListOf<Pair<Float, Int>>()
        view.draw(object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                rects += bottom to paint.color
            }
        })
        val boundary = 250 * (view.parent as View).width / 375f - view.top
        assertEquals(listOf(0xFFFFFFFF.toInt(), 0xFF000000.toInt()), rects.map { it.second })
        assertEquals(boundary, rects[0].first, 0.01f)
    }
}
