/* Stand-in for the Douyin short-video SDK's log switch (see com.bytedance.android.dy.sdk.DouYinSDK). */
package com.bytedance.android.dy.sdk.api.log

object DYLogger {
    @JvmStatic
    fun openDebugMode() {}
}
