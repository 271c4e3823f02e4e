package cn.callerio.news.ui.reward.impl

/** What a page does when its reward circle is tapped, fills up, or asks for a WeChat login. */
interface RewardActions {
    fun onRewardClick()
    fun onProgressComplete()
    fun onWxLogin()
}
