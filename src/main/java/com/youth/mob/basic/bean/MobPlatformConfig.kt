package com.youth.mob.basic.bean

/**
 * One ad platform the SDK is told to start: its name (GM, KS, YLH, CSJ, BQT) and its app id and key
 * on that platform.
 */
class MobPlatformConfig(
    var platformAppId: String = "",
    var platformAppKey: String? = null,
    var platformName: String = "",
) {

    /** Usable when both the platform name and its app id are there. */
    fun checkParamsValidity() = platformName.isNotBlank() && platformAppId.isNotBlank()

    override fun toString() = "MobPlatformConfig(platformName=$platformName, platformAppId=$platformAppId)"
}
