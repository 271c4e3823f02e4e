/*
 * Hosts the short-drama SDK's drama detail widget as a fragment and connects its unlock, ad and
 * playback callbacks to the app's dialogs and reward float window. A caller sets the companion's
 * outerDrama, isPlayNext and enterFrom before starting the activity. onCreate copies outerDrama
 * into drama, and init builds the widget only if the SDK has started. Locked episodes go through
 * UnlockRewardDialog, or are confirmed at once when rewards are disabled, and SDK custom-ad
 * requests load a mixed ad and ask the server to unlock before the reward is verified. Play and
 * pause callbacks flip ksVideoPlaying, which shows or pauses the drama reward float, and any open
 * dialog hides the player until dismissDialogRunnable restores it.
 */
package cn.callerio.news.ui.drama

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.callerio.news.R
import cn.callerio.news.basic.base.DetachListener
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.base.DialogShowListener
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.ext.a2i
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.log.YouthLogger
import cn.callerio.news.databinding.DramaActivityDetailBinding
import cn.callerio.news.extensions.dp
import cn.callerio.news.extensions.observe
import cn.callerio.news.extensions.runOnFocus
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.model.event.ExitDramaDetailEvent
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.ui.drama.dialog.DramaMoreDialog
import cn.callerio.news.ui.drama.dialog.UnlockRewardDialog
import cn.callerio.news.ui.drama.dialog.UnlockRewardListener
import cn.callerio.news.ui.drama.helper.DramaAdListener
import cn.callerio.news.ui.drama.helper.DramaItemIdProvider
import cn.callerio.news.ui.drama.helper.DramaLifecycleBinder
import cn.callerio.news.ui.drama.helper.DramaListenerAdapter
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawHelper
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoRewardDialog
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.window.FloatWindowManager
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.CustomAdCallback
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockCallback
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.component.common.utils.YouthStatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DramaDetailActivity : AppCompatActivity() {
    /**
     * Static state shared by every instance: callers write it before launching, onCreate and
     * initWidget read it, and isPlayNext is cleared after each widget build.
     */
    companion object {
        /** 剧情详情配置：是否隐藏返回按钮 */
        const val KEY_DRAMA_HIDE_BACK = "key_drama_hide_back"

        /** 剧情详情配置：是否隐藏更多按钮 */
        const val KEY_DRAMA_HIDE_MORE = "key_drama_hide_more"

        /** 剧情详情配置：播放时长（单位：秒） */
        const val KEY_DRAMA_PLAY_DURATION = "key_drama_play_duration"

        /** 剧情详情配置：是否开启自定义上报页面 */
        const val KEY_CUSTOM_REPORT_PAGE = "key_custom_report_page"

        /** 剧情详情配置：信息流插屏广告配置 */
        const val KEY_DRAMA_INSERT_DRAW_AD_CONFIG = "key_drama_insert_draw_ad_config"

        /** 来源 gid */
        const val KEY_FROM_GID = "from_gid"

        /**
         * When true, the widget opens at the episode after outerDrama's index (index 4 opens at 5)
         * and also triggers requestDramaViewCompletion once.
         */
        var isPlayNext = false
        private const val TAG = "DramaActivity"

        /**
         * Read only in onCreate; afterwards the activity works on its own drama field, which
         * DramaRequestCallback may replace.
         */
        var outerDrama: DJXDrama? = null
        var enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
    }

    internal fun checkShowDramFeed() {
    }


    private val binding by lazy {
        DramaActivityDetailBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Number of free episodes handed to DJXDramaDetailConfig.obtain, read from the splash config
     * on first use in initWidget.
     */
    private val freeSet by lazy { SplashHelper.getConfig().free_drama_size }
    /**
     * Episode count put into every DJXDramaUnlockInfo that showUnlockDialog confirms.
     */
    private val lockSet by lazy { SplashHelper.getConfig().once_unlock_size }
    /**
     * The extra is in seconds and is converted to milliseconds for currentDuration: 30 becomes
     * 30000, and a missing extra gives 0.
     */
    private val playDuration by lazy {
        intent.getIntExtra(KEY_DRAMA_PLAY_DURATION, 0) * 1000
    }
    private val enableInfiniteScroll = true
    private val enableCustomReport by lazy {
        intent.getBooleanExtra(KEY_CUSTOM_REPORT_PAGE, false)
    }
    /**
     * -1 when the extra is absent; the widget receives it as a string, so it gets "-1" in that
     * case.
     */
    private val fromGid by lazy {
        intent.getLongExtra(KEY_FROM_GID, -1)
    }
    /**
     * Internal so DramaRequestCallback can swap it after a drama switch; if it is null, the title
     * shows empty brackets and no widget is created.
     */
    internal var drama: DJXDrama? = null
    /**
     * Created by initWidget only when drama is non-null, so every other use goes through a null
     * check.
     */
    private var dpWidget: IDJXWidget? = null
    /**
     * Last dialog built by showUnlockDialog; showMixMob dismisses it once an ad succeeds.
     */
    var unlockDialog: UnlockRewardDialog? = null
    /**
     * Saved from the SDK's unlockFlowStart and answered with onConfirm by showUnlockDialog; while
     * it is null, confirmations are dropped.
     */
    var callback: UnlockCallback? = null
    /**
     * Resume action stored when a dialog pauses playback; it is run and cleared once DialogManager
     * reports no dialogs while the activity is resumed or regains focus.
     */
    var dismissDialogRunnable: Runnable? = null
    /**
     * One loader per custom-ad request; the previous loader's request is cancelled before a new
     * one starts.
     */
    private var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null
    private var isInited: Boolean = false
    private var requestDramaViewCompletionLastTime: Long = 0
    /**
     * Episode number shown in the title and preselected in DramaMoreDialog; starts at 1 and then
     * follows the SDK's "index" value on page change and completion.
     */
    private var playDrawIndex = 1
    private var unlockIndex = 0
    /**
     * Set by dramaDetailListener from SDK playback events; the observer in onCreate reacts to
     * every change.
     */
    private val ksVideoPlaying = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // onResume makes the status bar transparent, so the content is pushed down by the status
        // bar height plus 4dp.
        binding.contentLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = ScreenUtils.statusBarHeight() + 4.dp
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Copied before initDramaInfo so the first title already shows the passed drama.
        drama = outerDrama
        initDramaInfo()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // init runs only from here, so if the SDK has not started, this activity never adds a
        // player fragment.
        if (DJXSdk.isStartSuccess()) {
            init()
        }
        // Play and continue set true, while pause, completion, over and close set false, so the
        // drama float runs only between a start and the next stop.
        ksVideoPlaying.observe(lifecycle, false) { isPlaying ->
            if (isPlaying) {
                RewardFloatWindowManager.showRewardScene(RewardScene.NewUserScene.dramaVideoScene)
                RewardFloatWindowManager.setRewardEnabled(true)
                RewardFloatWindowManager.resumeDramaFloat()
            } else {
                RewardFloatWindowManager.refreshRewardScene(RewardScene.NewUserScene.dramaVideoScene)
                RewardFloatWindowManager.refreshRewardState()
                RewardFloatWindowManager.pauseDramaFloat()
            }
        }
    }

    /**
     * Builds the title from drama and playDrawIndex; for title ABC at episode 3 it shows 《ABC》·
     * 第3集. It is called at creation, on every page change and after DramaRequestCallback replaces
     * drama.
     */
    internal fun initDramaInfo() {
        binding.tvTitle.text = "《${drama?.title ?: ""}》· 第${playDrawIndex}集"
        if (drama?.status == 0) {
        } else {
        }
        val titleShort = if ((drama?.title?.length
                ?: 0) > 8
        ) drama?.title?.substring(0, 7) + ".." else drama?.title
    }


    override fun onResume() {
        super.onResume()
        YouthStatusBarUtils.setStatusBar(this, R.color.transparent, true, false)
        updateRewardViewStatus()
        // After a 300 ms delay, if any dialog is registered with DialogManager, the widget
        // fragment is made invisible so the video does not play behind it.
        lifecycleScope.launch {
            delay(300)
            if (DialogManager.count() != 0) {
                dpWidget?.fragment?.setUserVisibleHint(false)
            }
        }
        drama?.styleType?.let {
        }
        RewardFloatWindowManager.hideDramaFloat()
    }

    /**
     * Builds the widget and places its fragment in fl_container at most once; if drama was null,
     * no fragment is added but isInited still becomes true.
     */
    private fun init() {
        if (isInited) {
            return
        }
        initWidget()
        dpWidget?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, it.fragment)
                .commit()
        }
        isInited = true
    }

    private fun initWidget() {
        // blockView covers the player while an episode is locked and starts hidden; tapping it
        // reopens the unlock dialog for the current drama.
        binding.blockView.visibility = View.GONE
        binding.blockView.setOnClickListener {
            drama?.let { it1 -> showUnlockDialog(it1) }
        }
        // MODE_SPECIFIC with freeSet free episodes; the listener routes locked episodes through
        // this activity's own dialog and ad flow.
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            freeSet,
            object : IDJXDramaUnlockListener {
                // The SDK reached a locked episode: the blocker is shown, the callback is kept so
                // showUnlockDialog can confirm later, and the user is asked.
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: UnlockCallback,
                    map: Map<String, Any>?
                ) {
                    YouthLogger.d(TAG, "unlockFlowStart: $drama, map: $map")
                    binding.blockView.visibility = View.VISIBLE
                    this@DramaDetailActivity.callback = callback
                    showUnlockDialog(drama)
                }

                // A null errCode means the unlock finished without error, so the blocker is
                // removed; on any error it stays so that a tap can retry.
                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: UnlockErrorStatus?,
                    map: Map<String, Any>?
                ) {
                    YouthLogger.d(
                        TAG,
                        "unlockFlowEnd: ${drama}, code: $errCode, map: $map"
                    )
                    if (errCode == null) {
                        binding.blockView.visibility = View.GONE
                    }
                }

                // The SDK asks the app to show its own ad; showMixMob reports the outcome back
                // through callback.
                override fun showCustomAd(
                    drama: DJXDrama,
                    callback: CustomAdCallback,
                ) {
                    showMixMob(drama, callback)
                }
            })
        config.infiniteScrollEnabled(enableInfiniteScroll)
        config.listener(DramaListenerAdapter(dramaDetailListener))
        config.adListener(DramaAdListener())
        config.hideRewardDialog(!SplashHelper.isRewardDisabled())
        config.hideBottomInfo(true)
        config.hideFavorButton(true)
        config.hideLikeButton(true)
        config.hideTopInfo(true)
        config.hideCellularToast(false)
        // The SDK's back button is hidden; ivBack, wired in onCreate, finishes the activity
        // instead.
        config.hideBack(true, null)
        config.hideMore(intent.getBooleanExtra(KEY_DRAMA_HIDE_MORE, false))
        config.setBottomOffset(0)
        if (enableCustomReport) {
            config.setCustomReport { context, dramaId ->
                enterCustomReport(context, dramaId)
            }
        }

        // Without a drama, no widget is created, and init then commits no fragment.
        drama?.let {
            // Starts at index+1 when isPlayNext is set and resumes at playDuration milliseconds.
            dpWidget = DJXSdk.factory().createDramaDetail(
                DJXWidgetDramaDetailParams.obtain(
                    it.id,
                    if (isPlayNext) it.index + 1 else it.index, config
                ).currentDuration(playDuration)
                    .fromGid(fromGid.toString())
                    .from(enterFrom)
            )
            if (isPlayNext) {
                requestDramaViewCompletion()
            }
            // This second listener drives the per-item reward scenes through onVideoStart and
            // onVideoPause, keyed by DramaItemIdProvider.current(); playback state itself is
            // tracked by dramaDetailListener.
            DramaLifecycleBinder.bind(lifecycle, object : IDJXDramaListener() {
                override fun onDJXVideoContinue(p0: Map<String, Any>?) {
                    super.onDJXVideoContinue(p0)
                    onVideoStart("onVideoPlayResume", DramaItemIdProvider.current())
                }

                override fun onDJXVideoPlay(map: Map<String, Any>?) {
                    super.onDJXVideoPlay(map)
                    onVideoStart("onVideoPlayStart", DramaItemIdProvider.current())
                }

                override fun onDJXVideoPause(map: Map<String, Any>?) {
                    super.onDJXVideoPause(map)
                    onVideoPause("onVideoPlayPaused", DramaItemIdProvider.current())
                }

                // The item is marked completed before the pause, so a later start of the same item
                // no longer shows a VideoEggScene.
                override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                    super.onDJXVideoCompletion(map)
                    updateCompleted("onVideoPlayCompleted", DramaItemIdProvider.current())
                    onVideoPause("onVideoPlayCompleted", DramaItemIdProvider.current())
                }
            })
        }

        // Cleared after use, so the next launch opens at the passed index unless the caller sets
        // it again.
        isPlayNext = false
        // The episode picker opens only once both widget and drama exist; the chosen index moves
        // the widget to that episode.
        binding.ivMore.setOnClickListener {
            dpWidget?.let {
                drama?.let { drama ->
                    DramaMoreDialog(this, drama, playDrawIndex, object :
                        DramaMoreDialog.DramaIndexListener {
                        override fun onIndexSelected(index: Int) {
                            dpWidget!!.setCurrentDramaIndex(index)
                        }
                    }).show()
                }
            }
        }
        initListener()
    }

    private fun initListener() {
        // Refreshes the reward view on ActivityResumeEvent only while this activity is resumed,
        // and on every ConfigRefreshEvent.
        EventBus.getInstance().subscribe(lifecycle, ActivityResumeEvent::class.java){
            if (lifecycle.currentState == Lifecycle.State.RESUMED){
                updateRewardViewStatus()
            }
        }
        EventBus.getInstance().subscribe(lifecycle, ConfigRefreshEvent::class.java){
            updateRewardViewStatus()
        }
        // When a dialog appears, the player is hidden and a resume action is stored; the detach
        // and focus listeners below run it once no dialog remains.
        DialogManager.register(lifecycle, DialogShowListener {
           it::class.java.simpleName
            if (DialogManager.count() != 0){
                YouthLogger.i(TAG, "检测到有弹窗出现,需暂停")
                dpWidget?.fragment?.setUserVisibleHint(false)
                dismissDialogRunnable = Runnable {
                    dpWidget?.fragment?.setUserVisibleHint(true)
                    YouthLogger.i(TAG, "dismissDialogRunnable ${DialogManager.count()}")
                }
            }
        })
        // On the last dialog's detach, playback resumes only if the activity is resumed; otherwise
        // the runOnFocus hook below resumes it when focus returns. Clearing the runnable makes
        // each pause resume at most once.
        DialogManager.register(lifecycle, DetachListener {
            if (DialogManager.count() == 0 && dismissDialogRunnable != null && lifecycle.currentState == Lifecycle.State.RESUMED ){
                YouthLogger.i(TAG, "弹窗清空:检测到弹窗为空,需继续播放")
                dismissDialogRunnable?.run()
                dismissDialogRunnable = null
            }
        })
        lifecycle.runOnFocus(onResume = {
            if (DialogManager.count() == 0 && dismissDialogRunnable != null){
                YouthLogger.i(TAG, "获取焦点:检测到弹窗为空,需继续播放")
                dismissDialogRunnable?.run()
                dismissDialogRunnable = null
            }
        })
    }

    /**
     * Hides the generic float for this screen and shows the reward view for whatever
     * currentRewardScene returns, which may be null.
     */
    private fun updateRewardViewStatus() {
        FloatWindowManager.getInstance().hideFloat("DramaActivity")
        RewardFloatWindowManager.showRewardOnActivity(this, currentRewardScene())
    }


    /**
     * Checked in priority order: null when rewards are disabled, the new-user drama scene when a
     * reward is available, a golden egg scene for the current item when the user is logged in and
     * the golden egg is active, otherwise null.
     */
    private fun currentRewardScene(): RewardScene? {
        YouthLogger.d(TAG, "currentRewardScene()   ${Int.MAX_VALUE}")
        if (SplashHelper.isRewardDisabled()) {
            return null
        }
        if (RewardFloatWindowManager.isRewardAvailable()) {
            return RewardScene.NewUserScene.dramaVideoScene
        }
        if (UserUtil.isLogin() && RewardFloatWindowManager.isGoldenEggActive()) {
            return RewardScene.GoldenEggScene(DramaItemIdProvider.current(), 1, Int.MAX_VALUE)
        }
        return null
    }

    /**
     * With rewards disabled, the unlock is confirmed at once for lockSet episodes by ad method;
     * otherwise the server's reward score is fetched first and shown in UnlockRewardDialog.
     */
    private fun showUnlockDialog(drama: DJXDrama) {
        if (SplashHelper.isRewardDisabled()) {
            val info =
                DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD)
            callback?.onConfirm(info)
        } else {
            ApiService.getInstance().showDialogReward()
                .compose(RxSchedulers.io_main()).subscribeResponse(onSuccess = {
                    if (it.items != null) {
                        // A missing score is shown as "0".
                        val score = (it.items as HttpDialogRewardInfo?)?.score ?: "0"
                        unlockDialog = UnlockRewardDialog(this, drama, score)
                        unlockDialog?.setListener(object : UnlockRewardListener {
                            // Hides the blocker and confirms the unlock through the saved SDK
                            // callback.
                            override fun onUnlock() {
                                binding.blockView.visibility = View.GONE
                                val info = DJXDramaUnlockInfo(
                                    drama.id,
                                    lockSet,
                                    DJXDramaUnlockMethod.METHOD_AD
                                )
                                callback?.onConfirm(info)
                            }

                            // Closing the dialog still answers the saved callback, passing the
                            // extra false, null and true arguments, so the SDK's pending unlock
                            // flow gets a response.
                            override fun onClose() {
                                val info = DJXDramaUnlockInfo(
                                    drama.id,
                                    lockSet,
                                    DJXDramaUnlockMethod.METHOD_AD,
                                    false,
                                    null,
                                    true
                                )
                                callback?.onConfirm(info)
                            }
                        })
                        unlockDialog?.show()
                    } else {
                        // When items is null, only a toast appears, with the server message or a
                        // fallback, and the SDK callback is not answered.
                        ToastUtils.showToast(it.message ?: "请求失败")
                    }
                })
        }
    }

    private val recordPlayCompletionVideoMap = mutableMapOf<String, Int>()
    internal fun requestDramaViewCompletion() {
    }

    /**
     * Passed to the config through DramaListenerAdapter; keeps ksVideoPlaying, blockView,
     * playDrawIndex and drama in step with the SDK.
     */
    private val dramaDetailListener: IDJXDramaListener by lazy {
        object : IDJXDramaListener() {
            override fun onDJXVideoPlay(map: Map<String, Any>?) {
                super.onDJXVideoPlay(map)
                ksVideoPlaying.set(true)
                // A video only plays once it is unlocked, so the blocker is removed.
                binding.blockView.visibility = View.GONE
                (map?.get("index") ?: "").toString()
            }

            override fun onDJXVideoContinue(p0: Map<String, Any>?) {
                super.onDJXVideoContinue(p0)
                ksVideoPlaying.set(true)
            }

            override fun onDJXClose() {
                super.onDJXClose()
                ksVideoPlaying.set(false)
            }

            override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                super.onDJXVideoCompletion(map)
                ksVideoPlaying.set(false)
                // Records the finished episode's index from the SDK map before the completion
                // hooks below run.
                playDrawIndex = map?.get("index").a2i()
                unlockIndex = map?.get("unlock_index").a2i()
                requestDramaViewCompletion()
                checkShowDramFeed()
            }

            override fun onDJXVideoOver(p0: Map<String, Any>?) {
                super.onDJXVideoOver(p0)
                ksVideoPlaying.set(false)
            }

            override fun onDJXVideoPause(p0: Map<String, Any>?) {
                super.onDJXVideoPause(p0)
                ksVideoPlaying.set(false)
            }

            override fun createCustomView(
                container: ViewGroup?,
                p1: Map<String, Any>?
            ): View? {
                return super.createCustomView(container, p1)
            }

            override fun onDJXPageChange(position: Int, p1: Map<String, Any>?) {
                super.onDJXPageChange(position, p1)
                YouthLogger.d("drama", "onDJXPageChange: $position, $p1")
                // The title follows the episode index of the new page.
                playDrawIndex = p1?.get("index").a2i()
                initDramaInfo()
            }

            /**
             * When the feed moves to another drama, its id is looked up so that
             * DramaRequestCallback can swap drama and the title; a missing or non-Long id is
             * ignored.
             */
            override fun onDramaSwitch(p0: Map<String, Any>?) {
                super.onDramaSwitch(p0)
                val dramaId = (p0?.get("drama_id") as? Long)
                if (dramaId != null) {
                    DJXSdk.service().requestDrama(mutableListOf(dramaId), DramaRequestCallback(this@DramaDetailActivity))
                }
            }
        }
    }

    /**
     * Item ids whose video has finished at least once during this activity; entries are never
     * removed.
     */
    private val playCompleted = LinkedHashMap<String, Boolean>()

    /**
     * While a dialog is open, playback is hidden, the scene is cleared and a runnable is stored
     * that unhides the player and retries this start. Otherwise a NewUserScene is always shown, a
     * VideoEggScene only for items not yet completed, and any other result clears the scene.
     */
    private fun onVideoStart(tag: String, itemId: String) {
        val playCompleted = playCompleted[itemId] ?: false
        YouthLogger.d(TAG, "StartVideo  $tag: $itemId $playCompleted")
        if (DialogManager.count() != 0) {
            YouthLogger.i(TAG, "检测到有弹窗出现,需暂停")
            dpWidget?.fragment?.setUserVisibleHint(false)
            onVideoPause("currentStateNotResumed", itemId)
            dismissDialogRunnable = Runnable {
                dpWidget?.fragment?.setUserVisibleHint(true)
                onVideoStart(tag, itemId)
                YouthLogger.i(TAG, "dismissDialogRunnable ${DialogManager.count()}")
            }
            return
        }
        DailyWithdrawHelper.showWithdraw(this, itemId) { }
        val currentRewardScene = currentRewardScene()
        if (currentRewardScene is RewardScene.NewUserScene) {
            RewardFloatWindowManager.showRewardScene(currentRewardScene)
        } else if (!playCompleted && currentRewardScene is RewardScene.VideoEggScene) {
            RewardFloatWindowManager.showRewardScene(currentRewardScene)
        } else {
            onVideoPause("currentItemCompleted", itemId)
        }
    }

    /**
     * Clears the reward scene; tag and itemId are only logged.
     */
    private fun onVideoPause(tag: String, itemId: String) {
        YouthLogger.d(TAG, "PauseVideo  $tag  $itemId")
        RewardFloatWindowManager.refreshRewardScene(null)
    }

    /**
     * Logs the previous flag (null on the first completion) and marks the item completed.
     */
    private fun updateCompleted(tag: String, itemId: String) {
        val playCompleted1 = playCompleted[itemId]
        playCompleted[itemId] = true
        YouthLogger.d(
            TAG,
            "UpdateCount $tag  $itemId  $playCompleted1  true"
        )
    }

    /**
     * Cancels any earlier request, then loads a mixed ad at the configured position or the
     * fallback id. The SDK is told when the ad shows; a load error fails verification and shows a
     * toast; a successful result closes the unlock dialog and asks the server to unlock.
     */
    private fun showMixMob(drama: DJXDrama, callback: CustomAdCallback) {
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        val positionId =
            (ModuleMediaConfigHelper.loadDramaUnlockMixPositionId()) ?: "318"
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
        mobMixedMediaLoadHelper?.requestMixedMedia(
            this@DramaDetailActivity,
            "",
            positionId,
            true,
            { callback.onShow("") },
            { code, message ->
                callback.onRewardVerify(DJXRewardAdResult(false))
                YouthLogger.e(
                    TAG,
                    "点推混合类型广告请求失败: PositionId=$positionId, Code=$code, Message=$message"
                )
                ToastUtils.showToast(R.string.load_ad_error_msg)
            },
            { success, cache, mediaExtra ->
                if (success) {
                    unlockDialog?.dismiss()
                    requestUnlockReward(drama, mediaExtra, callback)
                } else {
                    // A failed ad keeps the blocker so the user can retry, and the SDK is told the
                    // reward was not earned.
                    binding.blockView.visibility = View.VISIBLE
                    callback.onRewardVerify(DJXRewardAdResult(false))
                }
            })
    }

    /**
     * Asks the server to unlock the drama's id and index, with the ad extra sent as JSON. Any
     * successful response verifies the reward to the SDK, and a positive parsed score also shows
     * it in ShortVideoRewardDialog; an error restores the blocker and fails verification.
     */
    private fun requestUnlockReward(
        drama: DJXDrama,
        mediaExtra: YouthMediaExtra?,
        callback: CustomAdCallback
    ) {
        ApiService.getInstance().unlockDrama(
            drama.id.toString(),
            drama.index.toString(),
            JsonUtils2.toJson(mediaExtra)
        ).compose(RxSchedulers.io_main()).subscribeResponse(onSuccess = {
            val dialogRewardInfo = it.items as HttpDialogRewardInfo?
            if (dialogRewardInfo != null && LoginTypeHelper.parseScore(dialogRewardInfo.score) > 0) {
                callback.onRewardVerify(DJXRewardAdResult(true))
                val dialog = ShortVideoRewardDialog(
                    this@DramaDetailActivity,
                    dialogRewardInfo.score,
                    ""
                )
                dialog.setOnDismissListener {

                }
                dialog.show()
            } else {
                callback.onRewardVerify(DJXRewardAdResult(true))
            }
        }, onError = {
                    binding.blockView.visibility = View.VISIBLE
                    callback.onRewardVerify(DJXRewardAdResult(false))
        })
    }

    /**
     * Announces the exit through ExitDramaDetailEvent and releases the widget, which is still null
     * if init never ran or no drama was set.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().post(ExitDramaDetailEvent())
        dpWidget?.destroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (SplashHelper.isRewardDisabled()) {
            super.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    private fun enterCustomReport(context: Context, dramaId: Long) {
        val drama: DJXDrama = drama ?: return
    }
}
