package cn.callerio.news.ui.reward.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.model.BonusComplete
import cn.callerio.news.model.IconBonusModel

/** Shows a reward given as a toast bean: its title, the cash (or else the coins) won, and its button, which closes it. */
class RewardDialog2(activity: Activity, toast: BonusComplete.Toast) : BaseDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_tips, null)
        view.findViewById<TextView>(R.id.reward_tips_title).text = toast.title ?: "恭喜获得"
        view.findViewById<TextView>(R.id.reward_tips_desc).text = if (!toast.red.isNullOrEmpty()) "+${toast.red}元" else "+${toast.score}金币"
        view.findViewById<TextView>(R.id.reward_tips_button).apply {
            text = toast.button ?: "知道了"
            setOnClickListener { dismiss() }
        }
        initDialog(view)
    }

    companion object {
        /** Shows the cash, or else the coins, that [model] paid; [onDismiss] runs once it closes. */
        @JvmStatic
        fun show(activity: Activity, model: IconBonusModel?, onDismiss: () -> Unit) {
            model ?: return
            RewardDialog2(activity, BonusComplete.Toast(null, "恭喜获得", model.red?.takeIf { it.isNotEmpty() }, model.score, null, null)).apply {
                setOnDismissListener { onDismiss() }
                show()
            }
        }
    }
}
