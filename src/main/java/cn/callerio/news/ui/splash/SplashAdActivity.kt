package cn.callerio.news.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.splash.manager.SplashUiHelper
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.type.view.splash.MobSplashMedia

/**
 * The splash ad on the way home, after the launcher's start-up and after a page that a push opened
 * closes: the splash position's ad (the clear version's position in the clear version, none in the
 * pure version) shown full screen, then the home page once it closes, fails or times out.
 */
class SplashAdActivity : Activity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SplashAdActivity::class.java))
        }
    }

    private var splashMedia: MobSplashMedia? = null
    private var finished = false
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { goHome() }
    /** Loads the ad once the ad platform's start-up has ended, within the timeout. */
    private val load: Runnable = object : Runnable {
        override fun run() {
            if (!SplashUiHelper.isLauncherInited) handler.postDelayed(this, 100)
            else if (!finished) splashMedia?.loadSplashMedia(this@SplashAdActivity, SlotRequestParams())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val positionId = if (SplashHelper.isClearVersion()) ModuleMediaConfigHelper.loadClearVersionSplashPid()
        else ModuleMediaConfigHelper.loadSplashPositionId()
        if (SplashHelper.isPureVersion() || positionId.isEmpty()) {
            goHome()
            return
        }
        val container = FrameLayout(this)
        setContentView(container)
        handler.postDelayed(timeout, ModuleMediaConfigHelper.loadSplashRequestTimeout())
        splashMedia = MobSplashMedia(positionId).apply {
            setMediaRequestFailedListener { _, _ -> goHome() }
            setMediaRequestSuccessListener {
                handler.removeCallbacks(timeout)
                show(container)
            }
            setMediaCloseListener { goHome() }
        }
        load.run()
    }

    private fun goHome() {
        if (finished) return
        finished = true
        HomeActivity.start(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        splashMedia?.destroy()
    }
}
