/*
 * Adapts a SplashAd from the miui mimo SDK to the Bytedance mediation splash-loader contract. load
 * builds the ad on a pool thread and reports load success (with the ad's price) or failure on the
 * UI thread. showAd then renders it into the given container and forwards show, click, dismiss and
 * render-failure events. receiveBidResult reports the auction outcome back to the ad. onDestroy
 * releases it. Every method shares the single splashAd field, so calls are expected in the order
 * load, show, destroy.
 */
package com.zenrinix.mm.gmadn.mimo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ThreadUtils2
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.zenrinix.mm.gmadn.util.ThreadUtils
import com.miui.zeus.mimo.sdk.ADParams
import com.miui.zeus.mimo.sdk.SplashAd
import com.miui.zeus.mimo.sdk.base.BaseAd
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.random.Random

class MimoSplash : MediationCustomSplashLoader() {

    /**
     * Set by load and only read in showAd.
     */
    var context: Context? = null

    private val TAG = javaClass.simpleName

    /**
     * Created inside load before loading finishes, and set back to null by onDestroy; every other
     * method tolerates null.
     */
    private var splashAd: SplashAd? = null

    /**
     * 展示曝光竞价
     * @param win               true 竞胜 false 竞败
     * @param winnerPrice       竞胜方价格
     * @param loseReason        竞败原因
     * @param extra             媒体的扩展信息
     */
    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        // Is 0.0 when no ad exists or it carries no price, so a win then reports zero prices.
        val price = getPrice();
        if (win) {
            //竞胜 给广告位设置竞胜方需要支付的价格。“player win, set expectCpm ”
            val winMap = HashMap<String, Long>()

            winMap[BaseAd.IBidding.EXPECT_COST_PRICE] = price.toLong()
            // The reported loss price is 90% to just under 95% of our own price, e.g. price 1000
            // gives a factor in [0.9, 0.95) and a value from 900 to 949 after toLong truncates.
            winMap[BaseAd.IBidding.HIGHEST_LOSS_PRICE] =
                (price * (0.9 + Random.nextDouble(0.05))).toLong();

            splashAd?.win(winMap)
        } else {
            //竞败 回传竞胜方价格及竞败原因
            val map = HashMap<String, Any>()
            map[BaseAd.IBidding.WIN_PRICE] = winnerPrice
            map[BaseAd.IBidding.LOSS_REASON] = BaseAd.LossReason.TYPE_LOWER_OTHER_BIDDER_PRICE
            map[BaseAd.IBidding.ADN_ID] = 1
            // Safe call: if the ad was never created or already destroyed, neither win nor loss is
            // reported.
            splashAd?.loss(map)
        }
    }

    /**
     * 在线程池中按后台配置的广告位id加载开屏广告
     */
    override fun load(
        context: Context,
        adSlot: AdSlot,
        serviceConfig: MediationCustomServiceConfig
    ) {
        this.context = context
        LogUtils.e(TAG, "load adnNetworkSlotId = ${serviceConfig.adnNetworkSlotId} adSlot =${adSlot.toJsonObj()}")

        // load returns at once; the outcome reaches the mediation SDK only through the callbacks
        // below.
        ThreadUtils.runOnThreadPool {
            //初始化并加载广告，失败时回调加载失败
            //获取后台配置的广告位id
            val pos = serviceConfig.adnNetworkSlotId

            val params = ADParams.Builder()
                .setUpId(pos)
                .build()
            //创建广告对象并加载
            splashAd = SplashAd()
            splashAd?.loadAd(params, object :SplashAd.SplashAdLoadListener {
                override fun onAdRequestSuccess() {
                    LogUtils.e(TAG," onAdRequestSuccess")
                }

                override fun onAdLoaded() {
                    LogUtils.e(TAG," onAdLoaded")
                    // The price is read when loading completes and passed with an empty extra map.
                    ThreadUtils2.runOnUiThread{ callLoadSuccess(getPrice(), LinkedHashMap())}
                }

                override fun onAdLoadFailed(errorCode: Int, errorMsg: String?) {
                    LogUtils.e(TAG," onAdLoadFailed errorCode=$errorCode errorMsg=$errorMsg")
                    // A null message is replaced with a fallback text so callLoadFail always gets
                    // a string.
                    ThreadUtils2.runOnUiThread{ callLoadFail(errorCode, errorMsg ?: "未知错误") }
                }

            })
        }
    }

    /**
     * @return 广告对象已创建时返回 ready，否则返回 not ready
     */
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // Readiness only checks that the object exists, which is already true while loading is
        // still in progress.
        val status = if (splashAd != null) {
            MediationConstant.AdIsReadyStatus.AD_IS_READY
        } else {
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
        LogUtils.e(TAG, "isReadyCondition $status")
        return status
    }


    /**
     * 在 UI 线程把开屏广告展示到 container 中，
     * 并把展示、点击、关闭和渲染失败回调给聚合 SDK
     */
    override fun showAd(container: ViewGroup?) {
        LogUtils.e(TAG, "showAd")
        ThreadUtils.runOnUIThreadByThreadPool{
            // With no ad or no container, nothing is shown and no callback fires.
            if (splashAd != null && container != null) {
                context?.applicationContext
                // Clears the container first so the ad is its only child.
                container.removeAllViews()
                splashAd?.showAd(container, object: SplashAd.SplashAdInteractionListener{
                    override fun onAdShow() {
                        LogUtils.e(TAG, "onAdShow")
                        callSplashAdShow()
                    }

                    override fun onAdClick() {
                        LogUtils.e(TAG, "onAdClick")
                        callSplashAdClicked()
                    }

                    override fun onAdDismissed() {
                        LogUtils.e(TAG, "onAdDismissed")
                        callSplashAdDismiss()
                    }

                    override fun onAdRenderFailed() {
                        LogUtils.e(TAG, "onAdRen\u03a9derFailed")
                        // A render failure is reported through the load-failure path with code -1,
                        // and the container is hidden.
                        callLoadFail(-1, "onAdRenderFailed")
                        container.visibility = View.GONE
                    }

                })
            }
        }
    }


    override fun onPause() {
        super.onPause()
        LogUtils.e(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e(TAG, "onResume")
    }

    /**
     * 释放广告对象
     */
    override fun onDestroy() {
        super.onDestroy()
        splashAd?.destroy()
        // Clearing the field makes getPrice return 0.0 and isReadyCondition report not ready
        // afterwards.
        splashAd = null
        LogUtils.e(TAG, "onDestroy")
    }

    fun getPrice():Double {
        val ad = splashAd ?: return 0.0
        val extraInfo = ad.mediaExtraInfo
        // A null or empty extra map gives 0.0; otherwise the "price" entry must be a Long for the
        // cast, e.g. 1200L becomes 1200.0.
        return if (extraInfo.isNullOrEmpty()) 0.0 else {
            (extraInfo["price"] as Long).toDouble()
        }
    }
}
