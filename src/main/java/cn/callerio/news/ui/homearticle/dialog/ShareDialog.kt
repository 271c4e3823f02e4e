/*
 * Shows a bottom share panel for an article and routes the chosen share way to WeChat, moments,
 * the system chooser, the clipboard, feedback, dislike or collect handling. Callers chain the
 * setters, then call checkLoginAndShow, which may log in first and then runs setupViews,
 * setupAdapter and setupItemClick in that order before show. setupAdapter picks the item list from
 * layoutMode, and the item click listener reads it back through the adapter position. The article
 * and shareInfo fields are shared by every step, and shareInfo is also mutated on click: its
 * shareWayName and url are set before any share path runs. The WeChat and moments paths show a
 * loading dialog, which is closed when a share finishes, falls back, fails, the dialog is
 * dismissed or the window regains focus.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.DelayUtils
import cn.callerio.news.basic.utils.EditTextUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.databinding.ActivityShareBinding
import cn.callerio.news.model.Article
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.ShareRecord
import cn.callerio.news.model.ShareViewItem
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.ArticleDetailCollectEvent
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.db.ShareRecordHelper
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerWindowParam
import cn.callerio.news.service.point.sensors.bean.content.SensorNotInterestedParam
import cn.callerio.news.service.share.ShareEnum
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.service.share.impl.WeixinImpl
import cn.callerio.news.ui.homearticle.search.ShareTaskHelper
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.ServerUtils
import cn.callerio.news.utils.ShareManager
import cn.callerio.news.utils.ShareUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.adapter.ShareAdapter
import cn.callerio.news.view.dialog.BaseCenterDialog
import cn.callerio.news.view.menu.DislikePopupMenu
import com.blankj.utilcode.util.SpanUtils
import com.component.common.core.control.preference.preference.PrefernceUtils

class ShareDialog(context: Context) : BaseDialog(context) {
    /**
     * Inflated on first access; the init block reads it, so the layout exists before any setter
     * runs.
     */
    private val binding: ActivityShareBinding by lazy { ActivityShareBinding.inflate(layoutInflater) }
    /**
     * Receives the sensor name when the FONT item is picked; the dialog does nothing else for that
     * item.
     */
    private var callback: ShareWayCallback? = null
    /**
     * Created fresh by each WeChat or moments share; only the latest one is kept, and
     * dismissLoading closes it.
     */
    private var loadingDialog: BaseCenterDialog? = null
    private var shareAdapter: ShareAdapter? = null
    private var weixin: WeixinImpl? = null
    private var article: Article? = null
    private var shareInfo: ShareInfo? = null

    /**
     * Passed as the page type when reporting a dislike.
     */
    private var pageType: Int = 0

    /**
     * 来源
     */
    private var shareSource = 0
    /**
     * 模式：0 九宫格  1 热文信息  2 描述
     */
    private var layoutMode = MODE_DESC

    /**
     * When focus returns, for example after switching back from WeChat, any loading dialog still
     * open is closed.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            dismissLoading()
        }
    }

    /**
     * Setters return the dialog so they can be chained before checkLoginAndShow.
     */
    fun setShareInfo(shareInfo: ShareInfo?): ShareDialog {
        this.shareInfo = shareInfo
        return this
    }

    fun setCallback(callback: ShareWayCallback?): ShareDialog {
        this.callback = callback
        return this
    }

    fun setArticle(article: Article?): ShareDialog {
        this.article = article
        return this
    }

    /**
     * The same value also becomes the tracking source sent with every sensor event of this panel.
     */
    fun setLayoutMode(layoutMode: Int): ShareDialog {
        this.layoutMode = layoutMode
        this.shareSource = layoutMode
        return this
    }

    /**
     * While the first-time guide hand is visible the background is always blurred; otherwise the
     * base rule applies.
     */
    override fun isBackGroundBlur(): Boolean {
        if (binding.guideHand.isVisible) {
            return true
        }
        return super.isBackGroundBlur()
    }

    /**
     * 初始化布局
     */
    init {
        // The window is stretched to fill the screen; the panel's own layout decides where the
        // visible part sits.
        initBottomDialog(binding.root)
        getWindow()?.run {
            attributes?.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

        }
    }

    /**
     * 入口
     */
    fun checkLoginAndShow() {
        // A logged-out user goes through WeChat login first; the panel is built only in onSuccess,
        // so a failed login never shows it.
        if (MyApp.isLogin()) {
            setupAndShow()
        } else {
            ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                override fun onSuccess() {
                    setupAndShow()
                }
            })
        }
    }

    /**
     * setupAdapter must run after setupViews and before setupItemClick, because the click listener
     * reads items from shareAdapter. With no shareInfo, setupAdapter has already dismissed the
     * dialog and show is skipped.
     */
    fun setupAndShow() {
        setupViews()

        setupAdapter()

        setupItemClick()

        if (shareInfo == null) {
            return
        }
        show()
    }

    /**
     * 初始化数据
     */
    private fun setupViews() {
        // The close button, cancel button and background all dismiss, but only cancel is tracked.
        binding.shareCancel.setOnClickListener { onShareCancelClick(it) }

        binding.shareClose.setOnClickListener { onCloseClick(it) }

        shareInfo?.shareConfig?.run {
            // When shareNum is 0, the shown reward is replaced by the article's money.
            if (shareNum == 0) {
                shareMoney = article?.money
            }
        }

        // The guide overlay is shown once to promote users; the flag is stored as soon as it is
        // shown, so later panels skip it even if this one is closed at once.
        if (SplashHelper.getUserInfo().isPromoteUser() && !YouthSpUtils.articleShareGuide.get()) {
            // 需要显示蒙层
            binding.guideGroup.isVisible = true
            binding.guideText.text = SpannableBuilder.build {
                append("好内容分享给好友\n")
                append("被打开阅读") { color(0xFFFECE7B.toInt()) }
                append("再得现金, 多分多赚！")
            }
            // The hand moves 15 dp along the y axis over 450 time units to draw attention.
            EditTextUtils.startTranslateAnimation(binding.guideHand, 0f, 0f, 0f, 15.dp2px, 450L)
            YouthSpUtils.articleShareGuide.set(true)
            SensorsTracker.track(SensorLayerWindowParam("share_guide_mon_layer", "分享引导蒙层", ""))

            // During the guide, a background tap dismisses the panel and is tracked as a click on
            // the overlay.
            binding.shareBackground.setOnClickListener {
                dismiss()
                SensorsTracker.track(SensorLayerElementClickParam("share_guide_mon_layer", "share_guide_mon_layer", "分享引导蒙层"))
            }
            // The empty listener consumes taps on the panel, so they do not reach the background
            // listener and close the dialog.
            binding.sharePanel.setOnClickListener {}
        } else {
            binding.shareBackground.setOnClickListener { onDismissClick(it) }
            binding.sharePanel.setOnClickListener {}
        }

        // ctype 8 switches the title text to the video wording.
        binding.shareTitle.text = if (article?.ctype == 8) "精彩视频 值得分享给更多人" else "好文章 值得分享给更多人"

        // A layoutMode outside the three constants matches no branch and leaves the layout as
        // inflated.
        when (layoutMode) {
            MODE_GRID -> {
                binding.hotShareArticleInfoLayout.isVisible = false
                binding.cstShareDescContainer.isVisible = false
                binding.shareGrid.setPadding(15f.dp2px, 15.dp2px, 15f.dp2px, 15.dp2px)
                binding.sharePanel.delegate.setBackgroundColor(Color.parseColor("#F7F7F8"))
            }
            MODE_DESC -> {
                binding.hotShareArticleInfoLayout.isVisible = false
                binding.cstShareDescContainer.isVisible = true
                binding.shareGrid.setPadding(20f.dp2px, 0, 20f.dp2px, 0)
                binding.sharePanel.delegate.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            MODE_HOT_ARTICLE -> {
                binding.cstShareDescContainer.isVisible = false
                binding.hotShareArticleInfoLayout.isVisible = true
                binding.articleTitle.text = article?.title
                ImageLoader.getInstance().load(binding.articlePicture, article?.thumb)
                val spanUtils = SpanUtils.with(binding.articleShareStats)
                // The shown share count adds 328 to the article's count, with 0 when the article
                // or count is null; money shows 1000 when missing.
                val shareNum = (article?.shareNum ?: 0) + 328
                spanUtils.append("总分享: $shareNum   总收益: ")
                val money = article?.money ?: 1000
                spanUtils.append("${money}元").setForegroundColor(Color.parseColor("#FD4232"))
                spanUtils.create()
                // The reward line is HTML from the share config and is rendered through
                // fromHtmlSafe.
                binding.shareRewardInfo.text = StringUtils.fromHtmlSafe(shareInfo?.shareConfig?.randomRewardInfo())
            }
        }
    }

    /**
     * 取消点击
     * @param v
     */
    private fun onShareCancelClick(v: View) {
        trackCancel()
        dismiss()
    }

    /**
     * 关闭点击
     * @param v
     */
    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * 点击后关闭弹窗
     * @param v
     */
    private fun onDismissClick(v: View) {
        dismiss()
    }

    /**
     * 初始化适配器
     */
    private fun setupAdapter() {
        // Without share data there is nothing to share, so the dialog is closed before any adapter
        // exists.
        if (shareInfo == null) {
            dismiss()
            return
        }
        // One WeChat helper is reused by both the friend and moments paths.
        weixin = ShareManager.getWeChat()
        //如果根据模式不同,显示不同的铺平样式
        when (layoutMode) {
            MODE_GRID -> {
                // Grid mode lists all eligible share ways in four columns; the other modes list
                // only WeChat targets, and buildDescItems sets the column count.
                shareAdapter = ShareAdapter(mActivity, buildShareItems(), true)
                binding.shareGrid.numColumns = 4
            }
            MODE_DESC -> {
                shareAdapter = ShareAdapter(mActivity, buildDescItems(), false)
            }
            MODE_HOT_ARTICLE -> {
                shareAdapter = ShareAdapter(mActivity, buildDescItems(), false);
            }
        }
        // An unknown layoutMode leaves shareAdapter null, so the grid gets no adapter and clicks
        // are ignored.
        binding.shareGrid.adapter = shareAdapter
    }

    /**
     * 构建item列表
     * @return
     */
    private fun buildShareItems(): ArrayList<ShareViewItem> {
        // Walks every ShareEnum in declaration order and builds one item per way, leaving out some
        // by index.
        val shareViewItems = arrayListOf<ShareViewItem>()

        //遍历所有分享方式
        loop@ for (shareEnum in ShareEnum.values()) {
            //跳过 index 为 3 和 4 的分享方式
            if (shareEnum.index == 3 || shareEnum.index == 4) {
                continue@loop
            }
            // 信息反馈
            val feedbackUrl = SplashHelper.getAppConfig().getFeedback_url()
            // Feedback (index 12) appears only when the app config supplies a feedback URL.
            if (shareEnum.index == 12 && feedbackUrl == null) {
                continue@loop
            }
            // Index 13 needs both an article and share info; its icon follows is_collect, and type
            // 6 renames it to subscribe. These writes go to the enum constant itself, so they stay
            // in effect for every later reader of that constant.
            if (shareEnum.index == 13) {
                if(article == null || shareInfo == null){
                    continue@loop
                }
                if(article?.is_collect == 1){
                    shareEnum.iconRes = R.drawable.share_collect_select
                }else{
                    shareEnum.iconRes = R.drawable.share_collect
                }
                shareEnum.setName("收藏")
                //type 为 6 时显示订阅
                if(shareInfo?.type == 6){

                    shareEnum.setName("订阅")
                }
            }
            val shareViewItem = ShareViewItem()
            shareViewItem.enumName = shareEnum.name
            shareViewItem.iconRes = shareEnum.iconRes
            shareViewItem.shareItem = shareEnum.getName()

            // Index 1 and index 2 get a prompt label from the share UI config, with 0 when no
            // label is configured; other items keep the default prompt.
            if (shareEnum.index == 1) {
                val shareUiConfig = SplashHelper.getAppConfig().share_ui_config
                shareViewItem.prompt = if (shareUiConfig?.share_moment_label != null) shareUiConfig.share_moment_label else 0
            } else if (shareEnum.index == 2) {
                val shareUiConfig = SplashHelper.getAppConfig().share_ui_config
                shareViewItem.prompt = if (shareUiConfig?.share_friend_label != null) shareUiConfig.share_friend_label else 0
            }
            shareViewItems.add(shareViewItem)
        }
        return shareViewItems
    }

    /**
     * 为单列/双列模式构建item
     * @return
     */
    private fun buildDescItems(): ArrayList<ShareViewItem> {
        // Builds the WeChat-only list. Every call advances a stored counter, so building the list
        // has side effects.
        val result: MutableList<ShareViewItem> = ArrayList()
        val shareList: MutableList<ShareEnum> = ArrayList()

        //朋友圈分享
        shareList.add(ShareEnum.WEIXIN_CIRCLE)
        // Moments is always present in one column; WeChat friend is added and a second column
        // opened only once the counter has reached 3 in the current period.
        binding.shareGrid.numColumns = 1
        // Trace: the first call in a new period resets the counter to 1; the next two raise it to
        // 2 and 3; the fourth and later calls in that period see 3 and show both items, and the
        // counter stays at 3.
        if (YouthSpUtils.shareToWxSnsCountTime.isCurrent(false)) {
            if (YouthSpUtils.shareToWxSnsCount.get() >= 3) {
                shareList.add(ShareEnum.WEIXIN)
                binding.shareGrid.numColumns = 2
            } else {
                val shareToWxSnsCount = YouthSpUtils.shareToWxSnsCount
                shareToWxSnsCount.set(shareToWxSnsCount.get() + 1)
            }
        } else {
            YouthSpUtils.shareToWxSnsCountTime.refresh()
            YouthSpUtils.shareToWxSnsCount.set(1)
        }
        for (shareEnum in shareList) {
            val shareViewItem = ShareViewItem()
            shareViewItem.enumName = shareEnum.name
            shareViewItem.iconRes = shareEnum.iconRes
            shareViewItem.shareItem = shareEnum.getName()
            // Items here use dedicated icons instead of the enum icons; prompt labels follow the
            // same config rule as the grid list.
            if (shareEnum.index == 1) {
                shareViewItem.iconRes = R.drawable.share_weixin_circle_icon
                val shareUiConfig = SplashHelper.getAppConfig().share_ui_config
                shareViewItem.prompt = if (shareUiConfig?.share_moment_label != null) shareUiConfig.share_moment_label else 0
            } else if (shareEnum.index == 2) {
                shareViewItem.iconRes = R.drawable.share_weixin_icon
                val shareUiConfig = SplashHelper.getAppConfig().share_ui_config
                shareViewItem.prompt = if (shareUiConfig?.share_friend_label != null) shareUiConfig.share_friend_label else 0
            }
            result.add(shareViewItem)
        }
        // result is created as an ArrayList, so the cast matches its runtime type.
        return result as ArrayList<ShareViewItem>
    }

    /**
     * 设置条目点击事件
     */
    private fun setupItemClick() {
        // Clicks are ignored without share info or when the position has no adapter item.
        binding.shareGrid.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (shareInfo == null) {
                return@OnItemClickListener
            }
            val item = shareAdapter?.getItem(position)?:return@OnItemClickListener
            val shareEnum = ShareEnum.valueOf(item.enumName)
            // The way name is set first because buildShareUrl reads info.shareWayName to build the
            // per-way link.
            shareInfo?.shareWayName = shareEnum.sensorName
            LogUtils.debug("ShareDialog", "shareUrl shareWayName-->" + shareInfo?.shareWayName)
            // The URL is rebuilt only when an article is present; otherwise the url already in
            // shareInfo is kept.
            article?.let { currentArticle ->
                shareInfo?.let { info ->
                    info.url = ApiConfig.buildShareUrl(currentArticle, info.shareWayName, shareInfo?.shareId)
                }
            }
            // A share task is created on every click, before the chosen path runs. Only share type
            // 0 later calls run on a created task.
            ShareTaskHelper.getInstance().createShareTask(shareInfo)
            LogUtils.debug("ShareDialog", "shareUrl url-->" + shareInfo?.url)
            when (shareEnum) {
                ShareEnum.WEIXIN -> {
                    shareWeixin(shareEnum)
                    trackClick("article_detail_share_pannel_wx", "分享到微信")
                }
                ShareEnum.WEIXIN_CIRCLE -> {
                    shareToMoments(shareEnum)
                    trackClick("article_detail_share_pannel_pyq", "分享到朋友圈")
                }
                // FONT hands control to the callback; with a null sensorName an empty string is
                // passed.
                ShareEnum.FONT -> {
                    callback?.onShareWaySelected(shareEnum.sensorName?:"")
                    dismiss()
                }
                ShareEnum.SYSTEM -> {
                    shareBySystem()
                    dismiss()
                }
                ShareEnum.COPY -> {
                    copyLink()
                    dismiss()
                }
                ShareEnum.SUGGEST -> {
                    val feedbackUrl = SplashHelper.getAppConfig().getFeedback_url()
                    val url = feedbackUrl ?: "https://feedback.example/h5/userFeedback?scene_id=42"
                    NavHelper.openWeb(mActivity, url)
                    dismiss()
                }
                // The panel closes first, then the dislike menu is anchored to the activity's
                // decor view. A chosen reason is tracked and reported, and the report's result and
                // errors are both ignored.
                ShareEnum.FAVORITE -> {
                    dismiss()
                    val popupMenu = DislikePopupMenu(mActivity, true)
                    popupMenu.setOnDislikeListener(object : DislikePopupMenu.OnDislikeListener {
                        override fun onDislike(typeId: Int, type: Int, reason: String, infoDesc: String?) {
                            val article = this@ShareDialog.article ?: return
                            ToastUtils.toast(R.string.dismiss_info)
                            SensorsTracker.track(SensorNotInterestedParam(article, reason, infoDesc))
                            ApiService.getInstance()
                                    .reportNotInterested(article.id, typeId, type, article.source_type, pageType)
                                    .subscribe({}, {})
                        }
                    })
                    popupMenu.show(mActivity.window.decorView)
                }
                // Collecting is only signalled through the event bus with the article id; a
                // listener elsewhere performs it.
                ShareEnum.COLLECT -> {
                    if (article != null) {
                        EventBus.getInstance().post(ArticleDetailCollectEvent(article?.id))
                    }
                    dismiss()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The local copy fixes the value captured by the delayed task, so a later change to the field
     * does not affect it.
     */
    private fun shareBySystem() {
        val shareInfo = shareInfo
        if (shareInfo != null) {
            DelayUtils.post {
                sendShareText(shareInfo, this@ShareDialog)
            }
        }
    }

    // 分享内容（字符串）：
    private fun sendShareText(shareInfo: ShareInfo, dialog: ShareDialog) {
        // 若描述为空，则使用标题
        val desc = if (TextUtils.isEmpty(shareInfo.description)) shareInfo.title else shareInfo.description
        // 新建Intent并设置动作
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // 设置主题（有些应用程序不需要）
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.title ?: "")
        // 设置分享文本
        sendIntent.putExtra(Intent.EXTRA_TEXT, desc + " " + shareInfo.url)
        // 设置输入格式（文字）
        sendIntent.type = "text/plain"
        // 启动
        dialog.mActivity.startActivity(sendIntent)
    }

    /**
     * 分享微信
     * @param shareEnum
     */
    private fun shareWeixin(shareEnum: ShareEnum) {
        // Shares to WeChat friend with scene 2. Success goes to onShareFinished; the fallback
        // closes the loader and retries through shareOneKey with the enum index.
        loadingDialog = BaseCenterDialog.create(mActivity).showDialog()
        weixin?.share(mActivity, 2, shareInfo, { onWeixinShareOk(shareEnum) }, { onWeixinShareFallback(shareEnum) })
    }

    private fun onWeixinShareOk(shareEnum: ShareEnum) {
        onShareFinished(shareEnum)
    }

    private fun onWeixinShareFallback(shareEnum: ShareEnum) {
        dismissLoading()
        weixin?.shareOneKey(mActivity, shareEnum.index, shareInfo, null)
    }

    /**
     * 分享完成
     * @param shareEnum
     */
    private fun onShareFinished(shareEnum: ShareEnum) {
        if (shareInfo == null) {
            return
        }
        //移除进度框
        dismissLoading()
        if (shareInfo == null) {
            return
        }
        when (shareInfo!!.type) {
            0 -> {
                //统计分享行为
                shareInfo?.shareWayName = shareEnum.sensorName
                ShareTaskHelper.getInstance().createShareTask(shareInfo).run()
                dismiss()
            }
            1 -> {
                ServerUtils.shareAccount(shareInfo?.id, shareEnum.name) { dismiss() }
            }
            6 -> {
                var isCallbackShareSuccess = false
                // For type 6 exactly one callback method is called when a callBack exists:
                // onShareOk if the WeChat helper confirms success, otherwise onShareErr.
                if (weixin?.checkShareSuccess() == true && shareInfo!!.callBack != null) {
                    shareInfo!!.callBack.onShareOk(shareInfo ?: ShareInfo(), BaseResponseModel())
                    isCallbackShareSuccess = true
                }
                if (!isCallbackShareSuccess && shareInfo!!.callBack != null) {
                    shareInfo!!.callBack.onShareErr()
                }
                dismiss()
            }
            else -> {
                dismiss()
            }
        }
    }

    /**
     * 分享到朋友圈
     * @param item
     */
    private fun shareToMoments(item: ShareEnum) {
        // The loader appears before the quota check, so each outcome of shareControl must close
        // it; the failure path does so in onShareFailed.
        loadingDialog = BaseCenterDialog.create(mActivity).showDialog()
        // Non-null is assumed here; the click listener returns early when shareInfo is null.
        replaceShareDomain(shareInfo!!)
        val SHARE_PER_DAY_IN_MIN = PrefernceUtils.getInt(116, 10)
        //朋友圈分享间隔
        val share_pyq_interval = SplashHelper.getShareConfig().share_pyq_interval
        //朋友圈分享次数
        val share_pyq_times = SplashHelper.getShareConfig().share_pyq_times
        // shareControl checks the configured moments count, daily limit and interval for this
        // content id with type 1. If allowed it supplies a user id to onMomentsVerified, and
        // otherwise onShareFailed runs.
        ShareUtils.shareControl(
                share_pyq_times,
                SHARE_PER_DAY_IN_MIN,
                share_pyq_interval,
                shareInfo?.id,
                1,
                { onMomentsVerified(item, it) },
                { onShareFailed() }
        )
    }

    private fun onMomentsVerified(shareEnum: ShareEnum, uid: String) {
        // Scene 1 is the moments target; its fallback mirrors the friend path.
        weixin?.share(mActivity, 1, shareInfo,
                { onMomentsShareOk(shareEnum, uid) },
                { onMomentsShareFallback(shareEnum) }
        )
    }

    private fun onMomentsShareOk(shareEnum: ShareEnum, uid: String) {
        // Finish handling runs before the record is written; uid must parse as a Long or toLong
        // throws at this point.
        onShareFinished(shareEnum)
        //记录分享的用户id及内容id
        ShareRecordHelper.insert(ShareRecord(uid.toLong(), shareInfo?.id, 1))
    }

    private fun onMomentsShareFallback(shareEnum: ShareEnum) {
        dismissLoading()
        weixin?.shareOneKey(mActivity, shareEnum.index, shareInfo, null)
    }

    private fun onShareFailed() {
        dismissLoading()
        // When the config flag is 1, a failed moments check turns into a delayed WeChat friend
        // share.
        if (1 == SplashHelper.getShareConfig().share_fai_share_wxhy) {
            shareWeixinDelayed()
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun onShareDelayed() {
        shareWeixin(ShareEnum.WEIXIN)
    }

    private fun shareWeixinDelayed() {
        // Posts the friend share with a delay value of 2, so the loading dialog from the failed
        // attempt is already closed.
        DelayUtils.postDelayed({ onShareDelayed() }, 2L)
    }

    /**
     * 朋友圈分享时替换分享链接的域名
     * @param shareInfo
     */
    private fun replaceShareDomain(shareInfo: ShareInfo) {
        if (shareInfo.from == 4) {
            val share_pyq_url = SplashHelper.getShareConfig().share_pyq_url
            val oldShareUrl = SplashHelper.getShareConfig().share_url
            val oldDomain = if (TextUtils.isEmpty(oldShareUrl)) "http://share.example" else oldShareUrl
            if (!TextUtils.isEmpty(shareInfo.url) && !TextUtils.isEmpty(share_pyq_url)) {
                shareInfo.url = shareInfo.url.orEmpty().replace(oldDomain.orEmpty(), share_pyq_url.orEmpty())
            }
            if (!TextUtils.isEmpty(shareInfo.share_url) && !TextUtils.isEmpty(share_pyq_url)) {
                shareInfo.share_url = shareInfo.share_url.orEmpty().replace(oldDomain.orEmpty(), share_pyq_url.orEmpty())
            }
        }
    }

    /**
     * Being a fun interface, it can be passed as a lambda to setCallback.
     */
    fun interface ShareWayCallback {
        fun onShareWaySelected(sensorName: String)
    }

    /**
     * 复制链接
     */
    private fun copyLink() {
        // An empty or missing URL shows the copy-error toast instead of copying; the panel closes
        // in both cases.
        val cm = MyApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (shareInfo == null || TextUtils.isEmpty(shareInfo!!.url)) {
            ToastUtils.showSuccessToast(ScreenUtils.getString(R.string.copy_error))
        } else {
            cm?.setPrimaryClip(ClipData.newPlainText(null, shareInfo!!.url))
            ToastUtils.showSuccessToast(ScreenUtils.getString(R.string.copy_suc))
        }
        dismiss()
    }

    /**
     * Closing the panel also closes any loader it opened, so no loader stays on screen after the
     * dialog.
     */
    override fun dismiss() {
        super.dismiss()
        dismissLoading()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The open event is tracked each time the window is attached, tagged with the layout source.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        trackOpen()
    }

    private fun trackOpen() {
        SensorsTracker.trackLayerShow("article_detail_share_pannel", "文章详情页分享面板", shareSource.toString())
    }

    private fun trackCancel() {
        SensorsTracker.trackElementClick("article_detail_share_pannel", "article_detail_share_pannel_cancel", "取消", shareSource.toString())
    }

    private fun trackClick(elementId: String, elementName: String) {
        SensorsTracker.trackElementClick("article_detail_share_pannel", elementId, elementName, shareSource.toString())
    }

    /**
     * These are plain vals, not const; when blocks compare layoutMode against them by equality.
     */
    companion object {

        val MODE_GRID = 0
        val MODE_HOT_ARTICLE = 1
        val MODE_DESC = 2

    }
}
