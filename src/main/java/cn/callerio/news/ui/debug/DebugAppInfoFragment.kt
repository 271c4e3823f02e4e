/*
 * Shows a padded text view with the channel from MyApp and the version name and code from
 * AppUtils. The title comes from the "title" argument.
 */
package cn.callerio.news.ui.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.base.TitleBarFragment
import com.blankj.utilcode.util.AppUtils

/** The app's channel, version and version code. */
class DebugAppInfoFragment : TitleBarFragment() {
    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setPadding(48, 48, 48, 48)
            // The values are read once, when the view is made, one per line.
            text = "渠道：${MyApp.getChannel()}\n版本：${AppUtils.getAppVersionName()}\n版本号：${AppUtils.getAppVersionCode()}"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "title" argument gives an empty title.
        setTitleText(arguments?.getString("title").orEmpty())
    }
}
