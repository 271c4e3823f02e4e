/*
 * Drives the sign-in success dialog. The amount text starts on a value other than the final one
 * and settles on it after 700 ms of looper time. The reminder button is then tried without
 * calendar permissions, and the reminder call again with them. A calendar_event is placed in the
 * shared config for this test and cleared in tearDown, so later tests in the same process do not
 * see it.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.model.Sign
import cn.callerio.news.model.config.CalenderEvent
import cn.callerio.news.model.event.TaskCenterBrowseEarnEvent
import cn.callerio.news.ui.splash.helper.SplashHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaskCenterSignSuccessDialogTest {

    @After
    fun tearDown() {
        SplashHelper.getConfig().calender_event = null
    }

    @Test
    fun rollsTheAmountAndClosesAfterTheCalendarReminder() {
        SplashHelper.getConfig().calender_event = CalenderEvent().also { it.title = "签到提醒" }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var browseEarn = 0
        // Counts posts of TaskCenterBrowseEarnEvent. Exactly one must arrive when the reminder
        // button closes the dialog.
        EventBus.getInstance().subscribe(TaskCenterBrowseEarnEvent::class.java) { browseEarn++ }
        val dialog = TaskCenterSignSuccessDialog(activity).apply {
            setSignData(Sign().also { it.alert = Sign.Alert().also { a -> a.subdesc = "明天再来领" } })
            setAmountText("300")
            show()
        }
        val amount = dialog.findViewById<TextView>(R.id.tv_amount)!!
        // Right after show the amount has not reached 300. Then 700 ms of main-looper time is
        // enough for it to end on that value.
        assertNotEquals("300", amount.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals("300", amount.text.toString())
        assertEquals("明天再来领", dialog.findViewById<TextView>(R.id.tv_sub_desc)!!.text.toString())

        // Without the calendar permission the reminder fails, and the dialog still closes.
        val open = dialog.findViewById<TextView>(R.id.tv_open)!!
        assertEquals(true, open.text.toString().endsWith("明天提醒我签到赚钱"))
        open.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("提醒设置失败,请授予权限", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertEquals(1, browseEarn)

        // With it, a device with no calendar gets the plain failure.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Result stays null unless the callback runs. It is checked without idling the looper, so
        // the assertion also shows that the callback ran before showCalendarReminder returned.
        var result: Int? = null
        TaskCenterSignSuccessDialog.showCalendarReminder(activity) { result = it }
        assertEquals(0, result)
    }
}
