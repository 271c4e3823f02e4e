/*
 * Shows the feedback form in the plain web view page, titled 意见反馈.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.os.Bundle
import cn.callerio.news.config.ConfigKeys
import cn.callerio.news.service.webview.SimpleWebViewFragment

/** The feedback page: the feedback site's form, under the title 意见反馈. */
class FeedbackFragment : SimpleWebViewFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // A url the caller passed is kept, and the built-in one fills in only when none is given;
        // all this is set before super.onCreate runs.
        arguments = (arguments ?: Bundle()).apply {
            if (getString("url").isNullOrEmpty()) putString("url", "https://feedback.example/h5/userFeedback?scene_id=42")
            putString(ConfigKeys.TITLE, "意见反馈")
        }
        super.onCreate(savedInstanceState)
    }
}
