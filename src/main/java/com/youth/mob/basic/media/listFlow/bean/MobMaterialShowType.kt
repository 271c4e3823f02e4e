package com.youth.mob.basic.media.listFlow.bean

/** How an ad's material looks. */
enum class MobMaterialShowType {
    TYPE_SMALL_PICTURE, TYPE_LARGE_PICTURE, TYPE_GROUP_PICTURES, TYPE_VIDEO, TYPE_LIVE, TYPE_NORMAL
}
