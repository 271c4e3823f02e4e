/*
 * Builds a flat string map for each report event and hands it to MobMediaApiService.report. Every
 * map has event and app_id. A slot adds slot_id, slot_plat and req_id, a request info adds pos_id
 * and policy_id, and the event's own fields are added last.
 */
package com.youth.mob.basic.manager.report

import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.network.MobMediaApiService

/** Reports to the ad server: failures by code, shows and clicks, downloads, and position use. */
object MobMediaReportHelper {

    /**
     * The first argument is the slot config and the second is the request info; the error code is
     * sent as its decimal string.
     */
    fun reportSlotExceptionEvent(
        sdkOuterMediaRequestId: MobSlotConfig?,
        innerMediaRequestId: MediaRequestInfo?,
        errorCode: Int,
        errorMessage: String
    ) = report("exception", sdkOuterMediaRequestId, innerMediaRequestId, "error_code" to "$errorCode", "error_message" to errorMessage)

    /**
     * Both scenario overloads use the same event name. This one sends cached as "true" or "false",
     * and the other sends an integer type.
     */
    fun reportMediaUsedScenarios(positionId: String, formCached: Boolean) =
        report("scenario", null, null, "pos_id" to positionId, "cached" to "$formCached")

    fun reportMediaUsedScenarios(positionId: String, type: Int) =
        report("scenario", null, null, "pos_id" to positionId, "type" to "$type")

    fun reportMediaDownloadEvent(state: String, mobSlotConfig: MobSlotConfig, mediaRequestInfo: MediaRequestInfo?) =
        report("download", mobSlotConfig, mediaRequestInfo, "state" to state)

    fun reportMediaActionEvent(action: String, mobSlotConfig: MobSlotConfig, mediaRequestInfo: MediaRequestInfo?) =
        report(action, mobSlotConfig, mediaRequestInfo)

    private fun report(event: String, slot: MobSlotConfig?, info: MediaRequestInfo?, vararg fields: Pair<String, String>) {
        val params = hashMapOf("event" to event, "app_id" to MobMediaConstants.mediaAppId)
        slot?.let {
            params["slot_id"] = it.slotId
            params["slot_plat"] = it.slotPlatform
            params["req_id"] = it.mobSlotLog?.requestId ?: ""
        }
        info?.let {
            params["pos_id"] = it.mediaPositionInfo.positionId
            params["policy_id"] = it.mediaPositionInfo.policyId
        }
        // The extra fields go in last, so a field with the same name as a base key, such as
        // pos_id, replaces that key.
        params.putAll(fields)
        MobMediaApiService.report(params)
    }
}
