/*
 * Confirmation dialog that asks the server to cancel the pending log-out request identified by
 * requestId. Submitting calls cancelLogOut, toasts the outcome and dismisses the dialog whether
 * the call succeeds, reports failure or throws. The dismiss button only closes it.
 */
package cn.callerio.news.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogLogOutCancelBinding
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.ToastUtils

class LogOutCancelDialog(context: Context, val requestId: String?, val toastMessage: String? = null) : BaseDialog(context) {
    /**
     * Inflated on first access, which happens in onCreate.
     */
    val binding: DialogLogOutCancelBinding by lazy { DialogLogOutCancelBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root);
        binding.dismiss.setOnClickListener(View.OnClickListener { dismiss() })
        binding.submit.setOnClickListener(View.OnClickListener {
            // A successful response toasts toastMessage when one was given, otherwise the default
            // success text. An unsuccessful response or an error toasts the failure text, and all
            // three paths dismiss.
            ApiService.getInstance().cancelLogOut(requestId).subscribe({ responseModel ->
                if (responseModel.success) {
                    ToastUtils.toast(if (toastMessage != null) toastMessage!! else "取消成功，请重新登录");
                } else {
                    ToastUtils.toast("取消失败，请联系客服人员")
                }
                dismiss()
            })
            { throwable ->
                throwable.printStackTrace()
                ToastUtils.toast("取消失败，请联系客服人员")
                dismiss()
            }
        })
    }

    override fun isOverlay(): Boolean {
        return true;
    }
    override fun isSingleIns(): Boolean {
        return true;
    }

    fun showPopup() {
        show();
    }
}
