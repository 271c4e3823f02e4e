package com.youth.mob.basic.zhiTou

/** Settings of the direct-ad server: the app's token there (its value is not in the source; empty until set). */
object OwnerConstants {
    var appToken = ""
}
