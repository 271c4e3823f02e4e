/*
 * Shows MobDrawFeedDialog on an activity backed by a local MobMediaServer and steps the main
 * looper's fake clock to check its lock timing. After 2 seconds the dialog must be showing and
 * locked, after 7 seconds still locked, and after 9 seconds unlocked. Those three points bracket
 * the 8-second lock set by the slot's price.
 */
package cn.callerio.news.mob.ui.dialog

import android.app.Activity
import android.os.Looper
import com.youth.mob.MobTestSupport
import com.youth.mob.server.MobMediaServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The short-video page's full-screen draw ad stays locked for a time set by its price, then unlocks. */
@RunWith(RobolectricTestRunner::class)
class MobDrawFeedDialogTest {

    private lateinit var server: MobMediaServer

    @Before
    fun setUp() {
        server = MobTestSupport.startServer()
        MobTestSupport.initialize()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun locksForThePriceTierThenUnlocks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = MobDrawFeedDialog.showDialog(activity)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(dialog.isShowing && dialog.isLocked)

        // The slot's price, 10 yuan, sits in the 8-second tier.
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(dialog.isLocked)
        // Seven fake seconds have passed so far; two more reach nine, past the 8-second lock.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(false, dialog.isLocked)
    }
}
