/*
 * A non-cancelable dialog on the dialog_nav layout asks the user to stay, with a message built
 * from time and coin strings. showDialog builds the message before show, so onCreate, which runs
 * on the first show, can set it. It sets the message again after show for later shows. Each button
 * dismisses the dialog and then passes true (stay) or false (leave) to the callback.
 */
package cn.callerio.news.ui.market.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog

/**
 * Asks a user leaving the integral wall to stay: the time still to try and the coins it pays.
 * The result is true to stay, false to leave.
 */
class MarketDetainDialog(activity: Activity) : BaseDialog(activity) {
    private var onResult: ((Boolean) -> Unit)? = null
    /**
     * Held so that onCreate, which runs inside the first show, finds the text already built.
     */
    private var message = ""

    fun setOnResult(onResult: (Boolean) -> Unit) {
        this.onResult = onResult
    }

    fun showDialog(time: String, coins: String) {
        message = context.getString(R.string.market_detain_message, time, coins)
        show()
        // onCreate does not run on later shows, so the text is set here too; the ?. skips a
        // missing view.
        findViewById<TextView>(R.id.navDialogMessage)?.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(R.layout.dialog_nav)
        // Back presses and outside taps cannot close it, so a result comes only from the two
        // buttons.
        setCancelable(false)
        findViewById<TextView>(R.id.navDialogMessage).text = message
        findViewById<TextView>(R.id.navDialogCancel).text = "残忍离开"
        findViewById<TextView>(R.id.navDialogConfirm).text = "继续试玩"
        // Dismiss runs before the callback, so the callback may open another dialog or leave the
        // page.
        findViewById<View>(R.id.navDialogCancel).setOnClickListener { dismiss(); onResult?.invoke(false) }
        findViewById<View>(R.id.navDialogConfirm).setOnClickListener { dismiss(); onResult?.invoke(true) }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = MarketDetainDialog(activity)
    }
}
