/*
 * A plain data holder for one ad placement, carrying its ids, display price, tag, platform,
 * strategy mark, verification service and channel app id.
 */
package cn.callerio.news.mob.common.bean

/**
 * The first nine properties are required constructor arguments but may be null. The last five are
 * mutable with defaults, so a score and app parameters can be set after construction.
 */
data class YouthMediaExtra(
    /**
     * 广告位 id
     */
    val position_id: String?,
    /**
     * 广告源标记id
     */
    val media_scene_id: String?,
    /**
     * 广告加载标识id
     */
    val media_slot_id: String?,
    /**
     * 广告展示价格
     */
    val slot_price: String?,
    /**
     * 广告位标签
     */
    val slot_type: String?,
    /**
     * 广告源标记
     */
    val slot_platform: String?,
    /**
     * 策略机标识
     */
    val tactics_mold: String?,
    /**
     * 广告服务
     */
    val media_verify: String?,
    /**
     * 广告渠道的 app id
     */
    val media_app_id: String?,
    var media_replace_score: Int = 0,
    var params_app_name: String? = null,
    var params_app_package: String? = null,
    var params_action_type: String? = null,
    var params_slot_type: String? = null
){

}
