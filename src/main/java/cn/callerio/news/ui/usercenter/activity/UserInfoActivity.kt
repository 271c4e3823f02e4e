/*
 * Shows the logged-in user's profile as one padded text view, read once when the page is created.
 */
package cn.callerio.news.ui.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.utils.UserUtil

/** The user's profile: nickname, id and bound phone. */
class UserInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "个人信息"
        val user = UserUtil.getUser()
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            // A missing nickname or id shows as empty, while a missing phone shows 未绑定; the text
            // is not reread if the profile changes while the page is open.
            text = "昵称：${user.nickname.orEmpty()}\nID：${user.userId.orEmpty()}\n手机号：${user.mobile ?: "未绑定"}"
        })
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) = activity.startActivity(Intent(activity, UserInfoActivity::class.java))
    }
}
