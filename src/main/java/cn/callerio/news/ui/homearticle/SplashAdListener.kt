/*
 * Logs clicks, closes and landing page closes for the splash ad SDK, which HomeActivity registers
 * it with; onAdIconShow does nothing.
 */
package cn.callerio.news.ui.homearticle

import cn.callerio.news.basic.utils.log.YouthLogUtils
import com.baidu.mobads.sdk.api.SplashAd

class SplashAdListener : SplashAd.SplashFocusAdListener {
    override fun onAdIconShow() {
    }

    override fun onAdClick() {
        YouthLogUtils.d("HomeActivity", "onAdClick")
    }

    override fun onAdClose() {
        YouthLogUtils.d("HomeActivity", "onAdClose")
    }

    override fun onLpClosed() {
        YouthLogUtils.d("HomeActivity", "onLpClosed")

    }

}
