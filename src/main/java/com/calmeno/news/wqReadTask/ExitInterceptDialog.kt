/*
 * Shows a two-button dialog that the user cannot cancel and reports which button closed it.
 * showWithCallback attaches both button listeners and then shows the dialog. Cancel passes false
 * to the callback and confirm passes true. Each then dismisses the dialog.
 */
package com.calmeno.news.wqReadTask

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogWqRewardTaskExitInterceptBinding

class ExitInterceptDialog(context: Context) : BaseDialog(context) {

    /**
     * The binding is built lazily on first use, whether that is in showWithCallback or in
     * onCreate. Both then share the same views.
     */
    private val binding by lazy {
        DialogWqRewardTaskExitInterceptBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Back presses and outside taps cannot close the dialog, so the two buttons are the only
        // way the callback is reached.
        setCancelable(false)
    }

    /**
     * The listeners must be set before show(). Calling this again replaces the earlier callback
     * with the new one.
     */
    fun showWithCallback(dismissCallback: (isForce: Boolean) -> Unit) {

        binding.tvCancel.setOnClickListener { view ->
            onCancelClicked(dismissCallback, view)
        }
        binding.tvConfirm.setOnClickListener { view ->
            onConfirmClicked(dismissCallback, view)
        }
        show()
    }

    private fun onCancelClicked(
        dismissCallback: (isForce: Boolean) -> Unit,
        view: View
    ) {
        // The callback runs before dismissal, while the dialog is still showing.
        dismissCallback.invoke(false)
        dismiss()
    }

    private fun onConfirmClicked(
        dismissCallback: (isForce: Boolean) -> Unit,
        view: View
    ) {
        dismissCallback.invoke(true)
        dismiss()
    }

    companion object{
        fun create(context: Context) = ExitInterceptDialog(context)
    }
}
