package cn.callerio.news.basic.base.immersive

/**
 * How an activity's system bars look: content under the status bar ([fullScreen]), dark status
 * bar icons ([darkFont]) and the bar colours.
 */
data class ImmersiveBarInfo(
    val fullScreen: Boolean,
    val darkFont: Boolean,
    val statusBarColor: Int,
    val navigationBarColor: Int
)
