package cn.callerio.news.ui.reward

/** Told by [FrameAnimator] on each tick of the elapsed time [current] out of [duration] ms. */
fun interface AnimationUpdateListener {
    fun onUpdateListener(current: Long, duration: Long)
}

/** Told by [FrameAnimator] once when it reaches its duration. */
fun interface AnimationEndListener {
    fun onEndListener()
}
