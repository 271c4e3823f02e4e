/*
 * Flattens a position's strategies into one ordered list of strategy and slot pairs and tries the
 * pairs one at a time. Each recursive step either skips a slot whose platform is not registered,
 * or hands the slot to the subclass's requestPlatformMedia on the main thread. The platform's
 * result callback then either reports success or moves on to the next index. The code and message
 * passed forward always come from the latest step, so the final failure names the last slot tried.
 */
package com.youth.mob.media.dispatcher.loader

import android.app.Activity
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.MobTacticsConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.bean.params.inner.MediaPositionInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runMainThread

/**
 * Runs a position's strategy: its slots, group after group and slot after slot, each handed on the
 * main thread to its started platform, until one gives an ad. The callback gets the ad, or the last
 * failure when none does.
 */
abstract class MobMediaLoader<T : Any>(
    private val activity: Activity,
    private val mobPositionConfig: MobPositionConfig,
    private val mobPositionLog: MobPositionLog,
    private val mediaCallback: IMobMediaCallback<T>,
) {

    private val classTarget = javaClass.simpleName

    /** Hands one slot request to its platform's request of this media type. */
    protected abstract fun requestPlatformMedia(platform: IPlatform, mediaRequestParams: MediaRequestParams<T>)

    /**
     * Pairs keep strategy order, then slot order within each strategy; a null strategy list or
     * slot list counts as empty.
     */
    fun handleMobTacticsConfigs(slotRequestParams: SlotRequestParams?) {
        val slots = mobPositionConfig.tacticsConfigs.orEmpty().flatMap { tactics ->
            tactics.slotConfigs.orEmpty().map { tactics to it }
        }
        // With no slots, index 0 is already past the end, so the callback gets 10015 and this
        // message; a null request parameter becomes a default SlotRequestParams.
        requestSlot(slots, 0, slotRequestParams ?: SlotRequestParams(), 10015, "广告位策略中没有广告源: PositionId=${mobPositionConfig.positionId}")
    }

    private fun requestSlot(
        slots: List<Pair<MobTacticsConfig, MobSlotConfig>>,
        index: Int,
        slotRequestParams: SlotRequestParams,
        code: Int,
        message: String
    ) {
        // The end of the list reports the code and message handed in by the step before, e.g.
        // after three failing slots, the third slot's result.
        if (index >= slots.size) {
            runMainThread { mediaCallback.mediaRequestFailed(code, message) }
            return
        }
        val (tactics, slot) = slots[index]
        // A slot whose platform key has no entry in MobMediaConstants.platforms is skipped with
        // 10016, which survives only if no later slot is tried.
        val platform = MobMediaConstants.platforms[slot.slotPlatform]
        if (platform == null) {
            MobMediaLogger.w(classTarget, "广告平台未初始化，跳过广告源: Platform=${slot.slotPlatform}, SlotId=${slot.slotId}")
            requestSlot(slots, index + 1, slotRequestParams, 10016, "广告平台未初始化: Platform=${slot.slotPlatform}")
            return
        }
        // Logged just before the request goes out, so skipped slots never enter the position log.
        mobPositionLog.insertSlotLog(slot)
        val mediaRequestInfo = MediaRequestInfo(
            MediaPositionInfo(mobPositionConfig.positionId, mobPositionConfig.groupId, mobPositionConfig.policyId),
            tactics.tacticsId,
            tactics.tacticsType,
            mobPositionConfig.positionConfigVerify,
            mobPositionConfig.mediaCacheTimeout,
            mobPositionConfig.mediaRequestCount,
        )
        // Success ends the chain and later slots are never requested; a failure recurses from
        // inside the platform's callback, so each next request waits for the previous answer.
        runMainThread {
            requestPlatformMedia(platform, MediaRequestParams(activity, slot, mediaRequestInfo, slotRequestParams) { result: MobMediaRequestResultWrapper<T> ->
                val media = result.media
                if (media != null) {
                    mediaCallback.mediaRequestSuccess(media)
                } else {
                    requestSlot(slots, index + 1, slotRequestParams, result.code, result.message)
                }
            })
        }
    }
}
