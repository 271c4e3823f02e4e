/*
 * Reports app events through MobMediaApiService, tagging the caller's parameters with an event
 * kind and the media app id.
 */
package com.youth.mob.basic.statistic

import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.network.MobMediaApiService

/** The app's own events, reported to the ad server's statistics. */
object YouthStatisticHelper {

    /**
     * Each + builds a new map, so params stays unchanged, and any event or app_id entry in it is
     * overridden by the added pair.
     */
    fun reportYouthEvent(params: HashMap<String, String>) =
        MobMediaApiService.report(params + ("event" to "youth") + ("app_id" to MobMediaConstants.mediaAppId))

    fun reportCustomEvent(scene: String, params: HashMap<String, String>) =
        MobMediaApiService.report(params + ("event" to "custom") + ("scene" to scene) + ("app_id" to MobMediaConstants.mediaAppId))
}
