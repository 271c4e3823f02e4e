/* Stand-in for the DJX short-drama SDK's listeners (see com.bytedance.sdk.djx.DJXSdk). */
package com.bytedance.sdk.djx.interfaces.listener

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo

/** Told of the player's moves; every callback does nothing unless overridden. */
abstract class IDJXDramaListener {
    open fun onDJXVideoPlay(map: Map<String, Any>?) {}
    open fun onDJXVideoContinue(p0: Map<String, Any>?) {}
    open fun onDJXVideoPause(map: Map<String, Any>?) {}
    open fun onDJXVideoCompletion(map: Map<String, Any>?) {}
    open fun onDJXVideoOver(p0: Map<String, Any>?) {}
    open fun onDJXClose() {}
    open fun onDJXPageChange(position: Int, p1: Map<String, Any>?) {}
    open fun onDramaSwitch(p0: Map<String, Any>?) {}
    open fun createCustomView(container: ViewGroup?, p1: Map<String, Any>?): View? = null
}

/** Told of the player's ads; the stand-in shows none of its own. */
abstract class IDJXAdListener

/** Asked to unlock an episode after the free ones. */
interface IDJXDramaUnlockListener {
    fun unlockFlowStart(drama: DJXDrama, callback: UnlockCallback, map: Map<String, Any>?)

    fun unlockFlowEnd(drama: DJXDrama, errCode: UnlockErrorStatus?, map: Map<String, Any>?)

    fun showCustomAd(drama: DJXDrama, callback: CustomAdCallback)

    interface UnlockCallback {
        fun onConfirm(info: DJXDramaUnlockInfo)
    }

    interface CustomAdCallback {
        fun onShow(s: String)

        fun onRewardVerify(result: DJXRewardAdResult)
    }

    enum class UnlockErrorStatus { USER_CANCEL, AD_FAILED }
}
