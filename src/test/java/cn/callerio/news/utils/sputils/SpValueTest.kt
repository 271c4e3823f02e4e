package cn.callerio.news.utils.sputils

import cn.callerio.news.model.UserInfo
import cn.callerio.news.utils.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpValueTest {

    @Test
    fun storedMomentsAnswerDayAndGapChecks() {
        val time = YouthSpUtils.skipBindPhonePeriod
        assertNull(time.differentDaysOrNull(System.currentTimeMillis()))
        assertTrue(YouthSpUtils.shareToWxSnsCountTime.isToday(true))

        time.set(System.currentTimeMillis() - 3 * 86_400_000L)
        assertEquals(3, time.differentDaysOrNull(System.currentTimeMillis()))
        assertFalse(time.isToday(true))
        time.record()
        assertTrue(time.isToday(false))
    }

    @Test
    fun valuesSurviveAndCountersReset() {
        val count = YouthSpUtils.taskCenterMoneyChangePromptCount
        count.set(count.get() + 2)
        assertEquals(2, YouthSpUtils.taskCenterMoneyChangePromptCount.value)
        count.reset()
        assertEquals(0, count.get())
        assertTrue(YouthSpUtils.isShowHomeLogin.get())
    }

    @Test
    fun aUserCountsAsLoggedInOnlyWithAnIdAndALogin() {
        UserUtil.setUserInfo(UserInfo().apply { userId = "10001" })
        assertFalse(UserUtil.isLogin())
        UserUtil.setUserInfo(UserInfo().apply { userId = "10001"; wx_status = 1 })
        assertTrue(UserUtil.isLogin())
    }
}
