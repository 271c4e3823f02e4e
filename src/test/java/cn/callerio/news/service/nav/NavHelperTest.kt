/*
 * Checks NavHelper's routing as a logged-in user. Each native action in a table must start its
 * expected screen. A web link opens one of two web fragments, depending on how it is built, and an
 * unknown action starts nothing. The message center page is rebuilt to check that its tabs survive
 * recreation. Some actions end in a dialog or a toast instead of a new screen, and the test checks
 * those results.
 */
package cn.callerio.news.service.nav

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.ui.newtask.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NavHelperTest {
    private val backend = Backend()

    @Before
    fun setUp() = backend.login("13800000011")

    @After
    fun tearDown() = backend.stop()

    /** The screen an intent opens: the fragment's class for a MoreActivity page, else the activity's. */
    private fun Intent.screen(): String? =
        (getSerializableExtra("more_fragment_class") as? Class<*>)?.simpleName ?: component?.className?.substringAfterLast('.')

    @Test
    fun actionsReachTheirScreens() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // linkedMapOf keeps insertion order, so actions are tried in table order; several actions
        // share one screen, such as the two withdraw actions.
        val screens = linkedMapOf(
            "lately_read" to "MineReadHisActivity", "search_page" to "SearchActivity", "collect" to "FavoriteActivity",
            "user_info" to "UserInfoActivity", "feedback" to "FeedbackFragment", "fill_invite_code" to "InviteCodeNewFragment",
            "user_setting" to "SettingFragment", "set_font" to "SettingFontFragment", "read_schedule" to "ReadScheduleFragment",
            "open_withdraw_page" to "WithdrawNewFragment", "exchange" to "WithdrawNewFragment",
            "start_youth_integral_wall" to "MarketAdActivity", "red_with_draw" to "MarketAdActivity",
            "gold_text_page" to "SentenceActivity", "openWQReadTask" to "WQWebViewActivity", "openXHReadTask" to "WQWebViewActivity",
            "open_my_ugc_little_video" to "MyUploadLittleVideoFragment", "openDouYinShop" to "MobDYShopFragment",
            "jumpToXianWan" to "X5WebViewFragment", "to_home_page" to "HomeActivity", "tab_task_center" to "HomeActivity",
        )
        screens.forEach { (action, screen) ->
            NavHelper.navigate(activity, NavInfo.getNativeInfo(action))
            // nextStartedActivity removes the intent it returns, so each turn reads only the
            // intent from its own navigate, and the action name labels a failure.
            assertEquals(action, screen, shadowOf(activity).nextStartedActivity?.screen())
        }
        // A native to_web_page with a url and title in its JSON opens X5WebViewFragment, while a
        // wap link with ctype 11 opens SimpleWebViewFragment.
        NavHelper.navigate(activity, NavInfo.getNativeInfo("to_web_page", """{"url":"http://127.0.0.1/a","title":"A"}"""))
        assertEquals("X5WebViewFragment", shadowOf(activity).nextStartedActivity.screen())
        NavHelper.navigate(activity, NavInfo.getWapInfo("http://127.0.0.1/b", "B", """{"ctype":"11"}"""))
        assertEquals("SimpleWebViewFragment", shadowOf(activity).nextStartedActivity.screen())
        // An unknown action must start nothing, which leaves the queue empty.
        NavHelper.navigate(activity, NavInfo.getNativeInfo("no_such_action"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theMessageCenterKeepsItsTabsWhenMadeAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Opens tab 1. The page is built from the recorded intent and then recreated, so the check
        // reads the views made after recreation.
        NavHelper.openMessageCenterTab(activity, 1)
        val page = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        // Collects the text of every shown TextView, walking depth-first from the decor view.
        fun collect(view: View) {
            if (view is TextView && view.isShown) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(page.get().window.decorView)
        // The collected texts are the failure message, so a failure prints what was visible.
        assertTrue(texts.toString(), texts.containsAll(listOf("我的消息", "消息", "通知")))
    }

    @Test
    fun dialogsAndCallsDoTheirWork() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This action opens a dialog instead of a screen; confirming it must produce the reward
        // toast.
        NavHelper.navigate(activity, NavInfo.getNativeInfo("to_task_drink_water"))
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(cn.callerio.news.R.id.navDialogConfirm).performClick()
        assertEquals("恭喜获得50金币", ShadowToast.getTextOfLatestToast())
        // The last two actions only show a toast, which is checked right after each call.
        NavHelper.navigate(activity, NavInfo.getNativeInfo("install_score_application"))
        assertEquals("该任务已下线~", ShadowToast.getTextOfLatestToast())
        NavHelper.navigate(activity, NavInfo.getNativeInfo("joinQQGroup", "abc"))
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast())
    }
}
