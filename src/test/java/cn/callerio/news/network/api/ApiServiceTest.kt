/*
 * Runs ApiService calls against the test backend. Signing in pays 100 once per day, a second
 * attempt fails with error code 200201, and the user's score then shows the 100. Failures reach
 * callers in typed form. A stale user's request passes ApiException code 199998 to the error
 * branch of subscribeResponse. A stopped server turns a call into a RetrofitException of kind
 * NETWORK.
 */
package cn.callerio.news.network.api

import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.network.Kind
import cn.callerio.news.network.RetrofitException
import cn.callerio.news.network.model.ApiException
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.UserUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val backend = Backend()
    private val api get() = backend.api

    @After
    fun tearDown() = backend.stop()

    @Test
    fun signsInOncePerDayAndEarnsCoins() {
        backend.login("13800000001")
        assertEquals("100", api.getTaskReward("sign").blockingFirst().items.score)
        // runCatching captures what blockingFirst throws, so the test can read the error code of
        // the refused second sign-in.
        val refused = runCatching { api.getTaskReward("sign").blockingFirst() }.exceptionOrNull()
        assertEquals(200201, (refused as YouthResponseException).errorCode)
        assertEquals("100", api.getUserInfo(null).blockingFirst().items.score)
    }

    @Test
    fun failuresReachTheErrorBranch() {
        backend.login("13800000002")
        // Keeps the user data of the first login, logs in again for the same phone, then restores
        // the first data, so the next request goes out with the earlier state.
        val stale = UserUtil.getUser()
        backend.login("13800000002")
        UserUtil.setUserInfo(stale)
        var error: ApiException? = null
        api.getNewSignList().subscribeResponse(onError = { error = it })
        assertEquals(199998, error?.code)

        backend.server.stop()
        // The server is already stopped, so this call cannot be answered and must fail as a
        // network error.
        val down = runCatching { api.checkVersion().blockingFirst() }.exceptionOrNull()
        assertTrue(down is RetrofitException && down.kind == Kind.NETWORK)
    }
}
