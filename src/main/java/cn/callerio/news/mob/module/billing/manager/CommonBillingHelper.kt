package cn.callerio.news.mob.module.billing.manager

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

/**
 * The home page's hidden view that the ad module counts ("bills") impressions through.
 */
object CommonBillingHelper {
    private var billingView: WeakReference<View>? = null
    private var specialBillingFailed = false

    @JvmStatic
    fun initialBillingView(activity: Activity, view: View) {
        if (activity.isFinishing) return
        billingView = WeakReference(view)
    }

    @JvmStatic
    fun destroyAllBillingManager() {
        billingView = null
    }

    /** Whether a special (landing-page) billing failed, so its page is to be closed. */
    @JvmStatic
    fun checkSpecialBillingFailed(): Boolean = specialBillingFailed
}
