package cn.callerio.news.ui.reward

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.window.impl.FloatWindowContainer

/**
 * Short banners over the reward float, in the float window layer that holds it: a text, the
 * user's coins after a reward, and the coins and cash just won. Each goes after a while; banners
 * shown together stack upwards.
 */
object ScoreBannerHelper {
    private val showing = mutableListOf<View>()

    /** Shows [text] for 3 s when [long], else 1.5 s, then runs [onDismiss]. */
    @JvmStatic
    fun showFloatText(anchor: View, text: CharSequence, long: Boolean, onDismiss: Runnable?) {
        show(anchor, text, if (long) 3000 else 1500, onDismiss)
    }

    /** "我的金币 1030金币": the user's total as the reward answer gives it. */
    @JvmStatic
    fun showScoreBanner(anchor: View, title: String?, score: String?, unit: String?) {
        if (!score.isNullOrEmpty()) show(anchor, "${title.orEmpty()} $score${unit.orEmpty()}", 3000, null)
    }

    /** "+30金币" and the cash text, when the reward paid any. */
    @JvmStatic
    fun showRedPacketBanner(anchor: View, score: String?, redPacketStr: String?) {
        val text = listOfNotNull(score?.takeIf { (it.toFloatOrNull() ?: 0f) > 0f }?.let { "+${it}金币" },
            redPacketStr?.takeIf { it.isNotEmpty() && it != "0" }).joinToString(" ")
        if (text.isNotEmpty()) show(anchor, text, 3000, null)
    }

    private fun show(anchor: View, text: CharSequence, millis: Long, onDismiss: Runnable?) {
        val parent = anchor.parent as? ViewGroup ?: return
        val step = DensityUtils.dp2px(30)
        val level = showing.count { it.parent === parent } + 1
        val banner = TextView(anchor.context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC222222"))
            setPadding(step / 3, step / 6, step / 3, step / 6)
            layoutParams = FloatWindowContainer.FloatWindowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) { _, _, _ ->
                FloatWindowContainer.Position(anchor.left, (anchor.top - step * level).coerceAtLeast(0), false)
            }
        }
        showing.add(banner)
        parent.addView(banner)
        banner.postDelayed({
            showing.remove(banner)
            parent.removeView(banner)
            onDismiss?.run()
        }, millis)
    }
}
