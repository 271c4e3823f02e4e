/*
 * Base for a network's template-material ads. It makes the slot config non-null, so the price, the
 * reports and the slot log need no null checks. A load goes back to the loader through
 * handleRequestSuccess, which hands back the ad itself, or through handleRequestFailed, which then
 * destroys the ad. Show and click notify the listener on every call, report to the server only on
 * the first call, and then call checkShowMediaInfo.
 */
package com.youth.mob.basic.media.templateMaterial

import android.os.SystemClock
import com.youth.mob.basic.bean.MobSlotConfig
import com.youth.mob.basic.bean.bidding.BiddingFailedData
import com.youth.mob.basic.bean.bidding.BiddingSuccessData
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.manager.report.MobMediaReportHelper

/** What the platforms' template-material ads share: the slot's price, the load hand-back, the show and click reports. */
abstract class TemplateMaterialPlatformMedia : TemplateMaterialMediaWrapper() {

    /**
     * Declared abstract and non-null, so every subclass must supply a slot.
     */
    abstract override val mobSlotConfig: MobSlotConfig

    override var responseFromCache = false

    override fun getECPM() = mobSlotConfig.slotPrice

    override fun requestMediaExtraInfo(): Map<String, Any?>? = null

    /**
     * Valid only while the network's object exists, the ad has not been shown and the cache
     * timeout has not passed.
     */
    override fun checkMediaValidity() = getOriginalObject() != null && !showState && !checkMediaCacheTimeout()

    override fun mediaBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
    }

    override fun mediaBiddingFailed(biddingFailedData: BiddingFailedData) {
    }

    /** The network's own ad object, null before the load and after destroy. */
    abstract fun getOriginalObject(): Any?

    protected fun handleRequestSuccess(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) {
        // Stamping the load time starts the clock that the cache-timeout check uses.
        mediaResponseTime = SystemClock.elapsedRealtime()
        mobSlotConfig.mobSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper(MobMediaRequestResultWrapper(this))
    }

    /**
     * Unlike success, a failure hands back null with the code and message, and then destroys this
     * ad.
     */
    protected fun handleRequestFailed(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>, code: Int, message: String) {
        mobSlotConfig.mobSlotLog?.insertSlotRequestFailed(code, message)
        mediaRequestParams.requestResultWrapper(MobMediaRequestResultWrapper(null, code, message))
        destroy()
    }

    /**
     * The show report is gated by checkShowReportState, so repeated shows call the listener again
     * but report only once.
     */
    protected fun handleMediaShow() {
        invokeMediaShowListener()
        if (checkShowReportState()) MobMediaReportHelper.reportMediaActionEvent("show", mobSlotConfig, mediaRequestInfo)
        checkShowMediaInfo("show", mobSlotConfig, mediaRequestInfo)
    }

    protected fun handleMediaClick() {
        invokeMediaClickListener()
        if (checkClickReportState()) MobMediaReportHelper.reportMediaActionEvent("click", mobSlotConfig, mediaRequestInfo)
        checkShowMediaInfo("click", mobSlotConfig, mediaRequestInfo)
    }
}
