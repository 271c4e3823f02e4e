/*
 * A base dialog that sets up its window in one of three layouts (full-screen centred, top or
 * bottom), sends show requests through DialogManager, and tears down its own resources when it
 * closes. Callers pick a layout with one of the initDialog, initTopDialog or initBottomDialog
 * overloads, then call show. The dismiss flag, set by showInternal and dismiss, is what isValid
 * reads, and DialogQueue uses isValid to drop entries. A single platform dismiss listener cancels
 * the animators, runs the queued listeners and disposes the Rx subscriptions.
 */
package cn.callerio.news.basic.base

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.OnDismissListener
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import cn.callerio.news.basic.R
import cn.callerio.news.basic.ext.findActivity
import cn.callerio.news.basic.ext.isActivityDestroyed
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.dp2px
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 弹窗基类
 */
open class BaseDialog : Dialog, DialogEvent {

    var isShow: Boolean = false
    /**
     * Three states: null means showInternal has not run yet, false means it has, and true means
     * dismiss() was called.
     */
    private var dismiss: Boolean? = null
    /**
     * One extra subscription kept apart from compositeDisposable; the dismiss hook disposes it if
     * it is still live.
     */
    private var disposable: Disposable? = null
    private var onActivityResumeFun: (() -> Unit)? = null


    constructor(context: Context, themeResId: Int = R.style.AppDialogTheme) : super(context, themeResId) {
        // This calls super because the override below only appends to mDismissListeners; this one
        // platform listener is the dialog's sole dismiss hook and hands the event on to that list.
        super.setOnDismissListener { dialog ->
            for (animator in animators) {
                animator.cancel()
            }
            animators.clear()
            // Listeners run in the order they were added, and the list is then emptied, so each
            // one fires for a single dismissal only. That includes the isShow reset added by
            // initWindow.
            for (mDismissListener in mDismissListeners) {
                mDismissListener?.onDismiss(dialog)
            }
            mDismissListeners.clear()
            // clear disposes the current subscriptions but keeps the CompositeDisposable usable
            // across shows.
            compositeDisposable.clear()
            if (disposable?.isDisposed == false) {
                disposable?.dispose()
            }
        }

    }



    /**
     * The !! throws when the context does not lead to an Activity; show catches that exception and
     * logs it.
     */
    open val activity: Activity get() = context.findActivity()!!


    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    fun getDisposable(): Disposable? {
        return disposable
    }

    val animators: MutableList<Animator> = mutableListOf()
    val compositeDisposable by lazy { CompositeDisposable() }

    fun setOnActivityResumeListener(listener: () -> Unit) {
        onActivityResumeFun = listener
        // Each call replaces the callback, but it always adds the same observer instance. If the
        // owner is already resumed, the lifecycle registry delivers ON_RESUME at once when the
        // observer is added.
        getLifecycleOwner(context.findActivity() ?: context)?.lifecycle?.addObserver(lifecycleObserver)
    }

    private fun getLifecycleOwner(context: Context): LifecycleOwner? {
        // This returns null when the context is not a LifecycleOwner and there is no window; in
        // that case no observer is added.
        return if (context is LifecycleOwner) context
        else ViewTreeLifecycleOwner.get(window?.decorView ?: return null)
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> onActivityResumeFun?.invoke()
            else -> {}
        }
    }

    fun initDialog(layoutId: Int) {
        setContentView(layoutId)
        initWindow()
    }

    fun initDialog(view: View) {
        setContentView(view)
        initWindow()
    }

    fun initTopDialog(layoutId: Int) {
        setContentView(layoutId)
        initTopWindow()
    }

    fun initTopDialog(view: View) {
        setContentView(view)
        initTopWindow()
    }

    fun initBottomDialog(layoutId: Int) {
        setContentView(layoutId)
        initBottomWindow()
    }

    fun initBottomDialog(view: View) {
        setContentView(view)
        initBottomWindow()
    }

    private fun initWindow() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
            addFlags(LayoutParams.FLAG_DIM_BEHIND)
            // The attributes are assigned back so that the changed copy actually reaches the
            // window.
            attributes = attributes.apply {
                dimAmount = 0.8f
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
                format = PixelFormat.TRANSPARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode = LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            setWindowAnimations(R.style.DialogAnim_Alpha300)
            addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        // In the centred layout, a touch outside the dialog does not close it, but Back still
        // cancels it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // This goes through the overridden setter, so it joins the dismiss-listener list.
        setOnDismissListener {
            isShow = false
        }
        isShow =true
    }


    /**
     * Reports the isShow flag, set only by initWindow and its dismiss listener, or the platform
     * window state.
     */
    override fun isShowing(): Boolean {
        return isShow || super.isShowing()
    }

    private fun initBottomWindow() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            addFlags(LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                dimAmount = 0.8f
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                format = PixelFormat.TRANSPARENT
            }
            setWindowAnimations(R.style.DialogAnim_Bottom)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun initTopWindow() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.TOP)
            addFlags(LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                dimAmount = 0.8f
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                format = PixelFormat.TRANSPARENT
            }
            setWindowAnimations(R.style.DialogAnim_Top)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }


    /**
     * dismiss is set to false before super.show, so isValid reports false even if showing throws.
     */
    override fun showInternal() {
        try {
            dismiss = false
            super.show()
        } catch (e: Exception) {
            LogUtils.logError("HomeBaseDialog", e)
        }
    }


    /**
     * The content is laid out behind the status bar, and the given view is pushed down by the
     * status-bar height plus 4 dp so it stays clear of the bar.
     */
    protected fun initNotificationBar(notification: View) {
        val decorView = window?.decorView
        decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView?.systemUiVisibility =
                decorView?.systemUiVisibility!! or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window?.navigationBarColor = Color.TRANSPARENT
        window?.statusBarColor = Color.TRANSPARENT
        (notification.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = ScreenUtils.statusBarHeight + dp2px(4)
        }.also {
            notification.layoutParams = it
        }
    }

    /**
     * 关闭时依次回调的监听
     */
    private val mDismissListeners by lazy {
        mutableListOf<OnDismissListener?>()
    }


    override fun setOnDetachListener(listener: DetachListener) {
        // The wrapper hands the listener this dialog instead of the DialogInterface that the
        // platform passes.
        mDismissListeners.add(OnDismissListener { listener.onDismiss(this@BaseDialog) })
    }

    override fun setOnDismissListener(listener: OnDismissListener?) {
        mDismissListeners.add(listener)
    }

    override val owner: Activity
        get() = activity

    override fun show() {
       show(null)
    }

    fun show(follow: DialogEvent?) {
        try {
            // Only an explicit false from the check lets the request through; a null result skips
            // it as well.
            if (activity.isActivityDestroyed() == false) {
                DialogManager.show(this, follow)
            }
        } catch (e: Exception) {
            LogUtils.logError("HomeBaseDialog", e)
        }
    }

    override fun isValid(): Boolean {
        // This is true only when the inherited check passes and showInternal has not been the last
        // of the two state-changing calls. Example: null → true, after showInternal → false, after
        // dismiss → true.
        return super.isValid() && dismiss != false
    }


    override fun onStart() {
        super.onStart()
        // Subclasses switch this on by overriding isBackGroundBlur.
        if (isBackGroundBlur()) {
            adjustFullScreen(window)
            hideNavigationBar()
        }
    }

    fun hideNavigationBar() {
        // The flags are replaced rather than combined, so earlier layout or light-bar flags on the
        // decor view are dropped.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun adjustFullScreen(window: Window?) {
        window ?: return
        // Below API 28 the method does nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }


    override fun dismiss() {
        try {
            // The flag is set first, so isValid can turn true again even if super.dismiss throws.
            dismiss = true
            super.dismiss()
        } catch (e: Exception) {
            LogUtils.logError("BaseDialog", e)
        }
    }

    open fun isBackGroundBlur(): Boolean = false

}
