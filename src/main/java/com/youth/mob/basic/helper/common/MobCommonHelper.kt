/*
 * Starts the SDK's shared device values and shows long toasts. The slot toast appears only in
 * debug mode and gives the event, the physical position id, the network, the slot id and the
 * price.
 */
package com.youth.mob.basic.helper.common

import android.app.Application
import android.widget.Toast
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.params.inner.MediaRequestInfo
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.manager.helper.MobMediaParamsHelper

/** App-wide helpers: start-up of the device values, and the debug-mode toasts. */
object MobCommonHelper {

    fun initialCommonMethod(application: Application) {
        MobMediaParamsHelper.initial(application)
    }

    fun showPromptToast(message: String) {
        // Until the application is set in MobMediaConstants, no toast is shown and the call
        // returns.
        val application = MobMediaConstants.application ?: return
        runMainThread { Toast.makeText(application, message, Toast.LENGTH_LONG).show() }
    }

    /** In debug mode, says which slot of which position was shown or clicked. */
    fun handleShowMediaInfoToast(state: String, mobSlotConfig: MobSlotConfig, mediaRequestInfo: MediaRequestInfo?) {
        // Any state other than "show" is labelled as a click.
        if (!MobMediaConstants.debugMode) return
        showPromptToast(
            "聚合广告${if (state == "show") "展示" else "点击"}\n" +
                    "物理广告位ID: ${mediaRequestInfo?.mediaPositionInfo?.positionId}\n" +
                    "广告联盟名称: ${mobSlotConfig.slotPlatform}\n" +
                    "联盟广告位ID: ${mobSlotConfig.slotId}\n" +
                    "广告位价格: ${mobSlotConfig.slotPrice}"
        )
    }
}
