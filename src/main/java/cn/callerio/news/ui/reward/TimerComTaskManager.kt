package cn.callerio.news.ui.reward

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.lifecycle.SimpleActivityLifecycleCallbacks
import cn.callerio.news.service.nav.NavActions
import cn.callerio.news.ui.reward.bean.TimerComBean

/** Times the tasks that navs carry and claims each reward when its time is up on the page, one timer a reward. */
object TimerComTaskManager {
    private val main = Handler(Looper.getMainLooper())
    private val pending = HashMap<String, Claim>()

    fun addTimerTask(bean: TimerComBean?) {
        val action = bean?.reward_action?.takeIf { it.isNotEmpty() } ?: return
        pending[action]?.end()
        val claim = Claim(action)
        pending[action] = claim
        MyApp.getAppContext().registerActivityLifecycleCallbacks(claim)
        main.postDelayed(claim, bean.time * 1000L)
    }

    /** A reward's claim; the page that the nav opens (the next one created) cancels it by closing before the time. */
    private class Claim(val action: String) : SimpleActivityLifecycleCallbacks(), Runnable {
        private var page: Activity? = null

        override fun run() {
            end()
            NavActions.claimReward(action)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (page == null) page = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity === page) end()
        }

        fun end() {
            pending.remove(action, this)
            main.removeCallbacks(this)
            MyApp.getAppContext().unregisterActivityLifecycleCallbacks(this)
        }
    }
}
