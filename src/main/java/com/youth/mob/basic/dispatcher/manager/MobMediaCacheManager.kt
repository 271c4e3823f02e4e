package com.youth.mob.basic.dispatcher.manager

import com.youth.mob.basic.media.IMob
import java.util.concurrent.ConcurrentHashMap

/** Loaded ads that were released unshown, kept per position for the next load of it. */
object MobMediaCacheManager {

    private val caches = ConcurrentHashMap<String, MutableList<IMob>>()

    /** Takes the oldest still-valid cached ad of the position; invalid ones found first are destroyed. */
    fun checkMobMediaCache(positionId: String): IMob? {
        val list = caches[positionId] ?: return null
        synchronized(list) {
            while (list.isNotEmpty()) {
                val mob = list.removeAt(0)
                if (mob.checkMediaValidity()) return mob
                mob.destroy()
            }
        }
        return null
    }

    fun insertMobMediaCache(positionId: String, mob: IMob) {
        mob.responseFromCache = true
        val list = caches.getOrPut(positionId) { mutableListOf() }
        synchronized(list) { list.add(mob) }
    }
}
