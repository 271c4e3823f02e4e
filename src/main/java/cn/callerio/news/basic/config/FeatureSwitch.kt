package cn.callerio.news.basic.config

/**
 * Switch for the waiting indicator shown while a video reward is being granted; on in this app.
 */
object FeatureSwitch {

    @JvmStatic
    fun isEnabled(): Boolean = true
}
