package cn.callerio.news.ui.shortvideo2.dialog

import android.content.Context
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog

/** Shows the coins [score] (and the red packet [redPacket], when any) that a video earned; a tap closes it. */
class ShortVideoRewardDialog(context: Context, score: String?, redPacket: String?) : BaseDialog(context) {
    init {
        setContentView(TextView(context).apply {
            text = "+${score ?: "0"}" + if (redPacket.isNullOrEmpty()) "" else " +${redPacket}元"
            setPadding(48, 48, 48, 48)
            setOnClickListener { dismiss() }
        })
    }
}
