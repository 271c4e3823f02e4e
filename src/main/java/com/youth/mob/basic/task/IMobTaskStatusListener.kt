package com.youth.mob.basic.task

/**
 * A listener for handle media task status.
 *
 */
interface IMobTaskStatusListener {

    fun downloadCompleted()

    fun installCompleted()

    fun viewCompleted()

    /**
     * viewedTime is the accumulated milliseconds, still below the required duration.
     */
    fun viewIncompleted(viewedTime: Long)
}
