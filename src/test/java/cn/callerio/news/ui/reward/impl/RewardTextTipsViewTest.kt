/*
 * Attaches a text tip to a float, schedules its removal after three seconds, and advances
 * Robolectric's main-looper clock in two steps to check that the tip stays for the delay and is
 * gone once it has passed.
 */
package cn.callerio.news.ui.reward.impl

import android.app.Activity
import android.widget.FrameLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RewardTextTipsViewTest {

    @Test
    fun tipAttachesBesideTheFloatAndLeavesAfterItsDelay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val float = FrameLayout(activity).also { activity.setContentView(it) }
        val tip = RewardTextTipsView(activity).apply { text = "阅读越多，奖励越多" }
        tip.attachTo(float)
        assertTrue(tip.isAttachedToParent)
        tip.dismissAfter(3000)
        // Two seconds into the 3000 ms delay the tip must still be attached. The next two seconds
        // take the clock to four seconds, past the delay, so it must be gone.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(tip.isAttachedToParent)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(tip.isAttachedToParent)
    }
}
