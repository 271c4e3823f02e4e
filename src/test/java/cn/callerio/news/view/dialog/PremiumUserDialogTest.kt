package cn.callerio.news.view.dialog

import android.content.Intent
import cn.callerio.news.AppHost
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.component.common.core.control.preference.preference.PrefernceUtils
import com.youth.mob.MobTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The premium user dialog, as the task center tab of a signed-in user shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["cn.callerio.news.view"])
class PremiumUserDialogTest {
    private val backend = Backend()
    private val host = AppHost()
    // The ad module's own server, as the start runs it: the splash ad waits for the ad platform's start-up.
    private val ads = MobTestSupport.startServer()

    @After
    fun tearDown() {
        host.closeDialogs()
        backend.stop()
        ads.stop()
    }

    private fun openTaskTab(): Int {
        host.tap("rl_tab_mine")
        host.tap("rl_tab_welfare")
        return ShadowDialog.getShownDialogs().count { it is PremiumUserDialog }
    }

    @Test
    fun showsOnceWhenItsSwitchIsOn() {
        backend.login("13800000001")
        PrefernceUtils.setBoolean(0, true)
        host.launch(Intent(Intent.ACTION_MAIN))
        host.settle(1000)
        host.closeDialogs()
        // The backend's old task center, whose tab tries the dialog each time it shows.
        YouthSpUtils.taskCenterType.set(0)
        assertEquals(0, openTaskTab())
        SplashHelper.getConfig().high_ecmp_2051021_pop_dialog = 1
        assertEquals(1, openTaskTab())
        host.closeDialogs()
        assertEquals(1, openTaskTab())
    }
}
