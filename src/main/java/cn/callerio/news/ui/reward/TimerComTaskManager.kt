package cn.callerio.news.ui.reward

import android.os.Handler
import android.os.Looper
import cn.callerio.news.service.nav.NavActions
import cn.callerio.news.ui.reward.bean.TimerComBean

/** Times the tasks that navs carry and claims each reward when its time is up, one timer a reward. */
object TimerComTaskManager {
    private val main = Handler(Looper.getMainLooper())
    private val pending = HashMap<String, Runnable>()

    fun addTimerTask(bean: TimerComBean?) {
        val action = bean?.reward_action?.takeIf { it.isNotEmpty() } ?: return
        pending.remove(action)?.let(main::removeCallbacks)
        val claim = Runnable { pending.remove(action); NavActions.claimReward(action) }
        pending[action] = claim
        main.postDelayed(claim, bean.time * 1000L)
    }
}
