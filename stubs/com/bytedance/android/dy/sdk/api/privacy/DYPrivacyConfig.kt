/* Stand-in for the Douyin short-video SDK's privacy switches (see com.bytedance.android.dy.sdk.DouYinSDK); it reads no device data. */
package com.bytedance.android.dy.sdk.api.privacy

class DYPrivacyConfig private constructor() {
    class Builder {
        fun isCanUseMac(b: Boolean) = this
        fun isCanUseImei(b: Boolean) = this
        fun isCanUseOperatorInfo(b: Boolean) = this
        fun isCanUseIccId(b: Boolean) = this
        fun isCanUseWifiState(b: Boolean) = this
        fun build() = DYPrivacyConfig()
    }
}
