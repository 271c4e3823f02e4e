package cn.callerio.news.utils

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.ThreadUtils2

/**
 * Toasts, shown on the main thread; empty texts show nothing.
 */
object ToastUtils {

    @JvmStatic
    fun showToast(text: String?) = showToast(text, false, 0)

    @JvmStatic
    fun showToast(@StringRes res: Int) = showToast(MyApp.getAppContext().getString(res))

    /** [longTime] keeps it up longer; [offsetDp] lifts it by that many dp from the bottom. */
    @JvmStatic
    fun showToast(text: String?, longTime: Boolean, offsetDp: Int) {
        if (text.isNullOrEmpty()) return
        ThreadUtils2.runOnMainThread {
            Toast.makeText(MyApp.getAppContext(), text, if (longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).apply {
                if (offsetDp > 0) setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(offsetDp))
            }.show()
        }
    }

    @JvmStatic
    fun toast(text: String?) = showToast(text)

    @JvmStatic
    fun toast(@StringRes res: Int) = showToast(res)

    @JvmStatic
    fun showSuccessToast(text: String?) = showToast(text)

    @JvmStatic
    fun showCoinToast(text: String?) = showToast(text)

    /** "[title] +[score]金币". */
    @JvmStatic
    fun showRewardScoreToast(title: String?, score: String?) = showToast("${title.orEmpty()} +${score.orEmpty()}金币")

    @JvmStatic
    fun showAccountRewardScoreToast(score: String?) = showRewardScoreToast("已到账", score)

    @JvmStatic
    fun showMediaRewardTips() = showToast("完整观看视频才能领取奖励哦~")

    @JvmStatic
    fun showRewardVideoTips() = showToast("视频未看完，暂时无法领取奖励~")
}
