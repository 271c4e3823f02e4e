/*
 * Opens the sentence page against the test backend with a fixed clock. It checks the year, lunar
 * date, Gregorian date and sentence the page shows, then waits for the day's image to load.
 * Finally it records what the sentence view draws to check that the view splits its colours at the
 * header line.
 */
package cn.callerio.news.ui.sentence

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.sentence.view.SentenceDataTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SentenceActivityTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun showsTheBackendsSentenceOfTheDayWithItsImageAndDatesAndTextInTwoColours() {
        // Chinese New Year 2024 (a Saturday) is the first day of the first month of the Jiachen dragon year.
        backend.server.clock = { LocalDate.of(2024, 2, 10) }
        val activity = Robolectric.buildActivity(SentenceActivity::class.java).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        assertEquals("甲辰龙年", text(R.id.year_text))
        assertEquals("正月初一", text(R.id.lunar_date_text))
        assertEquals("2024.2 星期六", text(R.id.gregorian_date))
        assertEquals("10", text(R.id.gregorian_day))
        assertEquals("今天的努力，是明天的底气。", text(R.id.sentence_text))
        // The image the backend serves for the day is loaded under the dates.
        val image = activity.findViewById<ImageView>(R.id.image)
        // The image arrives asynchronously, so this loop idles the main looper every 20 ms until a
        // drawable is set or five seconds pass. If time runs out, assertNotNull reports the
        // failure.
        val end = System.currentTimeMillis() + 5000
        while (image.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(image.drawable)

        // The sentence is recoloured white above the header's 250/375 line and black below it.
        val view = activity.findViewById<SentenceDataTextView>(R.id.sentence_text)
        val rects = mutableListOf<Pair<Float, Int>>()
        // This canvas draws nothing and only records the bottom edge and paint colour of each
        // drawRect call. The test then sees the colour bands in the order they were drawn.
        view.draw(object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                rects += bottom to paint.color
            }
        })
        // The boundary is in the view's own coordinates. For a 375-wide parent it is 250 minus the
        // view's top; for a 750-wide parent it is 500 minus the top.
        val boundary = 250 * (view.parent as View).width / 375f - view.top
        assertEquals(listOf(0xFFFFFFFF.toInt(), 0xFF000000.toInt()), rects.map { it.second })
        assertEquals(boundary, rects[0].first, 0.01f)
    }
}
