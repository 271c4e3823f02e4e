package cn.callerio.news.utils.appRating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cn.callerio.news.utils.ToastUtils

/**
 * The app stores of the device.
 */
object MarketUtils {

    /** Opens the store's page of [packageName], where its reviews are written. */
    @JvmStatic
    fun openAppMarketComments(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            ToastUtils.showToast("未找到应用市场")
        }
    }
}
