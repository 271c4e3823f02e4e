package com.baidu.mobads.sdk.api

import android.app.Activity

/** Test helper: an activity under the name of the ad SDK's landing page, which the ad-page float follows. */
class AppActivity : Activity()
