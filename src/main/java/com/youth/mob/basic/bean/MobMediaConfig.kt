package com.youth.mob.basic.bean

/**
 * The SDK configuration the ad server answers for the app id: the platforms to start, how often to
 * ask again (seconds), and the extras that MobMediaHelper applies.
 */
class MobMediaConfig(
    var mobPlatformConfigs: ArrayList<MobPlatformConfig>? = null,
    var configRefreshInterval: Long = 300L,
    var rewardRequestInterval: Long = 0L,
    var mobDissectCollect: MobDissectCollect? = null,
) {

    /** Usable when it names at least one platform. */
    fun checkParamsValidity() = !mobPlatformConfigs.isNullOrEmpty()

    override fun toString() = "MobMediaConfig(platforms=$mobPlatformConfigs, refresh=$configRefreshInterval)"
}

/**
 * Which fields to collect from a network's ad data, as the ad server names them: for YLH, each
 * params key against the field of the ad's JSON it is read from.
 */
class MobDissectCollect(var jsonParamsYLH: HashMap<String, String>? = null)
