/*
 * Shows the task center's rules in the shared simple dialog layout.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import android.os.Bundle
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog

/**
 * The task center's rules.
 */
class RuleDialog(context: Context) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The button's action is empty, so both it and the close mark only dismiss.
        bindSimple("规则说明", context.getString(R.string.task_center_rule), "我知道了") {}
    }
}
