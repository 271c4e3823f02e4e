/*
 * Stand-in for the Alipay account authorisation (the Alipay SDK and app are not to be had here): it says that
 * Alipay is missing and never calls back, so no account is bound.
 */
package cn.callerio.news.third.pay

import android.app.Activity
import cn.callerio.news.utils.ToastUtils

/** Binds the user's Alipay account; [onBound] runs once it is bound. */
@Suppress("UNUSED_PARAMETER")
fun bindAlipay(activity: Activity, onBound: () -> Unit) {
    ToastUtils.showToast("未安装支付宝")
}
