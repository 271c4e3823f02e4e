/*
 * Shows a newcomer reading-guide dialog. The constructor inflates the layout, styles the prompt
 * text and starts loading a reward image; the positive button is revealed only when that image
 * arrives. Tapping the button opens the first article of the supplied NewcomerReader, records a
 * click event and closes the dialog. A popup-shown event is sent each time the dialog attaches to
 * a window.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.databinding.DialogNewcomerGuideReaderBinding
import cn.callerio.news.model.NewcomerReader
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.ui.homearticle.helper.HomeArticleRefresher
import cn.callerio.news.utils.UiUtil
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 新人阅读引导弹窗
 */
class NewcomerGuideDialog(
    context: Context,
    newcomerReader: NewcomerReader
) : BaseDialog(context) {

    /**
     * Inflation waits until binding is first read, which happens at once in init through
     * initDialog.
     */
    private val bindingLazy = lazy {
        DialogNewcomerGuideReaderBinding.inflate(layoutInflater)
    }

    private val binding: DialogNewcomerGuideReaderBinding by bindingLazy

    init {
        initDialog(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.ic_newcomer_home_dialog_bg)
        SpanUtils.with(binding.tvReadArticle)
            .append("阅读文章，可再得")
            .append("现金奖励")
            .setForegroundColor(UiUtil.getColor(R.color.color_FFCD72))
            .create()

        // 加载奖励图片，加载完成后再显示按钮
        ImageLoader.getInstance().load(
            context,
            HomeArticleRefresher.getNewcomerGuide()?.score_img,
            R.drawable.transparent_bg,
            object : DrawableImageViewTarget(binding.imageView) {
                // Runs only after the image has loaded; if loading fails this callback never
                // fires, so this code never makes the button visible.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    binding.imageView.setImageDrawable(resource)
                    binding.btnPositive.visibility = View.VISIBLE
                }
            })

        // The lambda's this is the dialog, because the listener is created inside the dialog's own
        // init.
        binding.btnPositive.setOnClickListener { onGuideClicked(newcomerReader, this, it) }
    }

    private fun onGuideClicked(
        newcomerReader: NewcomerReader,
        dialog: NewcomerGuideDialog,
        view: View
    ) {
        // With an empty article list nothing happens: the dialog stays open and no click is
        // tracked.
        newcomerReader.article.firstOrNull()?.let {
            ContentCommonActivity.start(dialog.activity, it)
            dialog.trackRedPacketClick()
            dialog.dismiss()
        }
    }

    /**
     * Fires on every attach, so showing the same instance again records another popup event.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        trackGuideShow()
    }

    private fun trackGuideShow() {
        SensorsTracker.track(
            SensorPopWindowParam(
                position = null, popup_type = null, popup_test_plan_id = null, popup_status_id = null, state = null,
                id = "new_user_read_guide_pop",
                content = "新人阅读引导弹窗"
            )
        )
    }

    /**
     * current_page reuses the popup id sent by trackGuideShow, which ties this click to that
     * popup.
     */
    private fun trackRedPacketClick() {
        SensorsTracker.track(
            SensorElementClickParam(
                current_page = "new_user_read_guide_pop",
                element_code = "new_earn_read_red_packet",
                element_name = "阅读领红包",
            )
        )
    }
}
