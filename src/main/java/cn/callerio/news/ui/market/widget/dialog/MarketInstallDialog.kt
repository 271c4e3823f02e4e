/*
 * A one-button dialog on the dialog_nav layout tells the user the app has downloaded and should be
 * installed and tried. The cancel button is hidden, and confirm only dismisses; the dialog itself
 * starts no install.
 */
package cn.callerio.news.ui.market.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog

/** Tells the user that the app downloaded and is to be installed, then tried. */
class MarketInstallDialog(activity: Activity) : BaseDialog(activity) {

    fun showDialog() = show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(R.layout.dialog_nav)
        findViewById<TextView>(R.id.navDialogMessage).text = "应用下载完成，安装后打开试玩即可领取奖励"
        // Hiding cancel leaves 去安装 as the single button.
        findViewById<View>(R.id.navDialogCancel).visibility = View.GONE
        findViewById<TextView>(R.id.navDialogConfirm).text = "去安装"
        findViewById<View>(R.id.navDialogConfirm).setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = MarketInstallDialog(activity)
    }
}
