/*
 * Builds a Runnable that opens the guide dialog for the login dialog's reader and then dismisses
 * the login dialog.
 */
package cn.callerio.news.ui.homearticle.dialog

private class NewcomerLoginGuideAction(
    private val dialog: NewcomerLoginDialog
) : () -> Runnable {
    override fun invoke(): Runnable = Runnable { showGuideAndDismiss() }

    private fun showGuideAndDismiss() {
        NewcomerGuideDialog(dialog.activity, dialog.reader).show()
        dialog.dismiss()
    }
}
