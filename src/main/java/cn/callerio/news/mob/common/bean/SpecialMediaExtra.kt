package cn.callerio.news.mob.common.bean

/** 特殊广告（语音、营销、原生浏览等）的展示信息 */
class SpecialMediaExtra(
    val positionId: String?,
    val sceneId: String?,
    val mediaType: String?,
    val browsePlanIds: String?,
    val slotPrice: Int = 0
)
