package cn.callerio.news.ui.redwithdraw.activity

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import cn.callerio.news.basic.base.BaseActivity

/** The permissions that a partner's app asks for, as the partner lists them ("PermissionList"). */
class PartnerPermissionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "权限列表"
        val text = TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = intent.getStringExtra("PermissionList").orEmpty()
        }
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
