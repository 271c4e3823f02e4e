package cn.callerio.news.ui.taskcenter.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.AppHost
import cn.callerio.news.R
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.newtask.TaskCenterNewFragment
import cn.callerio.news.ui.splash.helper.SplashHelper
import com.component.common.core.control.preference.preference.PrefernceUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import com.youth.mob.MobTestSupport
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The old task center tab: the task tab of a user the backend's data gives it; its tasks and balances, and today's sign, granted once. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class TaskCenterFragmentTest {
    private val ads = MobTestSupport.startServer()
    private val backend = Backend()

    @After
    fun tearDown() {
        backend.stop()
        ads.stop()
    }

    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun showsTheBackendsTasksAndBalancesAndSignsTodayOnce() {
        backend.login("13900000000")
        // A newcomer's 0.30 yuan, not withdrawn yet: three reward videos withdraw it to the bound WeChat.
        backend.api.reclaimNewUserRed().blockingFirst()
        backend.api.bindWx(1, null, "wx-801").blockingFirst()
        MobTestSupport.initialize()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = home.get()
        assertTrue(!SplashHelper.isNewTaskCenter())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TaskCenterFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<View>(android.R.id.content)
        // The task list's groups and rows, under the header with its seven sign days; the new center's app promotion is not among them.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("每日任务", "阅读文章1分钟", "新人专享签到")) && "安装体验应用" !in texts(root))
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.rv_sign).adapter!!.itemCount)
        fun coins() = activity.findViewById<TextView>(R.id.tv_coin_score).text.toString()
        assertTrue(coins(), coins().startsWith("0"))

        val button = activity.findViewById<View>(R.id.llayout_btn)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(coins(), coins().startsWith("100"))
        assertEquals(View.GONE, button.visibility)
        // The backend grants the day once: a second claim is refused.
        assertTrue(runCatching { backend.api.getTaskReward("user_sign", null).blockingFirst() }.let { it.isFailure || it.getOrNull()?.success == false })

        // Today's day, tapped again, offers its double: a reward video, after which the backend pays the day once more.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        val days = activity.findViewById<RecyclerView>(R.id.rv_sign)
        days.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, backend.api.getUserInfo(null).blockingFirst().items!!.score.toInt())
        // Two more videos (a video task's) fill the newcomer's withdraw, which is then made; the reward page that
        // resumes over the tab leaves its sign data (and the withdraw) standing.
        home.pause()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val video = NavInfo.getInfo("0", "load_video_ad", null, "看视频", null, null, null,
            YouthMediaConfig().apply { media_scene_id = "task"; media_mixed_position_id = "sign_video" })
        repeat(2) { NavHelper.navigate(activity, video); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) }
        assertEquals("0.30", backend.api.withdrawRecords(1).blockingFirst().items!!.list.single().money)
    }

    @Test
    fun isTheTaskTabOfAUserTheDataGivesIt() {
        backend.login("13900000000")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        PrefernceUtils.setBoolean(0, true)
        val host = AppHost().launch(Intent(Intent.ACTION_MAIN))
        // The splash ad comes first, as the start waits for it; then the offer of the newer release.
        host.settle(1000)
        host.tap("update_cancel")
        host.tap("rl_tab_welfare")
        val tab = (host.top() as HomeActivity).supportFragmentManager.findFragmentByTag(TaskCenterNewFragment::class.java.name)
        assertTrue(tab is TaskCenterFragment && tab.isVisible)
        host.closeDialogs()
    }
}
