/*
 * Walks the withdraw page for a user who has claimed the new-user red packet. The newcomer amount
 * is preselected, and the first tap is refused until WeChat is bound. Binding then lets the
 * withdrawal finish, a second amount is refused for lack of balance, and the records page shows
 * the total. WeChat itself is not involved: the test passes an auth response directly to
 * WXEntryActivity.onResp.
 */
package cn.callerio.news.ui.newtask.fragment

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.config.ConfigKeys
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.newtask.MoneyAdapterNew
import cn.callerio.news.ui.newtask.dialog.WithdrawSuccessDialog
import cn.callerio.news.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.shadows.ShadowToast

/** The withdraw page: WeChat is bound first, the newcomer's amount is withdrawn once, too much is refused, the records list it. */
@RunWith(RobolectricTestRunner::class)
class WithdrawNewFragmentTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun withdrawsThePickedAmountAfterBindingWechat() {
        backend.login("13800000301")
        backend.api.reclaimNewUserRed().blockingFirst()
        val app = RuntimeEnvironment.getApplication()
        // The bundle flag asks the page to preselect the newcomer item, which is why position 0 is
        // selected below.
        MoreActivity.startWithdraw(app, Bundle().apply { putBoolean(ConfigKeys.DEFAULT_SELECT_NEWCOMER_ITEM, true) })
        val activity = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val adapter = list.adapter as MoneyAdapterNew
        val money = activity.findViewById<TextView>(R.id.money)
        // The 0.30 balance is the red packet just reclaimed.
        assertEquals(listOf("0.30", "0"), listOf(money.text.toString(), "${adapter.selectedPosition}"))

        // The newcomer's amount: the backend asks for WeChat first, which binds, and the withdrawal goes through.
        val withdraw = activity.findViewById<TextView>(R.id.withdraw)
        withdraw.performClick()
        assertTrue(ShadowToast.showedToast("请先绑定微信"))
        // The auth code goes to the backend to bind WeChat; after idling, the refused withdrawal
        // goes through without a second tap.
        WXEntryActivity().onResp(SendAuth.Resp().apply { code = "wx-301" })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is WithdrawSuccessDialog)
        // The first item's message turns to 已提现, so the newcomer amount is marked as used.
        assertEquals(listOf("0.00", "已提现"), listOf(money.text.toString(), adapter.data[0].msg))

        ShadowDialog.getLatestDialog().dismiss()
        // With a 0.00 balance, picking position 1 and withdrawing draws the backend's 余额不足 toast.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        withdraw.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())

        // The records button starts another MoreActivity intent, built the same way as the first.
        activity.findViewById<TextView>(R.id.records).performClick()
        val records = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.30", records.findViewById<TextView>(R.id.totalWithdraw).text.toString())
    }
}
