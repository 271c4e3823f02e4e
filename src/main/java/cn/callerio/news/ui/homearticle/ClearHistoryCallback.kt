/*
 * Adapts a plain callback into a ConfirmDialog listener, running it when ok is confirmed.
 */
package cn.callerio.news.ui.homearticle

import cn.callerio.news.ui.homearticle.dialog.ConfirmDialog

class ClearHistoryCallback(val function: () -> Unit) : ConfirmDialog.ConfirmListener {
    override fun ok() {
        function.invoke()
    }
}
