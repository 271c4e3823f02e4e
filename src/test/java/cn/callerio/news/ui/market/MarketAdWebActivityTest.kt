/*
 * Tests the web-page trial. The activity loads the URL from its extras and counts stay time once
 * the page reports full progress. On back it returns result code 128 with a TrialResult flag. With
 * standard 2, the stay time is followed by one more opened page. With standard 1 and a check
 * interval, browsing is counted around scrolls. A proxy host in the system properties puts the
 * page in its error state without loading and fails the trial.
 */
package cn.callerio.news.ui.market

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import cn.callerio.news.R
import cn.callerio.news.view.MultipleStatusView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarketAdWebActivityTest {

    /**
     * Defaults give a 15-second stay, standard 2 and no check interval; the tests drive load
     * progress by hand through the chrome client.
     */
    private fun open(standard: Int = 2, checkInterval: Int = 0) = Robolectric.buildActivity(MarketAdWebActivity::class.java, Intent().apply {
        putExtra("Youth_Market_Url", "http://127.0.0.1:1/article/detail?id=1001")
        putExtra("Youth_Market_Task_ID", "m2")
        putExtra("Youth_Market_Stay_Time", 15L)
        putExtra("Youth_Market_Task_Standard", standard)
        putExtra("Youth_Market_Check_Interval", checkInterval)
    }).setup().get()

    /**
     * A main-frame GET with a gesture, handed to shouldOverrideUrlLoading as a tapped link would
     * be.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Pressing back ends the page; the result code must be 128, and the TrialResult extra is read
     * from the result intent.
     */
    private fun trialResult(page: MarketAdWebActivity): Boolean {
        page.onBackPressed()
        assertEquals(128, shadowOf(page).resultCode)
        return shadowOf(page).resultIntent.getBooleanExtra("TrialResult", true)
    }

    @After
    fun tearDown() {
        // The proxy property is global to the JVM, so it is cleared after every test so it cannot
        // leak into the next.
        System.clearProperty("http.proxyHost")
    }

    @Test
    fun staysAndOpensAPageThenReturnsTheTrial() {
        val page = open()
        val web = page.findViewById<ViewGroup>(R.id.webContainer).getChildAt(0) as WebView
        assertEquals("http://127.0.0.1:1/article/detail?id=1001", shadowOf(web).lastLoadedUrl)
        // Progress 100 marks the page loaded and starts the stay timer; 16 seconds of looper time
        // covers the 15-second stay.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals("再点开一篇内容即可完成任务", page.findViewById<android.widget.TextView>(R.id.taskTipText).text)
        // False lets the web view load the second article itself, and that second page completes
        // the task.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("http://127.0.0.1:1/article/detail?id=1002")))
        assertEquals("任务已完成，返回即可领取奖励", page.findViewById<android.widget.TextView>(R.id.taskTipText).text)
        assertTrue(trialResult(page))
    }

    @Test
    fun onceScrolledOnlyTimeNearScrollsCounts() {
        val page = open(standard = 1, checkInterval = 5)
        val web = page.findViewById<ViewGroup>(R.id.webContainer).getChildAt(0) as WebView
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        // With a 5-second check interval, 20 seconds after a single scroll still leaves browsing
        // to do; three more scrolls 4 seconds apart, each inside the interval, keep the time
        // counting until the trial passes.
        web.scrollTo(0, 50)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(page.findViewById<android.widget.TextView>(R.id.taskTipText).text.startsWith("再浏览1"))
        repeat(3) {
            web.scrollTo(0, 100 + it * 100)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        }
        assertTrue(trialResult(page))
    }

    @Test
    fun leavingEarlyOrUnderCaptureFailsTheTrial() {
        val early = open()
        val web = early.findViewById<ViewGroup>(R.id.webContainer).getChildAt(0) as WebView
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        // Five seconds is short of the 15-second stay, so back reports a failed trial.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(trialResult(early))

        // With a proxy host set, the page shows its error view and never loads the URL.
        System.setProperty("http.proxyHost", "127.0.0.1")
        val blocked = open()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(blocked.findViewById<MultipleStatusView>(R.id.rewardTaskWebLoading).isErrorShowing())
        val blockedWeb = blocked.findViewById<ViewGroup>(R.id.webContainer).getChildAt(0) as WebView
        assertNull(shadowOf(blockedWeb).lastLoadedUrl)
        assertFalse(trialResult(blocked))
    }
}
