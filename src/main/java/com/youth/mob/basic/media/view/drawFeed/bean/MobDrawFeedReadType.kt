package com.youth.mob.basic.media.view.drawFeed.bean

/** Whether a draw feed ad is rendered by the network's template or by the app from its material. */
enum class MobDrawFeedReadType {
    TYPE_TEMPLATE, TYPE_MATERIAL
}
