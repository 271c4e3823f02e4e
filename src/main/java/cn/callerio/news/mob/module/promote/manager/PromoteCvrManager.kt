/*
 * offerMedia prunes entries older than the configured life, then records the media with the
 * current time; both offer variants go through it.
 */
package cn.callerio.news.mob.module.promote.manager

import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * 推广CVR成本系数：记录被点击的广告，在配置的生命周期（秒）内保留。
 */
object PromoteCvrManager {

    /** 被点击的广告 -> 点击时间 */
    val clickedMedia = ConcurrentHashMap<Any, Long>()

    fun initialization() = clickedMedia.clear()

    fun offerMedia(media: Any) {
        val now = System.currentTimeMillis()
        val lifeMillis = ModuleMediaConfigHelper.loadPromoteCvrLifeCacheTime() * 1000L
        // With a life of 30 s, an entry clicked 31000 ms ago is removed and one clicked exactly
        // 30000 ms ago stays; a life of 0 keeps only entries from the same millisecond.
        clickedMedia.entries.removeIf { now - it.value > lifeMillis }
        clickedMedia[media] = now
    }

    fun offerClickedInterstitialMedia(media: Any) = offerMedia(media)

    fun offerClickedListFlowMedia(media: Any) = offerMedia(media)
}
