/*
 * Subclasses share the cancel flag and one loading dialog. Showing a new dialog first dismisses
 * any earlier one, so at most one is kept.
 */
package cn.callerio.news.mob.loader.base

import android.app.Activity
import cn.callerio.news.view.dialog.LoadingDialog

/** 点推广告加载器基类：请求的取消标记与加载中视图 */
abstract class ModuleMediaLoaderBase {

    /** 请求已被取消：之后到达的广告直接回收 */
    @Volatile
    var mediaRequestCanceled = false

    private var loadingDialog: LoadingDialog? = null

    /**
     * Runs on the UI thread because it creates a dialog; hideMediaLoadingView does not switch
     * threads itself.
     */
    fun showMediaLoadingView(activity: Activity) = activity.runOnUiThread {
        hideMediaLoadingView()
        loadingDialog = LoadingDialog.create(activity).apply { showLoading("广告加载中") }
    }

    fun hideMediaLoadingView() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
