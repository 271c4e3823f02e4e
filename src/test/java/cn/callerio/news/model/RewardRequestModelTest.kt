/*
 * Calls ZqModel's reward request model as a logged-in user for two kinds of task and watches the
 * event bus for TaskCenterRewardDialogEvent. A sign reward hands its score to the success callback
 * without posting the event. A task reward posts the event, and claiming the same task again
 * reaches the error callback. Each assertion follows its call directly, so the test relies on each
 * request finishing before the call returns.
 */
package cn.callerio.news.model

import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.model.event.TaskCenterRewardDialogEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.newtask.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardRequestModelTest {
    private val backend = Backend()
    private val api get() = ApiService.getInstance()

    @Before
    fun setUp() = backend.login("13800000009")

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aTaskRewardIsToastedASignRewardIsNotAndAFailureIsTold() {
        val toasts = mutableListOf<String?>()
        // Subscribed without a lifecycle, so the listener stays for the whole test.
        EventBus.getInstance().subscribe(TaskCenterRewardDialogEvent::class.java) { toasts += it.score }
        val model = ZqModel.loadRewardRequestModel()
        var signed: String? = null
        model.requestTaskCenterReward(null, "sign_reward_action", "user_sign", "1", null, { signed = it.score }, {})
        assertEquals("100", signed)
        assertEquals(emptyList<String>(), toasts)

        // The bound phone's task is done at login, so its reward is waiting.
        model.requestTaskCenterReward(null, "task_reward_action", "bind_phone", "", null, {}, {})
        assertEquals(listOf("500"), toasts)
        // 600 is the 100 from signing plus the 500 task reward, which shows both were credited to
        // the user.
        assertEquals(600, api.getSignInfo().blockingFirst().items.user.score)

        var error: Throwable? = null
        // The same task claimed a second time must reach the error callback, with the message the
        // server gives.
        model.requestTaskCenterReward(null, "task_reward_action", "bind_phone", "", null, {}, { error = it })
        assertEquals("奖励已领取", error?.message)
    }
}
