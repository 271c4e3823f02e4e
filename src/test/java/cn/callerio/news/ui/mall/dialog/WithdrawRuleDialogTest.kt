/*
 * Shows the withdraw-rule dialog twice. With the flag false, the rule string lands in the text
 * view and the web view is gone. With it true, the string goes to a web view with JavaScript off
 * and the text view is gone. After each show the main looper is idled so the dialog's posted view
 * work runs before the views are read.
 */
package cn.callerio.news.ui.mall.dialog

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawRuleDialogTest {
    @Test
    fun showsTheRulesAsTextOrAsHtmlWithoutScripts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val text = WithdrawRuleDialog(activity, "每天可提现一次", false).apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("每天可提现一次", text.findViewById<TextView>(R.id.desc_text).text.toString())
        assertEquals(View.GONE, text.findViewById<View>(R.id.web_view).visibility)
        text.dismiss()

        val html = WithdrawRuleDialog(activity, "<p>规则</p><script>x()</script>", true).apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        val web = html.findViewById<WebView>(R.id.web_view)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, html.findViewById<View>(R.id.desc_text).visibility)
        assertFalse(web.settings.javaScriptEnabled)
        // The HTML reaches the web view unchanged, script tag included; only the disabled
        // JavaScript setting keeps the script from running.
        assertEquals("<p>规则</p><script>x()</script>", shadowOf(web).lastLoadDataWithBaseURL.data)
        html.findViewById<View>(R.id.close_button).performClick()
        // The close click's dismissal is let run on the main looper before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(html.isShowing)
    }
}
