package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.service.nav.NavHelper

/**
 * The task center's balance change prompt: the coins and cash gained since it last looked (from
 * friends' reading when [showAmount]'s readChange is set), and a button where the config leads.
 */
class AmountDialog(activity: Activity) : BaseDialog(activity) {

    fun showAmount(score: Int, redPacket: Int, readChange: Boolean, button: HttpDialogRewardButtonInfo) {
        bindSimple(
            if (readChange) "好友阅读为你带来新收益" else "你的账户有新收益",
            "+${score}金币  +${"%.2f".format(redPacket / 10000f)}元",
            button.title ?: "去赚更多"
        ) { NavHelper.navigate(activity, button) }
        show()
    }
}

/**
 * Fills a dialog with dialog_task_center_simple: a title, a text and a button that dismisses the
 * dialog and runs [onButton]; the close button only dismisses it.
 */
internal fun BaseDialog.bindSimple(title: CharSequence?, content: CharSequence?, button: String, onButton: () -> Unit) {
    initDialog(R.layout.dialog_task_center_simple)
    findViewById<TextView>(R.id.simple_title)!!.text = title
    findViewById<TextView>(R.id.simple_content)!!.text = content
    findViewById<TextView>(R.id.simple_button)!!.apply {
        text = button
        setOnClickListener {
            dismiss()
            onButton()
        }
    }
    findViewById<View>(R.id.simple_close)!!.setOnClickListener { dismiss() }
}
