package com.youth.mob.basic.bean.params.inner

/** A platform's ids for its init. */
class PlatformInitialInfo(val platformAppId: String) {
    var platformAppKey = ""
}
