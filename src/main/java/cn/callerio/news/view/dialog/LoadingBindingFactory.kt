/*
 * Lazy initializer that inflates the loading dialog's progress view binding with the dialog's own
 * layout inflater.
 */
package cn.callerio.news.view.dialog

import cn.callerio.news.databinding.LoadingProgressViewBinding

internal class LoadingBindingFactory(private val dialog: LoadingDialog) : () -> LoadingProgressViewBinding {
    override fun invoke(): LoadingProgressViewBinding {
        return LoadingProgressViewBinding.inflate(dialog.layoutInflater)
    }
}
