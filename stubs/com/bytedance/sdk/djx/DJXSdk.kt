/*
 * Stand-in for the DJX short-drama SDK (a content SDK with its own player, which can't be had).
 * Its catalogue is a few plain dramas; its widget is a plain view (DramaDetailWidget) whose
 * listener callbacks fire as the user moves through the episodes.
 */
package com.bytedance.sdk.djx

import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

/** The SDK's entry: started once, then a factory of widgets and a catalogue service. */
object DJXSdk {
    private var started = false

    @JvmStatic
    fun start() { started = true }

    @JvmStatic
    fun isStartSuccess() = started

    @JvmStatic
    fun factory(): IDJXWidgetFactory = Factory

    @JvmStatic
    fun service(): IDJXService = Service

    private object Factory : IDJXWidgetFactory {
        override fun createDramaDetail(params: DJXWidgetDramaDetailParams): IDJXWidget = DramaDetailWidget(params)
    }

    /** The catalogue: drama n has 10 + n episodes. */
    internal val catalogue = (1L..6L).map { DJXDrama(it, "短剧$it", 10 + it.toInt()) }

    private object Service : IDJXService {
        override fun requestAllDrama(page: Int, count: Int, callback: IDJXService.IDJXCallback) {
            callback.onSuccess(catalogue.drop((page - 1) * count).take(count).map { it.copy() }, DJXOthers())
        }

        override fun requestDrama(ids: List<Long>, callback: IDJXService.IDJXCallback) {
            val found = catalogue.filter { it.id in ids }.map { it.copy() }
            if (found.isEmpty()) callback.onError(DJXError(-1, "no drama")) else callback.onSuccess(found, DJXOthers())
        }
    }
}

interface IDJXWidgetFactory {
    fun createDramaDetail(params: DJXWidgetDramaDetailParams): IDJXWidget
}

interface IDJXService {
    fun requestAllDrama(page: Int, count: Int, callback: IDJXCallback)

    fun requestDrama(ids: List<Long>, callback: IDJXCallback)

    interface IDJXCallback {
        fun onSuccess(p0: Any?, p1: DJXOthers?)

        fun onError(p0: DJXError)
    }
}

/** A widget: its fragment plays, [setCurrentDramaIndex] jumps to an episode. */
interface IDJXWidget {
    val fragment: androidx.fragment.app.Fragment

    fun setCurrentDramaIndex(index: Int)

    fun destroy()
}

/** Whether a custom reward ad was watched to its reward. */
class DJXRewardAdResult(val isVerify: Boolean)
