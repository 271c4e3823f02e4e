package cn.callerio.news.basic.utils

import cn.callerio.news.utils.ToastUtils

/**
 * Toasts, under the name the market and nav helpers use; shown through ToastUtils.
 */
object YouthToastUtils {
    @JvmStatic
    fun showToast(text: String?) = ToastUtils.showToast(text)

    @JvmStatic
    fun show(text: String?) = ToastUtils.showToast(text)
}
