/*
 * A form to enter the inviter's code. Its one button sends the code to the backend, shows the
 * coins granted, and closes the hosting activity on success.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.utils.ToastUtils

/** Filling in the invite code of the friend who invited the user, for the invitee's coins. */
class InviteCodeNewFragment : TitleBarFragment() {
    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val code = EditText(inflater.context).apply { hint = "请输入好友的邀请码" }
        val submit = Button(inflater.context).apply { text = "提交" }
        submit.setOnClickListener {
            // Spaces around the code are cut before it is sent; a reply without items shows 0
            // coins, and finish is skipped when the fragment has no activity.
            ApiService.getInstance().fillInviteCode(code.text.toString().trim()).subscribeResponse(onSuccess = {
                ToastUtils.showToast("填写成功，获得${it.items?.score ?: 0}金币")
                activity?.finish()
            }, onError = { ToastUtils.showToast(it.msg) })
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(code)
            addView(submit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an isInvite argument of true gives 填写邀请码; false or no arguments give 邀请码.
        setTitleText(if (arguments?.getBoolean("isInvite") == true) "填写邀请码" else "邀请码")
    }
}
