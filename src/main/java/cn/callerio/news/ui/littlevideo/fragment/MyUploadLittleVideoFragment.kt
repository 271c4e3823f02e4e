/*
 * Shows a title bar page whose content is one centred text saying there are no uploaded little
 * videos; nothing is loaded or requested.
 */
package cn.callerio.news.ui.littlevideo.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.base.TitleBarFragment

/** The little videos the user uploaded; the backend keeps none, so the list is empty. */
class MyUploadLittleVideoFragment : TitleBarFragment() {
    /**
     * The content is a bare TextView built in code, so no layout resource is inflated.
     */
    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { gravity = Gravity.CENTER; text = "暂无上传的小视频" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText("我的小视频")
    }
}
