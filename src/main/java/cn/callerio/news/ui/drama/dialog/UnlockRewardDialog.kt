package cn.callerio.news.ui.drama.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.ui.drama.helper.DramaItemIdProvider
import com.bytedance.sdk.djx.model.DJXDrama

/** Told whether the user unlocks the episode with an ad or closes the dialog. */
interface UnlockRewardListener {
    fun onUnlock()

    fun onClose()
}

/** Asks to unlock the locked episode being played of [drama] by watching an ad, for [score] coins. */
class UnlockRewardDialog(activity: Activity, drama: DJXDrama, score: String) : BaseDialog(activity) {
    private var listener: UnlockRewardListener? = null

    fun setListener(listener: UnlockRewardListener) {
        this.listener = listener
    }

    init {
        initDialog(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(activity).apply { text = "《${drama.title}》第${DramaItemIdProvider.current().substringAfterLast('_')}集 +$score" })
            addView(TextView(activity).apply {
                id = R.id.tv_unlock
                setText(R.string.video_unlock)
                setOnClickListener { listener?.onUnlock() }
            })
            addView(TextView(activity).apply {
                id = R.id.tv_close
                setText(R.string.video_close)
                setOnClickListener { dismiss(); listener?.onClose() }
            })
        })
        // Back (a cancel) closes it as "取消" does; a dismiss, as the unlock's, doesn't answer.
        setOnCancelListener { listener?.onClose() }
    }
}
