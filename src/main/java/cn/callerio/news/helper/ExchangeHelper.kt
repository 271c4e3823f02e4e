package cn.callerio.news.helper

import android.app.Activity
import cn.callerio.news.MyApp
import cn.callerio.news.wxapi.WXEntryActivity

/** Binds a WeChat account for withdrawals: asks WeChat for the authorisation code that the backend binds. */
class ExchangeHelper {
    private var activity: Activity? = null

    fun init(activity: Activity?) {
        this.activity = activity
    }

    /** [callback] gets WeChat's code, or null when the user refused. */
    fun bindWx(callback: (String?) -> Unit) {
        WXEntryActivity.auth(activity ?: MyApp.getAppContext(), "bind_wx", callback)
    }
}
