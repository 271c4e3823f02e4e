/* Stand-in for the Douyin short-video SDK's video config (see com.bytedance.android.dy.sdk.DouYinSDK); it shows no ads of its own. */
package com.bytedance.android.dy.sdk.internal.awemeopen

class VideoInitConfig private constructor() {
    fun interface FeedDrawAdConfig {
        fun useCustomFeedAd(): Boolean
    }

    class Builder {
        fun setFeedDrawAdConfig(config: FeedDrawAdConfig) = this
        fun build() = VideoInitConfig()
    }
}
