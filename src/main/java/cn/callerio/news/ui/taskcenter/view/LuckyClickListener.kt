package cn.callerio.news.ui.taskcenter.view

/**
 * Told when the sign strip's lucky reward is tapped: its reward action and the sign day.
 */
interface LuckyClickListener {
    fun onLuckyClick(action: String, day: String)
}
