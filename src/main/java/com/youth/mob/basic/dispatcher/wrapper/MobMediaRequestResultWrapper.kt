package com.youth.mob.basic.dispatcher.wrapper

/** Result of one slot request: the media, or the code and message of the failure. */
class MobMediaRequestResultWrapper<out T>(val media: T?, val code: Int = 0, val message: String = "")
