package cn.callerio.news.basic.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.basic.base.immersive.ImmersiveBarInfo
import cn.callerio.news.view.dialog.LoadingDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the app's activities: a CompositeDisposable cleared with the activity, the system bar
 * look from [getImmersiveBarInfo], [onRegisterEvent] after creation, and a loading dialog.
 */
open class BaseActivity : AppCompatActivity() {
    val activity: Activity get() = this
    val context: Context get() = this
    val mAct: Activity get() = this
    val compositeDisposable = CompositeDisposable()
    val mCompositeDisposable get() = compositeDisposable
    val isActFinish: Boolean get() = isFinishing || isDestroyed
    private var loadingDialog: LoadingDialog? = null

    /** The system bar look of this page; null leaves the theme's. */
    open fun getImmersiveBarInfo(): ImmersiveBarInfo? = null

    /** Subscribes to the events the page listens to, bound to its lifecycle. */
    open fun onRegisterEvent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersiveBarInfo()?.let { info ->
            window.statusBarColor = info.statusBarColor
            window.navigationBarColor = info.navigationBarColor
            var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (info.fullScreen) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (info.darkFont) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.decorView.systemUiVisibility = flags
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onRegisterEvent()
    }

    /**
     * Shows the loading dialog with [prompt]. It can be cancelled at once when [cancelable], after
     * a few seconds when [cancelLater], else not at all.
     */
    @JvmOverloads
    fun showLoading(prompt: String? = null, cancelable: Boolean = false, cancelLater: Boolean = true) {
        if (isActFinish) return
        hideLoading()
        val seconds = when {
            cancelable -> 0
            cancelLater -> LoadingDialog.CANCEL_DELAY_SECONDS
            else -> LoadingDialog.NEVER
        }
        loadingDialog = LoadingDialog.create(this).also { it.showLoading(prompt, seconds) }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroy() {
        hideLoading()
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
