package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.nav.NavHelper

/**
 * A dialog that a nav opens: a message and a button that runs [onConfirm] after closing. A
 * dialog given as a [NavDialogInfo] shows its title and goes where its own nav points.
 */
open class NavDefaultDialog(activity: Activity, message: String?, confirmText: String, onConfirm: () -> Unit) : BaseDialog(activity) {

    constructor(activity: Activity, info: NavDialogInfo) :
        this(activity, info.title, info.title_num ?: "去看看", { NavHelper.navigate(activity, info) })

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_nav, null)
        view.findViewById<TextView>(R.id.navDialogMessage).text = message
        view.findViewById<TextView>(R.id.navDialogCancel).apply { text = "取消"; setOnClickListener { dismiss() } }
        view.findViewById<TextView>(R.id.navDialogConfirm).apply {
            text = confirmText
            setOnClickListener { dismiss(); onConfirm() }
        }
        initDialog(view)
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, info: NavDialogInfo) = NavDefaultDialog(activity, info).show()
    }
}
