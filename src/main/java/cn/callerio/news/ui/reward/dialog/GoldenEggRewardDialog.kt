/*
 * Inflates the shared reward-tips layout, fills its title, the coins and cash line and a closing
 * button, then hands the view to initDialog.
 */
package cn.callerio.news.ui.reward.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog

/** What the smashed golden egg paid: its coins and cash (in 1/10000 yuan), closed with "知道了". */
class GoldenEggRewardDialog(activity: Activity, red: Int, score: Int) : BaseDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_tips, null)
        view.findViewById<TextView>(R.id.reward_tips_title).text = "金蛋奖励"
        // The red value is divided by 10000, so red 25000 gives "+2.5元". A zero side is dropped,
        // so score 30 with red 0 shows only "+30金币".
        view.findViewById<TextView>(R.id.reward_tips_desc).text =
            listOfNotNull("+${score}金币".takeIf { score > 0 }, "+${red / 10000f}元".takeIf { red > 0 }).joinToString("  ")
        view.findViewById<TextView>(R.id.reward_tips_button).apply {
            text = "知道了"
            setOnClickListener { dismiss() }
        }
        initDialog(view)
    }
}
