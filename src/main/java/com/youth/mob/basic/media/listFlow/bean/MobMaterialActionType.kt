package com.youth.mob.basic.media.listFlow.bean

/** What tapping an ad's material does. */
enum class MobMaterialActionType {
    ACTION_DOWNLOAD, ACTION_INFO, ACTION_DEEP_LINK, ACTION_CALL_PHONE, ACTION_UNKNOWN
}
