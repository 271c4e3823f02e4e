/*
 * Both functions depend on the same config switch, loadSendUserCharacteristicValue. When it is
 * off, the characteristic value is an empty string and no policy label is tracked.
 */
package cn.callerio.news.mob.helper

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import com.youth.mob.media.type.MobMediaBase

/** 点推广告的用户参数 */
object ModuleMediaParamsHelper {

    /** 用户特征值（用户与渠道），仅在配置允许发送时给出，交给广告平台 */
    @JvmStatic
    fun loadUserCharacteristicValue(): String = if (!ModuleMediaConfigHelper.loadSendUserCharacteristicValue()) ""
        else JsonUtils2.toJson(mapOf("user_id" to MyApp.getUser().userId, "channel" to MyApp.getChannel()))

    /** GroMore 广告加载成功时，按配置上报其广告位与平台，作为用户策略标签 */
    fun reportGMUserPolicyLabel(media: MobMediaBase) {
        // A null slot config also returns here, since null never equals "GM".
        if (!ModuleMediaConfigHelper.loadSendUserCharacteristicValue() || media.mobSlotConfig?.slotPlatform != "GM") return
        SensorsTracker.track("GMUserPolicyLabel", mapOf("position_id" to media.positionId, "slot_id" to media.mobSlotConfig?.slotId))
    }
}
