/*
 * Opens DebugFragment inside a real MoreActivity and drives its rows by their visible titles. The
 * first test toggles switches and checks both the saved DebugSpUtils values and the app-wide flags
 * they drive. The second picks a server from the environment dialog and steps RxJava time until
 * the switch completes, since it waits on a clearing and then a delay. Scheduler hooks set by a
 * test are global, so tearDown resets them after each test.
 */
package cn.callerio.news.ui.debug

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.sputils.DebugSpUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DebugFragmentTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * startFragment only records a start intent on the host. That intent is replayed into a
     * MoreActivity built here, and the main looper is idled so queued main-thread work runs before
     * the list is returned.
     */
    private fun open(): RecyclerView {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MoreActivity.startFragment(host, DebugFragment::class.java)
        val page = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page.findViewById(R.id.recyclerView)
    }

    private fun RecyclerView.row(title: String): View {
        // A RecyclerView creates children only after measure and layout, and an exact 1200 by 6000
        // px pass lays out enough rows for each title looked up. first throws if no child's
        // debugTitle matches.
        measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1200, 6000)
        return (0 until childCount).map(::getChildAt).first { it.findViewById<TextView>(R.id.debugTitle).text == title }
    }

    @Test
    fun switchesAreSavedAndTakeEffect() {
        val list = open()
        assertEquals("调试模式", (list.context as AppCompatActivity).supportActionBar!!.title)
        list.row("Log日志开关").performClick()
        assertTrue(DebugSpUtils.DEBUG_SWITCH.get())
        assertTrue(MyApp.isDebug())
        assertTrue(list.row("Log日志开关").findViewById<CompoundButton>(R.id.debugSwitch).isChecked)

        // Checked before the click, so the flip below is shown to come from the proxy row.
        assertTrue(SplashHelper.isAntiCaptureEnabled())
        list.row("允许抓包(需重启)").performClick()
        assertTrue(DebugSpUtils.DEBUG_ENABLE_PROXY.get())
        assertFalse(SplashHelper.isAntiCaptureEnabled())
        assertEquals("修改配置成功，稍后会杀死App", ShadowToast.getTextOfLatestToast())

        list.row("临时测试").performClick()
        // The dialog opened by the click shows only after the queued main-thread work runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+2元", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.reward_tips_desc).text)
    }

    @Test
    fun choosingAServerClearsTheUserThenSwitchesAndRestarts() {
        val clock = TestScheduler()
        // Computation-scheduler delays now wait on clock, so the 2 s wait passes only through
        // advanceTimeBy, and main-thread work runs inline.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { io.reactivex.schedulers.Schedulers.trampoline() }
        DebugSpUtils.debugMockUid.set("42")
        val list = open()
        list.row("当前环境：生产环境").performClick()
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it).clickOnItem(0) }
        assertEquals("已切换成测试环境 数据清理后，稍后会杀死APP", ShadowToast.getTextOfLatestToast())
        assertEquals("", DebugSpUtils.DEBUG_URL.get())

        // The restart kills the process; without a launcher to restart into it stops short of that.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).removeActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!)
        // The clearing runs on an io thread (Glide asks for one); the switch follows 2 s after it.
        repeat(100) { if (DebugSpUtils.DEBUG_URL.get().isEmpty()) { Thread.sleep(50); clock.advanceTimeBy(2, TimeUnit.SECONDS) } }
        assertEquals("http://server.example", ApiConfig.serverUrl)
        assertTrue(DebugSpUtils.INTEGRAL_WALL_TEST.get())
        // The clearing keeps what the debug page set.
        assertEquals("42", DebugSpUtils.debugMockUid.get())
    }
}
