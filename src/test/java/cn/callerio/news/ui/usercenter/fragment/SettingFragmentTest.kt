/*
 * Opens SettingFragment inside MoreActivity the way the app does. startFragment sends an intent
 * from a plain activity, and the test builds MoreActivity from that intent. The first test puts a
 * 4096-byte file in the cache, checks the size shown, and clears it through the confirm dialog. It
 * then expects an empty cache directory, a toast and a zero size, and finally logs out, which ends
 * the session and finishes the page. The second test taps account management and expects
 * UserManagerActivity to start.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.usercenter.activity.UserManagerActivity
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.view.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun clearingTheCacheEmptiesItAndLogoutClosesThePage() {
        backend.login("13700003333")
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        File(from.cacheDir, "pages").mkdirs()
        // The file sits inside a subdirectory, so clearing must remove nested entries too. 4096
        // bytes gives a nonzero size to display.
        File(from.cacheDir, "pages/a.bin").writeBytes(ByteArray(4096))
        MoreActivity.startFragment(from, SettingFragment::class.java)
        // nextStartedActivity is the intent that startFragment sent. It carries which fragment
        // MoreActivity should host.
        val page = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cache = page.findViewById<SettingItemView>(R.id.stv_clear_cache)
        // Formatter produces the same locale-dependent text as the item, for the 4096 bytes
        // written above.
        assertEquals(Formatter.formatFileSize(page, 4096), cache.getRightText().toString())

        cache.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Zero entries means the "pages" directory is gone as well, not just the file inside it.
        assertEquals(0, from.cacheDir.listFiles()!!.size)
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast())
        // The shown size is recomputed after clearing, so it drops to the formatted size of 0
        // bytes.
        assertEquals(Formatter.formatFileSize(page, 0), cache.getRightText().toString())

        val login = page.findViewById<TextView>(R.id.tv_login)
        // The user logged in at the start, so the button offers logging out.
        assertEquals("退出登录", login.text)
        login.performClick()
        assertFalse(UserUtil.isLogin())
        assertTrue(page.isFinishing)
    }

    @Test
    fun accountManagementOpensTheAccountPageForALoggedInUser() {
        backend.login("13700003333")
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MoreActivity.startFragment(from, SettingFragment::class.java)
        val page = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        page.findViewById<View>(R.id.stv_account_manage).performClick()
        // The click starts the account page straight away; the test reads the intent the shadow
        // recorded.
        assertEquals(UserManagerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
