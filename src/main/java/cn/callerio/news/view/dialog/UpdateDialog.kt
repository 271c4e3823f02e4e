package cn.callerio.news.view.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.utils.ActivityTracker
import cn.callerio.news.basic.utils.UrlOpener
import cn.callerio.news.model.Version

/**
 * Offers a newer release: its notes, an update button that opens its download address, and a
 * button to close. One at a time.
 */
class UpdateDialog private constructor(activity: Activity, private val version: Version) : BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(R.layout.dialog_update)
        findViewById<TextView>(R.id.update_content).text = version.content
        findViewById<TextView>(R.id.update_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.update_submit).setOnClickListener {
            UrlOpener.openUrl(activity, version.url)
            dismiss()
        }
        setOnDismissListener { showing = null }
    }

    override fun showInternal() {
        showing = this
        super.showInternal()
    }

    companion object {
        private var showing: UpdateDialog? = null

        /** Whether an update dialog may be offered now: none is up (one over a page that has closed went with it). */
        @JvmStatic
        fun canShow(): Boolean = showing?.ownerActivity?.let { it.isFinishing || it.isDestroyed } ?: true

        /** The dialog for [version] over the current page; null without a download address or a page. */
        @JvmStatic
        fun create(version: Version?): UpdateDialog? {
            if (version == null || version.url.isNullOrEmpty()) return null
            val activity = ActivityTracker.getCurrentActivity() ?: return null
            return UpdateDialog(activity, version)
        }
    }
}
