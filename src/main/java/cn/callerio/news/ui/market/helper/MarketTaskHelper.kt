package cn.callerio.news.ui.market.helper

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView

/**
 * Times a browse task of the integral wall: the stay counts second by second while the page is
 * shown and, when the task asks for scrolling ([reportScroll]'s interval above 0), only while the
 * last scroll is that recent. A task of standard other than 1 also needs one more page opened from
 * the landing page. The page shows the progress in its status view and its tip.
 */
object MarketTaskHelper {
    private val main = Handler(Looper.getMainLooper())
    private var landing: String? = null
    private val visited = HashSet<String>()
    private var titleCallback: ((String?) -> Unit)? = null
    private var statusView: View? = null
    private var stayMs = 0L
    private var stayedMs = 0L
    private var rewardAmount = 0
    private var standard = 1
    private var started = false
    private var checkInterval = 0
    private var lastScroll = 0L

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (checkInterval <= 0 || SystemClock.elapsedRealtime() - lastScroll <= checkInterval * 1000L) stayedMs += 1000
            show()
            if (stayedMs < stayMs) main.postDelayed(this, 1000)
        }
    }

    /** Notes a page the user reached; [isLanding] starts a new record from that page. */
    @JvmStatic
    fun recordUrl(url: String?, isLanding: Boolean) {
        if (url.isNullOrEmpty()) return
        if (isLanding) {
            landing = url
            visited.clear()
        } else if (url != landing) {
            visited += url
            if (started) show()
        }
    }

    /** The tip of a new task page; the timing of an earlier page ends. */
    @JvmStatic
    fun setTitleCallback(callback: (String?) -> Unit) {
        titleCallback = callback
        started = false
        main.removeCallbacks(tick)
    }

    /** Starts timing [stayTime] ms for [taskId], paying [rewardAmount] coins. */
    @JvmStatic
    fun startTask(statusView: View, taskId: String, stayTime: Long, rewardAmount: Int, standard: Int, totalCount: Int, completedCount: Int) {
        this.statusView = statusView
        this.stayMs = stayTime
        this.rewardAmount = rewardAmount
        this.standard = standard
        stayedMs = 0
        started = true
        lastScroll = SystemClock.elapsedRealtime()
        statusView.visibility = View.VISIBLE
        main.removeCallbacks(tick)
        main.postDelayed(tick, 1000)
        show()
    }

    /** Stops the clock until the next scroll. */
    @JvmStatic
    fun pause() {
        main.removeCallbacks(tick)
    }

    @JvmStatic
    fun reportScroll(checkInterval: Int) {
        this.checkInterval = checkInterval
        lastScroll = SystemClock.elapsedRealtime()
        if (started && stayedMs < stayMs && !main.hasCallbacks(tick)) main.postDelayed(tick, 1000)
    }

    /** Whether the task was done: stayed long enough, and for standard 2 and up, opened a page. */
    @JvmStatic
    fun getTrialResult(): Boolean = started && stayedMs >= stayMs && (standard == 1 || visited.isNotEmpty())

    private fun show() {
        val left = (stayMs - stayedMs).coerceAtLeast(0) / 1000
        (statusView as? TextView)?.text = if (left > 0) "${left}s" else "已完成"
        titleCallback?.invoke(when {
            left > 0 -> "再浏览${left}秒可获得${rewardAmount}金币"
            getTrialResult() -> "任务已完成，返回即可领取奖励"
            else -> "再点开一篇内容即可完成任务"
        })
    }
}
