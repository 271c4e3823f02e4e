/*
 * Creates one withdrawal in the backend, then opens the withdraw-history fragment inside
 * MoreActivity. It checks the balance fields, the record list, the load-more state and the rule
 * dialog. MoreActivity.startFragment only records an intent on the application, and the test takes
 * it with nextStartedActivity and builds the activity from it.
 */
package cn.callerio.news.ui.newtask.fragment

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.newtask.adapter.WithdrawHistoryAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The withdraw records page: the balances over the records, a page at a time, and the rule. */
@RunWith(RobolectricTestRunner::class)
class WithdrawHistoryFragmentTest {
    private val backend = Backend()
    /**
     * A getter, so each use reads the current ApiService instance.
     */
    private val api get() = backend.api

    @After
    fun tearDown() = backend.stop()

    @Test
    fun showsTheBalancesTheRecordsAndTheRule() {
        backend.login("13800000201")
        // Worked numbers: the red packet gives 0.30 and withdrawing all of it leaves 0.00 balance
        // with 0.30 earned and 0.30 withdrawn, the three values checked below.
        api.reclaimNewUserRed().blockingFirst()
        api.withdrawRedPacket("0.3", "1", "", 1, 1).blockingFirst()

        val app = RuntimeEnvironment.getApplication()
        MoreActivity.startFragment(app, WithdrawHistoryFragment::class.java)
        val activity = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("0.00", "0.30", "0.30"), listOf(text(R.id.money), text(R.id.totalMoney), text(R.id.totalWithdraw)))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out binds the rows, so the adapter's items and load-more state are
        // set before they are read.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val adapter = list.adapter as WithdrawHistoryAdapter
        assertEquals(listOf("提现到微信"), adapter.data.map { it.title })
        // The second page came back empty, so no more pages are asked for.
        assertTrue(!adapter.loadMoreModule.isEnableLoadMore)

        activity.findViewById<TextView>(R.id.ruleButton).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
