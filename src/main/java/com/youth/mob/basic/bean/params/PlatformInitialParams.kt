package com.youth.mob.basic.bean.params

/**
 * The app's settings for starting the ad platforms: device and user values, privacy switches, and
 * the callback told of each platform's result.
 */
class PlatformInitialParams {
    var testMode = false
    var debugMode = false
    var allowShowNotify = true
    var supportMultiProcess = false
    var oaid: String? = null
    var imei: String? = null
    var androidId: String? = null
    var weChartId: String? = null
    var userId: String? = null
    var channel: String? = null
    var launchUser = false
    var landingPageActivity: Class<*>? = null
    var ignoreMediaActivityPackage: ArrayList<String>? = null
    var allowUseDevicePrivacyParams = false
    var limitPersonalizedRecommendation = false
    var limitProgrammaticRecommendation = false
    var delayedShowSplashClose = false
    var autoDownloadNetworkType = IntArray(0)
    var extraParams: String? = null
    var userCharacteristicValue = ""
    var platformInitialCallback: ((platform: String, success: Boolean) -> Unit)? = null
    var innerPlatformInitialCallback: ((platform: String, success: Boolean) -> Unit)? = null
}
