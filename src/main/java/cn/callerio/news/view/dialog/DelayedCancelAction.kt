/*
 * Timeout callback that makes a still-showing loading dialog closable by back press and outside
 * taps.
 */
package cn.callerio.news.view.dialog

internal class DelayedCancelAction(private val dialog: LoadingDialog) : () -> Unit {
    override fun invoke() {
        if (dialog.isShowing) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
    }
}
