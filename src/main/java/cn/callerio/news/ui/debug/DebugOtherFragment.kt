/*
 * Shows one button that deletes the app's cache directory, clears what web views stored through
 * WebViewUtils, then shows a toast. The title comes from the "title" argument.
 */
package cn.callerio.news.ui.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.WebViewUtils

/** Other debug settings: clearing the app's cache and what its web pages stored. */
class DebugOtherFragment : TitleBarFragment() {
    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            text = "清空应用缓存"
            setOnClickListener {
                // deleteRecursively also removes the cache directory itself, and returns false if
                // some file could not be deleted; that result is ignored, so the toast shows
                // either way.
                it.context.cacheDir.deleteRecursively()
                WebViewUtils.destroyWebViewClear(it.context)
                ToastUtils.toast("缓存已清空")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(arguments?.getString("title").orEmpty())
    }
}
