package com.youth.mob.basic.constants

import android.app.Application
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.MobDissectCollect
import com.youth.mob.basic.bean.parse.ParsePlatformConfig
import java.util.concurrent.ConcurrentHashMap

/** The SDK's shared state: app and device values, switches, and the started platforms. */
object MobMediaConstants {

    var application: Application? = null
    var mediaAppId = ""
    var partnerUserId: String? = null
    var partnerLaunchUser = false
    var partnerExtraParams: String? = null
    var deviceOaid: String? = null
    var deviceImei: String? = null
    var deviceAndroidId: String? = null
    var deviceVaid: String? = null

    var debugMode = false
    var auditMode = false
    var csjParseConfig: ParsePlatformConfig? = null
    var bqtParseConfig: ParsePlatformConfig? = null
    var gmDouYinShopRewardDuration = 0
    var gmAdvanceReward = ""
    var assistClickStatus = 0
    var autoDownloadNetworkType = IntArray(0)

    /** Platforms that started, by name. */
    val platforms = ConcurrentHashMap<String, IPlatform>()

    /** Platforms whose start is under way, by name. */
    val platformInitializingMaps = ConcurrentHashMap<String, Boolean>()

    val supportedPlatformName = listOf("GM", "KS", "CSJ", "BQT", "YLH")

    /** Least seconds between two reward requests of one custom-network slot, from the ad server. */
    internal var rewardRequestInterval = 0L

    /** Which ad data fields to collect, from the ad server. */
    var mobDissectCollect: MobDissectCollect? = null

    fun getRewardRequestInterval() = rewardRequestInterval
}
