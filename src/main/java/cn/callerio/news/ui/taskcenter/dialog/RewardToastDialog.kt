package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog

/**
 * A short toast of a reward: the coins and cash won, closing by itself after a moment. From a
 * rect it shows at that place (where the reward float sat); from a sign it tells the sign coins.
 */
class RewardToastDialog private constructor(
    context: Context,
    private val text: String,
    private val anchor: Rect?
) : BaseDialog(context) {

    /** [plus] marks the amounts as added; [manual] a reward claimed by a tap; [loggedIn] false asks to log in to keep it. */
    constructor(context: Context, score: String?, redPacket: String?, title: String?, plus: Boolean, manual: Boolean, loggedIn: Boolean) :
        this(context, rewardText(title ?: if (manual) "领取成功" else "恭喜获得", score, redPacket, plus) + if (!loggedIn && !plus) "\n登录后可领取到账户" else "", null)

    constructor(context: Context, rect: Rect, redPacket: String?, plus: Boolean, manual: Boolean) :
        this(context, rewardText(if (manual) "领取成功" else "恭喜获得", null, redPacket, plus), rect)

    constructor(context: Context, amount: String?, isSign: Boolean) :
        this(context, rewardText(if (isSign) "签到成功" else "恭喜获得", amount, null, true), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = TextView(context).apply {
            text = this@RewardToastDialog.text
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 16f
            setBackgroundColor(Color.parseColor("#CC000000"))
            setPadding(48, 32, 48, 32)
        }
        initDialog(view)
        window?.setLayout(-2, -2)
        anchor?.let { rect ->
            window?.attributes = window?.attributes?.apply {
                gravity = Gravity.TOP or Gravity.START
                x = rect.left
                y = rect.top
            }
        }
        view.postDelayed({ if (isShowing) dismiss() }, 1500)
    }

    companion object {
        private fun rewardText(title: String, score: String?, redPacket: String?, plus: Boolean): String {
            val sign = if (plus) "+" else ""
            val amounts = listOfNotNull(
                score?.takeIf { (it.toFloatOrNull() ?: 0f) > 0f }?.let { "$sign${it}金币" },
                redPacket?.takeIf { (it.toFloatOrNull() ?: 0f) > 0f }?.let { "$sign${it}元" }
            )
            return if (amounts.isEmpty()) title else "$title\n${amounts.joinToString("  ")}"
        }
    }
}
