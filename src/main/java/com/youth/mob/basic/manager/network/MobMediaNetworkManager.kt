package com.youth.mob.basic.manager.network

import com.youth.mob.basic.bean.MobMediaConfig
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.mobGson
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.network.MobMediaApiService
import java.util.concurrent.ConcurrentHashMap

/** Asks the ad server for the SDK configuration and for position strategies, in the background. */
object MobMediaNetworkManager {

    private val classTarget = MobMediaNetworkManager::class.java.simpleName

    private val positionConfigs = ConcurrentHashMap<String, MobPositionConfig>()

    /** The SDK configuration of the app id; success gets null when the server has none. */
    fun requestMobMediaConfig(failed: (String) -> Unit, success: (MobMediaConfig?) -> Unit) = runBackgroundThread {
        val config = try {
            MobMediaApiService.post("mob/config", commonParams())?.let { mobGson.fromJson(it, MobMediaConfig::class.java) }
        } catch (e: Exception) {
            MobMediaLogger.e(classTarget, "请求聚合广告SDK配置失败: Exception=$e")
            failed(e.message ?: e.toString())
            return@runBackgroundThread
        }
        success(config)
    }

    /** The strategy of a position; an empty id or a position the server does not know fails. */
    fun requestPositionConfig(positionId: String, failed: (String) -> Unit, success: (MobPositionConfig) -> Unit) {
        if (positionId.isEmpty()) {
            failed("广告位ID为空")
            return
        }
        runBackgroundThread {
            val config = try {
                MobMediaApiService.post("mob/position", commonParams() + ("position_id" to positionId))
                    ?.let { mobGson.fromJson(it, MobPositionConfig::class.java) }
            } catch (e: Exception) {
                failed(e.message ?: e.toString())
                return@runBackgroundThread
            }
            if (config == null) {
                failed("广告位策略配置为空: PositionId=$positionId")
            } else {
                positionConfigs[positionId] = config
                success(config)
            }
        }
    }

    /** The last strategy received for the position. */
    internal fun loadPositionConfig(positionId: String) = positionConfigs[positionId]

    private fun commonParams() = mapOf(
        "app_id" to MobMediaConstants.mediaAppId,
        "user_id" to (MobMediaConstants.partnerUserId ?: ""),
    )
}
