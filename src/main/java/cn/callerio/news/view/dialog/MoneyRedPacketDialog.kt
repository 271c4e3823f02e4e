/*
 * Red-packet popup that shows a money tip's title and wires its buttons. One opens the tip's URL
 * in a web page, one just closes, and one stores false under preference key 373; each button also
 * dismisses.
 */
package cn.callerio.news.view.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.model.MoneyDialogTip
import cn.callerio.news.service.nav.NavHelper
import com.component.common.core.control.preference.preference.PrefernceUtils

class MoneyRedPacketDialog(override val activity: Activity) : BaseCenterDialog(activity) {
    fun showMoney(money: MoneyDialogTip) {
        // Must run before the findViewById lookups below, since they read views from this layout.
        initLayout(R.layout.dialog_redpacket)
        findViewById<TextView>(R.id.tv_money).text = money.title;
        findViewById<TextView>(R.id.tv_remind).setOnClickListener(View.OnClickListener {
            PrefernceUtils.setBoolean(373, false);
            dismiss()
        });
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(View.OnClickListener { dismiss() });
        findViewById<TextView>(R.id.tvSure).setOnClickListener(View.OnClickListener {
            NavHelper.openWeb(activity, money.url);
            dismiss()
        });
        showDialog()
    }
}
