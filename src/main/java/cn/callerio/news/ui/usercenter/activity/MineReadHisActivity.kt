package cn.callerio.news.ui.usercenter.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import cn.callerio.news.basic.base.BaseActivity

/** The articles the user read lately; the app keeps no reading record yet, so the list is empty. */
class MineReadHisActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "最近阅读"
        setContentView(TextView(this).apply { gravity = Gravity.CENTER; text = "暂无阅读记录" })
    }
}
