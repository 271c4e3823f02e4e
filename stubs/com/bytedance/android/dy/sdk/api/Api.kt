/* Stand-in for the Douyin short-video SDK's set-up (see com.bytedance.android.dy.sdk.DouYinSDK). */
package com.bytedance.android.dy.sdk.api

import android.app.Application
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig

interface InitializeListener {
    fun onInitializeSuccess()

    fun onInitializeFail(code: Int)
}

/** The app's keys, channel, privacy switches and initialize listener. */
class SdkInitConfig private constructor(internal val initializeListener: InitializeListener?) {
    class Builder(app: Application, clientKey: String, appId: String, version: String, timeoutSeconds: Long) {
        private var listener: InitializeListener? = null

        fun isDebug(debug: Boolean) = this
        fun channel(channel: String?) = this
        fun privacyConfig(config: DYPrivacyConfig) = this
        fun initializeListener(listener: InitializeListener) = apply { this.listener = listener }
        fun build() = SdkInitConfig(listener)
    }
}
