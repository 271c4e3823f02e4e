package cn.callerio.news.mob.ui.activity

import android.app.Activity
import android.content.Intent
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.ToastUtils

/**
 * The ad module's online-retailer page: the shop page that a nav's JSON param names ("url"),
 * shown in the module's web page.
 */
class MobOnlineRetaActivity {
    companion object {
        @JvmStatic
        fun toActivityWithJson(activity: Activity, json: String?) {
            val url = JsonUtils.getResponseParams(json)["url"]
            if (url.isNullOrEmpty()) return ToastUtils.showToast("任务配置异常，暂时无法完成任务~")
            activity.startActivity(Intent(activity, MobWebViewActivity::class.java).putExtra("Youth_Url", url))
        }
    }
}
