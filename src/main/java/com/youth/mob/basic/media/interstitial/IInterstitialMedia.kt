/*
 * Contract for an interstitial shown over an activity. It exposes its show, click, close, status
 * and promotion-reward listeners for reading, and it narrows the extra-info map to a mutable map
 * with non-null values.
 */
package com.youth.mob.basic.media.interstitial

import android.app.Activity
import com.youth.mob.basic.media.IMob

/** A loaded interstitial ad: shown over an activity. */
interface IInterstitialMedia : IMob {

    fun getMediaShowListener(): (() -> Unit)?

    fun getMediaClickListener(): (() -> Unit)?

    fun getMediaCloseListener(): (() -> Unit)?

    fun getMediaStatusListener(): ((HashMap<String, Any>) -> Unit)?

    fun setMediaPromotionRewardListener(mediaPromotionRewardListener: ((type: String, amount: Int) -> Unit)?)

    fun getMediaPromotionRewardListener(): ((type: String, amount: Int) -> Unit)?

    override fun requestMediaExtraInfo(): MutableMap<String, Any>?

    fun show(activity: Activity)
}
