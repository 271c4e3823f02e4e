/*
 * Inflates the withdraw-intercept binding from the dialog's own layout inflater;
 * WithdrawInterceptDialog passes it to lazy().
 */
package cn.callerio.news.ui.homearticle.dialog

import cn.callerio.news.databinding.DialogNewcomerExtractBinding

internal class WithdrawBindingInflater(
    private val dialog: WithdrawInterceptDialog
) : () -> DialogNewcomerExtractBinding {
    override fun invoke(): DialogNewcomerExtractBinding =
        DialogNewcomerExtractBinding.inflate(dialog.layoutInflater)
}
