package cn.callerio.news.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isGone
import cn.callerio.news.basic.utils.ThreadUtils2
import cn.callerio.news.databinding.LoadingProgressViewBinding

/**
 * Not cancelable until durationSeconds after each show; then onTimeout lets back presses and
 * outside taps close it.
 */
class LoadingDialog protected constructor(context: Context) : Dialog(context) {
    private var prompt: String? = null
    private var cancelable: Boolean = false
    private var durationSeconds: Int = 0
    private val binding: LoadingProgressViewBinding by lazy(LoadingBindingFactory(this))
    /**
     * This same instance is both posted and removed, so dismiss can cancel the pending timeout.
     */
    private var onTimeout: () -> Unit = DelayedCancelAction(this)

    // region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            it.setBackgroundDrawableResource(android.R.color.transparent);
            val params = it.attributes.apply {
                dimAmount = 0.8f
                gravity = Gravity.CENTER
                format = PixelFormat.TRANSPARENT
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            };
            it.attributes = params
        };
    }

    override fun onStart() {
        super.onStart()
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        with(binding) {
            prompt.text = this@LoadingDialog.prompt
            // The prompt is hidden when null or empty.
            prompt.isGone = prompt.text.isNullOrEmpty()
        }
        // Seconds become milliseconds; e.g. 3 gives 3000. With the default 0 the timeout runs
        // without delay.
        ThreadUtils2.postDelayed(durationSeconds * 1000L, onTimeout)
    }

    override fun dismiss() {
        super.dismiss()
        // Drops the pending timeout so it never runs after dismissal.
        ThreadUtils2.removeCallbacks(onTimeout)
    }

    // endregion

    /** Shows [prompt]; the dialog turns cancelable [durationSeconds] after it appears. */
    @JvmOverloads
    fun showLoading(prompt: String?, durationSeconds: Int = CANCEL_DELAY_SECONDS) {
        this.prompt = prompt
        this.durationSeconds = durationSeconds
        show()
    }

    companion object {
        /** The usual wait before a loading dialog can be cancelled. */
        const val CANCEL_DELAY_SECONDS = 10
        /** A wait that outlasts any loading: the dialog is not made cancelable. */
        const val NEVER = Int.MAX_VALUE / 1000

        @JvmStatic
        fun create(context: Context) = LoadingDialog(context)
    }
}
