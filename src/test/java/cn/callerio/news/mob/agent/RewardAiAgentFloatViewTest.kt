/*
 * Shows a RewardAiAgentFloatView over an ad activity with a one-second browse task and checks that
 * its label moves from the countdown text to the claimed text. The backend login gives the reward
 * claim a user. onActivityResumed starts the countdown, and the label reads the one-second text at
 * once.
 */
package cn.callerio.news.mob.agent

import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.mob.agent.bean.AiAgentParams
import cn.callerio.news.ui.newtask.Backend
import com.baidu.mobads.sdk.api.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RewardAiAgentFloatViewTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun browseCountdownOverTheAdPageClaimsItsReward() {
        backend.login("13800000032")
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val view = RewardAiAgentFloatView(activity)
        // One second of browsing for a score of 50; the action names the task the reward is
        // claimed for.
        view.aiAgentParams = AiAgentParams(browsePageTime = 1, browseRewardScore = "50", browseRewardAction = "bind_phone")
        view.onActivityResumed(activity)
        val text = view.findViewById<TextView>(R.id.get_reward_text)
        assertEquals("浏览1秒", text.text.toString())
        // The timer counts wall-clock time, so the test waits it out.
        repeat(25) {
            Thread.sleep(60)
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS)
        }
        assertEquals("已获得", text.text.toString())
    }
}
