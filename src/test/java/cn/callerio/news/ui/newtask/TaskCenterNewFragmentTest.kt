package cn.callerio.news.ui.newtask

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.ui.homearticle.SearchActivity
import cn.callerio.news.ui.newtask.dialog.ExchangeResultDialog
import cn.callerio.news.utils.UserUtil
import com.youth.mob.MobTestSupport
import com.youth.mob.basic.media.listFlow.activity.MobListFlowRewardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The new task center tab: balances and tasks from the backend, a claimed task, coins to cash, the video and share tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["cn.callerio.news.ui.newtask"])
class TaskCenterNewFragmentTest {
    private val ads = MobTestSupport.startServer().also { MobTestSupport.initialize() }
    private val backend = Backend()

    @After
    fun tearDown() {
        backend.stop()
        ads.stop()
    }

    @Test
    fun showsTheBackendsTasksClaimsOneAndExchangesCoins() {
        backend.login("13800000401")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TaskCenterNewFragment.newInstance()).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val header = activity.findViewById<TaskCenterExtractNewView>(R.id.task_center_extract).binding
        fun balances() = listOf(header.tvCashBalance.text.toString(), header.tvScoreBalance.text.toString())
        fun dialogText(id: Int) = (ShadowDialog.getLatestDialog() as ExchangeResultDialog).findViewById<TextView>(id).text.toString()
        assertEquals(listOf("0.00", "0"), balances())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        val adapter = list.adapter as TaskCenterNewAdapter
        assertEquals(listOf("每日任务", "安装体验应用"), adapter.data.map { it.title })

        // Too few coins: the failure tells how many more are needed.
        header.tvChangeMoney.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("还需要100金币兑换", dialogText(R.id.drawFailedDesText))
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.closeButton).performClick()

        // Claiming the done task (the bound phone) gives 500 coins, shown once the list reloads.
        val block = list.findViewHolderForAdapterPosition(1) as TaskCenterDailyTaskHolderNew
        val tasks = block.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("绑定手机号", block.dailyTaskAdapter.data[3].title)
        tasks.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("0.00", "500"), balances())

        header.tvChangeMoney.performClick()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("0.05元", dialogText(R.id.drawSuccessText))
        assertEquals(listOf("0.05", "0"), balances())
        // "看视频再领100金币": the ad server's exchange video plays, and the backend pays its coins.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.submitButton).performClick()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("0.05", "100"), balances())
    }

    /** The tab on a page of its own; [tap] taps a daily task and gives the page that it started. */
    private inner class Tab {
        val looper = shadowOf(Looper.getMainLooper())
        val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        init {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TaskCenterNewFragment.newInstance()).commitNow()
            looper.idle()
        }

        fun tap(row: Int): String? {
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
            val block = list.findViewHolderForAdapterPosition(1) as TaskCenterDailyTaskHolderNew
            block.itemView.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            looper.idleFor(Duration.ofSeconds(1))
            return shadowOf(activity).nextStartedActivity?.component?.className
        }

        fun progress() = backend.api.getTaskList().blockingFirst().items!!.list[0].item_data.map { it.title_num }
    }

    @Test
    fun theVideoTaskPlaysItsRewardPageAndTheShareTaskIsCounted() {
        UserUtil.setUserInfo(backend.api.wxLogin("w402").blockingFirst().items)
        val tab = Tab()
        // The video plays as the ad module's reward page and the share goes to WeChat; the backend counts the share.
        assertEquals(MobListFlowRewardActivity::class.java.name, tab.tap(1))
        assertEquals(null, tab.tap(2))
        assertEquals(listOf("0", "0", "1"), tab.progress().take(3))
    }

    @Test
    fun aStayTaskPaysOnlyWhenItsPageStaysOpen() {
        backend.login("13800000405")
        val tab = Tab()
        fun score() = backend.api.getUserInfo(null).blockingFirst().items!!.score
        // The search page closed at once: no pay.
        tab.tap(5)
        Robolectric.buildActivity(SearchActivity::class.java).setup().pause().stop().destroy()
        tab.looper.idleFor(Duration.ofSeconds(10))
        assertEquals("0", score())
        // Kept open for its 10 seconds: it pays once, and the row reads 1/1.
        tab.tap(5)
        Robolectric.buildActivity(SearchActivity::class.java).setup()
        tab.looper.idleFor(Duration.ofSeconds(20))
        assertEquals("50", score())
        assertEquals("1", tab.progress()[5])
    }
}
