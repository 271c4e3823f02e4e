package cn.callerio.news.mob.helper

import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import com.youth.mob.media.type.MobMediaBase

/** 点推广告的用户参数 */
object ModuleMediaParamsHelper {

    /** GroMore 广告加载成功时，按配置上报其广告位与平台，作为用户策略标签 */
    fun reportGMUserPolicyLabel(media: MobMediaBase) {
        if (!ModuleMediaConfigHelper.loadSendUserCharacteristicValue() || media.mobSlotConfig?.slotPlatform != "GM") return
        SensorsTracker.track("GMUserPolicyLabel", mapOf("position_id" to media.positionId, "slot_id" to media.mobSlotConfig?.slotId))
    }
}
