/*
 * Shows a dialog built from a ShareConfig that presents a reward amount and a randomly picked
 * article, and shares that article to WeChat when view a is clicked. bindContent fills the texts
 * once in onCreate, then showRandomArticle runs on each click of f, and once at startup, rebinding
 * a to the newly picked article each time. A successful share dismisses the dialog, reports a
 * share event and runs the onSuccess callback given by the caller. Clicks on a and e and the
 * dialog's attachment to a window are each reported to SensorsTracker under the same popup id.
 */
package cn.callerio.news.ui.taskcenter.dialog

import cn.callerio.news.basic.utils.ColorResProvider
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.SpanAppender
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.basic.utils.dpf
import cn.callerio.news.databinding.DialogTaskCenterSignNeedShareBinding
import cn.callerio.news.model.Article
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.model.share.IShareCallBack
import cn.callerio.news.model.taskcenter.ShareConfig
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.service.point.sensors.bean.content.SensorShareParam
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.ui.homearticle.dialog.BaseDialog
import cn.callerio.news.ui.homearticle.search.ShareTaskHelper
import cn.callerio.news.utils.ShareManager

class SignShareDialog(context: Context, val shareConfig: ShareConfig, val onSuccess:Runnable) :
    BaseDialog(context) {


    /**
     * Holds red_packet as text so the open-click event can report it; it stays null until
     * bindContent runs.
     */
    private var redPacketText: String? = null


    /**
     * Inflated on first access in onCreate; later accesses return the same binding.
     */
    private val binding by lazy {
        DialogTaskCenterSignNeedShareBinding.inflate(layoutInflater)
    }

    /**
     * Throws a NullPointerException if findActivity returns null, so sharing needs a dialog
     * created on an Activity context.
     */
    override val activity: Activity
        get() = findActivity()!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mContentView = binding.root
        initDialog(mContentView)
        bindContent(binding)
    }

    private fun bindContent(binding: DialogTaskCenterSignNeedShareBinding) {
        // title and desc are parsed as HTML in legacy mode, so markup in the config is rendered
        // rather than shown literally.
        binding.k.text = HtmlCompat.fromHtml(shareConfig.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.j.text = HtmlCompat.fromHtml(shareConfig.desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        redPacketText = shareConfig.red_packet.toString()
        // The amount is the middle span, sized to 22dp and coloured apart from the spans around
        // it.
        binding.a.text = SpannableBuilder().apply {
            addSpan(
                SpanAppender.of("")
                    .color(ColorResProvider.getColor(R.color.color_fef7db))
            )
            addSpan(
                SpanAppender.of(shareConfig.red_packet.toString())
                    .style(1)
                    .size(22f.dpf)
                    .color(ColorResProvider.getColor(R.color.color_ffec93))
            )
            addSpan(
                SpanAppender.of("")
                    .color(ColorResProvider.getColor(R.color.color_fef7db))
            )
        }

        // The callOnClick that follows runs this listener at once, so an article is shown and view
        // a gets its click listener before the user touches anything.
        binding.f.setOnClickListener { showRandomArticle(binding, it) }
        // 设置默认展示的文章
        binding.f.callOnClick()


        //点击关闭按钮
        binding.e.setOnClickListener { view -> onCloseClick(view) }
    }

    private fun showRandomArticle(binding: DialogTaskCenterSignNeedShareBinding, it: View) {
        // random() throws NoSuchElementException when shareConfig.list is empty, so the config
        // must carry at least one article.
        val article = shareConfig.list.random()
        ImageLoader.getInstance().load(binding.b, article.thumbUrl)
        binding.i.text = article.title

        // Builds share_num as plain text followed by money in red.
        binding.c.text = SpannableBuilder().apply {
            addText("${article.share_num}")
            addSpan(
                SpanAppender.of(article.money.toString())
                    .color(ColorResProvider.getColor(R.color.color_fc4245))
            )
            addText("")
        }
        // Replaces a's listener on every pick so a share always targets the article now shown;
        // here `it` is the clicked view a.
        binding.a.setOnClickListener{ onOpenRedPacketClick(article,it) }

    }

    private fun onOpenRedPacketClick(
        article: Article,
        view: View
    ) {
        shareArticle(article)
        // Falls back to an empty reward string if bindContent has not yet set redPacketText.
        trackEvent("new_user_red_open_button", redPacketText ?: "")
    }

    private fun onCloseClick(view: View) {
        trackEvent("new_user_red_close_button", "")
        dismiss()
    }

    /**
     * 神策曝光统计
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reports an exposure each time the dialog's window attaches, with only id, content and
        // state filled in.
        SensorsTracker.track(
            SensorPopWindowParam(
                position = null, popup_type = null, popup_test_plan_id = null, popup_status_id = null,
                id = "new_user_sign_share_pop",
                content = "签到分享弹窗",
                state = "",
            )
        )
    }

    private fun shareArticle(article: Article) {

        // This changes the Article object held in shareConfig.list, so the scene id stays set on
        // that entry for later picks too.
        article.scene_id = "task_feed"
        val info = ShareInfo(article, "sign_share_pop", 0, 4, "", null)
        val shareHelper = ShareTaskHelper.getInstance()
            .createShareTask(info)

        // Of the three callbacks, only onShareOk acts: it dismisses the dialog, reports the share
        // channel and ids, then runs the caller's onSuccess.
        info.callBack = object : IShareCallBack {
            override fun onSharePreOk() {
            }

            override fun onShareOk(
                shareInfo: ShareInfo,
                it: BaseResponseModel<NavDialogInfo>
            ) {
                dismiss()
                SensorsTracker.track(
                    SensorShareParam(
                        article,
                        shareInfo.shareWayName,
                        shareInfo.source_code,
                        shareInfo.shareId
                    )
                )
                this@SignShareDialog.onSuccess.run()
            }

            override fun onShareErr() {}

        }

        // The trailing lambda calls shareOneKeyToWeChat with the same info; when it is invoked is
        // up to ShareManager.
        ShareManager.getWeChat().share(
            activity, 1, info, shareHelper
        ) { this.shareOneKeyToWeChat(info) }
    }

    private fun shareOneKeyToWeChat(shareInfo: ShareInfo) {
        ShareManager.getWeChat().shareOneKey(
            activity,
            1,
            shareInfo,
            null
        )
    }
    /**
     * Every click event uses the same popup id, and the event name tells open from close.
     */
    private fun trackEvent(event:String,rewardNum:String,) {
        SensorsTracker.trackClick(
            "new_user_sign_share_pop",
            event,
            rewardNum
        )
    }

    override fun isSingleIns(): Boolean = true
}
