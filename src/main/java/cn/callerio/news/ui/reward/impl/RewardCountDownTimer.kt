package cn.callerio.news.ui.reward.impl

import cn.callerio.news.ui.reward.FrameAnimator

/**
 * The reward floats' timer: counts [currentTime] up to [totalTime] ms on [FrameAnimator]'s ticks,
 * telling each tick and the finish. cancel() keeps the elapsed time, so start() resumes it.
 */
class RewardCountDownTimer(current: Long, total: Long) {
    private val animator = FrameAnimator(current, total)

    fun totalTime(): Long = animator.getDuration()
    fun currentTime(): Long = animator.getCurrent()
    fun setTotalTime(total: Long) = animator.setDuration(total)
    fun setCurrentTime(current: Long) = animator.setCurrent(current)
    fun isRunning(): Boolean = animator.isRunning()
    fun start() = animator.start()
    fun cancel() = animator.stop()

    fun setOnTickListener(listener: (current: Long, total: Long) -> Unit) =
        animator.setUpdateListener { current, duration -> listener(current, duration) }

    fun setOnFinishListener(listener: () -> Unit) = animator.setEndListener { listener() }
}
