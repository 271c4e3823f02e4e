/* Stand-in for the DJX short-drama SDK's models (see com.bytedance.sdk.djx.DJXSdk). */
package com.bytedance.sdk.djx.model

import android.content.Context
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener

/** A drama of [total] episodes; [index] is the episode being played (1-based). */
data class DJXDrama(@JvmField val id: Long, @JvmField val title: String, @JvmField val total: Int) {
    @JvmField var index: Int = 1
    @JvmField var status: Int = 0
    @JvmField var styleType: Int = 0
}

class DJXError(@JvmField val code: Int, @JvmField val msg: String?)

class DJXOthers

enum class DJXDramaUnlockAdMode { MODE_COMMON, MODE_SPECIFIC }

enum class DJXDramaUnlockMethod { METHOD_AD, METHOD_PAY }

/** Unlocks [lockSet] episodes from the locked one; [cancel] closes the flow unlocking none. */
class DJXDramaUnlockInfo @JvmOverloads constructor(
    val id: Long, val lockSet: Int, val method: DJXDramaUnlockMethod,
    val isCustom: Boolean = false, val extra: Map<String, Any>? = null, val cancel: Boolean = false
)

/** How the player shows: the free episodes and who is asked about the others. */
class DJXDramaDetailConfig private constructor(
    internal val unlockMode: DJXDramaUnlockAdMode?, internal val freeSet: Int,
    internal val unlockListener: IDJXDramaUnlockListener?
) {
    internal var listener: IDJXDramaListener? = null

    fun listener(l: IDJXDramaListener) = apply { listener = l }
    fun adListener(l: IDJXAdListener) = this
    fun infiniteScrollEnabled(b: Boolean) = this
    fun hideRewardDialog(b: Boolean) = this
    fun hideBottomInfo(b: Boolean) = this
    fun hideFavorButton(b: Boolean) = this
    fun hideLikeButton(b: Boolean) = this
    fun hideTopInfo(b: Boolean) = this
    fun hideCellularToast(b: Boolean) = this
    fun hideBack(b: Boolean, l: android.view.View.OnClickListener?) = this
    fun hideMore(b: Boolean) = this
    fun setBottomOffset(offset: Int) = this
    fun setCustomReport(report: IDJXCustomReport) = this

    fun interface IDJXCustomReport {
        fun onEnterCustomReport(context: Context, dramaId: Long)
    }

    companion object {
        @JvmStatic
        fun obtain(mode: DJXDramaUnlockAdMode, freeSet: Int, listener: IDJXDramaUnlockListener?) =
            DJXDramaDetailConfig(mode, freeSet, listener)
    }
}
