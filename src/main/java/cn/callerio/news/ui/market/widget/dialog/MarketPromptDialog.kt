/*
 * A non-cancelable dialog on the dialog_nav layout tells the user the tasks timed out, with 离开 and
 * 刷新任务 buttons. Each button dismisses the dialog and then passes false or true to the callback
 * from setOnResult. With no callback set, the buttons only dismiss.
 */
package cn.callerio.news.ui.market.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog

/**
 * Tells the user that the partner's tasks timed out. The result is true to load new tasks, false
 * to leave.
 */
class MarketPromptDialog(activity: Activity) : BaseDialog(activity) {
    /**
     * Read at tap time, so it may be set before or after showDialog as long as it is set before
     * the user taps.
     */
    private var onResult: ((Boolean) -> Unit)? = null

    fun setOnResult(onResult: (Boolean) -> Unit) {
        this.onResult = onResult
    }

    fun showDialog() = show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(R.layout.dialog_nav)
        // Back presses and outside taps cannot close it, so the user must pick one of the two
        // results.
        setCancelable(false)
        findViewById<TextView>(R.id.navDialogMessage).text = "任务已超时，刷新后可继续试玩领取奖励"
        findViewById<TextView>(R.id.navDialogCancel).text = "离开"
        findViewById<TextView>(R.id.navDialogConfirm).text = "刷新任务"
        findViewById<View>(R.id.navDialogCancel).setOnClickListener { dismiss(); onResult?.invoke(false) }
        findViewById<View>(R.id.navDialogConfirm).setOnClickListener { dismiss(); onResult?.invoke(true) }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = MarketPromptDialog(activity)
    }
}
