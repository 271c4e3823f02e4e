package com.youth.mob.basic.dispatcher

/** Result of a position load. */
interface IMobMediaCallback<T> {
    fun mediaRequestFailed(code: Int, message: String)

    fun mediaRequestSuccess(result: T)
}
