/*
 * Inflates the login extract binding from the given dialog's layout inflater when invoked, in the
 * function shape lazy() accepts.
 */
package cn.callerio.news.ui.homearticle.dialog

import cn.callerio.news.databinding.DialogNewcomerLoginExtractBinding

private class NewcomerLoginBindingInflater(
    private val dialog: NewcomerLoginDialog
) : () -> DialogNewcomerLoginExtractBinding {
    override fun invoke(): DialogNewcomerLoginExtractBinding =
        DialogNewcomerLoginExtractBinding.inflate(dialog.layoutInflater)
}
