/*
 * Holds the last request time per network and slot in a process-wide map, read and written by
 * reward-video loads for throttling.
 */
package com.youth.media.gromore.custom.dt

import java.util.concurrent.ConcurrentHashMap

/**
 * <pre>
 *     Title    变量
</pre> *
 */
object DTMobVariable {

    private var slotRequestTimeCache: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /**
     * 获取代码位上次请求时长
     */
    fun loadSlotRequestTime(networkId: String, slotId: String): Long {
        // Pairs never requested read as 0.
        return slotRequestTimeCache.getOrDefault("${networkId}_${slotId}", 0L)
    }

    /**
     * 插入代码位上次请求时长
     */
    fun insertSlotRequestTime(networkId: String, slotId: String) {
        slotRequestTimeCache.put("${networkId}_${slotId}", System.currentTimeMillis())
    }

}
