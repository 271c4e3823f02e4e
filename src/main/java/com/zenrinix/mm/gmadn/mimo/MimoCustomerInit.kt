/*
 * Registers the Mimo ad network with the mediation layer by starting the Mimo SDK on a background
 * pool thread. Mimo is given a controller whose location, Wi-Fi state and alist permissions all
 * follow SplashHelper.canUsePersonalInfo(), and no explicit location. Only after Mimo reports
 * success does the loader enable personalized ads, turn debug off and call callInitSuccess; a
 * failure is only logged.
 */
package com.zenrinix.mm.gmadn.mimo

import android.content.Context
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.ui.splash.helper.SplashHelper
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.zenrinix.mm.gmadn.util.ThreadUtils
import com.miui.zeus.mimo.sdk.MimoCustomController
import com.miui.zeus.mimo.sdk.MimoLocation
import com.miui.zeus.mimo.sdk.MimoSdk

class MimoCustomerInit : MediationCustomInitLoader() {

    val TAG = MimoCustomerInit::class.java.simpleName
    override fun initializeADN(context: Context?, gmCustomConfig: MediationCustomInitConfig?, localExtra: MutableMap<String, Any>?) {
        // Init runs on the thread pool, so initializeADN returns before Mimo finishes and
        // readiness reaches the mediation layer only through the success callback.
        ThreadUtils.runOnThreadPool {
            LogUtils.d(TAG, "initializeADN mimo $localExtra")
            MimoSdk.init(
                context,
                object : MimoCustomController() {
                    override fun isCanUseLocation(): Boolean {
                       return SplashHelper.canUsePersonalInfo()
                    }

                    override fun isCanUseWifiState(): Boolean {
                        return SplashHelper.canUsePersonalInfo()
                    }

                    override fun alist(): Boolean {
                        return SplashHelper.canUsePersonalInfo()
                    }

                    override fun getMimoLocation(): MimoLocation? {
                        // Returning null hands Mimo no explicit location, even when location use
                        // is allowed.
                        return null
                    }
                }, object : MimoSdk.InitCallback {
                    override fun success() {
                        LogUtils.d(TAG, "initializeADN mimo success")
                        // These settings are applied only after init succeeds, just before the
                        // mediation layer is told the network is ready.
                        MimoSdk.setPersonalizedAdEnabled(true)
                        MimoSdk.setDebugOn(false)
                        callInitSuccess()
                    }

                    override fun fail(code: Int, msg: String?) {
                        LogUtils.d(TAG, "initializeADN mimo fail code=$code msg=$msg")
                    }

                })
        }

    }

    /**
     * Returns a fixed string, not a value read from the SDK at runtime.
     */
    override fun getNetworkSdkVersion(): String {
        return "5.3.4"
    }
}
