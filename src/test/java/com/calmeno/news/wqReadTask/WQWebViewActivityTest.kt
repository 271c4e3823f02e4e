/*
 * Starts the read-task page from a plain host activity, catches the started intent and builds
 * WQWebViewActivity from it. It then checks that the first URL loaded is the server base plus
 * browse/wq_task. Next it calls the page's WebViewClient directly: an https link stays in the
 * WebView, and a custom scheme goes to the system. When nothing resolves that scheme a toast is
 * shown; once a matching filter is registered, a VIEW intent starts and the page stays open.
 */
package com.calmeno.news.wqReadTask

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.network.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WQWebViewActivityTest {

    /**
     * WebResourceRequest is an interface, so a fixed main-frame GET with a gesture is built and
     * only the URL varies between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun readTaskPageLoadsAndHandsOtherSchemesToApps() {
        ApiConfig.serverUrl = "http://127.0.0.1:1/"
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WQReadTaskActivity.start(home)
        // start only fires an intent; the shadow captures it, so the page is built with the same
        // extras.
        val intent = shadowOf(home).nextStartedActivity
        val page = Robolectric.buildActivity(WQWebViewActivity::class.java, intent).setup().get()
        val web = page.findViewById<android.view.ViewGroup>(cn.callerio.news.R.id.flWebContainer).getChildAt(0) as WebView
        assertEquals("http://127.0.0.1:1/browse/wq_task", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // false means the WebView keeps loading the https link itself.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.org/a")))

        // No app takes the link: a toast, and the page stays.
        assertTrue(client.shouldOverrideUrlLoading(web, request("weixin://dl/business")))
        assertEquals("打开外部应用失败，请检查应用是否安装！", ShadowToast.getTextOfLatestToast())

        val app = ComponentName("com.tencent.mm", "com.tencent.mm.Main")
        // Registers an activity with a BROWSABLE and DEFAULT VIEW filter for the weixin scheme, so
        // the same URL now resolves.
        shadowOf(page.packageManager).addActivityIfNotPresent(app)
        shadowOf(page.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("weixin")
        })
        assertTrue(client.shouldOverrideUrlLoading(web, request("weixin://dl/business")))
        assertEquals("weixin://dl/business", shadowOf(page).nextStartedActivity.dataString)
        // Handing the link off must not finish the page, and exactly one activity start was
        // recorded.
        assertFalse(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
