/*
 * Hosts a short-video feed from the DouYin SDK inside a home tab, with a circular loading progress
 * until the feed's view is attached, a balance and score header, a login hint banner and reward
 * float window handling. The feed's player callbacks keep the shared companion flag dialogShowing
 * in step with playback. That flag drives the reward float window and decides whether a newly
 * shown dialog pauses the feed through DialogManager. Each first play of a video also advances
 * playIndex, which schedules draw-feed ads. Event bus subscriptions, onResume and the view model's
 * user info all funnel into updateAccount to redraw the header.
 */
package cn.callerio.news.ui.shortvideo2

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.DetachListener
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.base.DialogShowListener
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.ext.parseFloatWithEmpty
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.dp
import cn.callerio.news.databinding.FragmentShortVideoBinding
import cn.callerio.news.extensions.LifecycleEventObserverExt
import cn.callerio.news.extensions.addLifecycleListener
import cn.callerio.news.extensions.isNotEmptyExt
import cn.callerio.news.extensions.observeWithLifecycle
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.ui.dialog.MobDrawFeedDialog
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.AppVersionConfigEvent
import cn.callerio.news.model.event.InitUserDataEvent
import cn.callerio.news.model.event.ShortVideoRewardEvent
import cn.callerio.news.model.event.ShowShortVideoFloatTipsEvent
import cn.callerio.news.model.event.UserAccountChangeEvent
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorElementShowParam
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawHelper
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.homearticle.dialog.LoginDialogHelper2
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoFloatTipsDialog
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoRewardDialog
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.view.progressbar.CircleProgressBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.api.InitializeListener
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutPlayerListener
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout
import com.component.common.utils.YouthStatusBarUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ShortVideoFragment : HomeBaseFragment() {
    private val tag = ShortVideoFragment::class.java.simpleName
    /**
     * Scoped to this fragment; its userInfo LiveData is observed in observeEvents and refetched
     * when the user is not logged in or a reward event asks for it.
     */
    private val viewModel by viewModels<ShortVideoViewModel>()
    private lateinit var binding: FragmentShortVideoBinding

    private var feedLayout: IFeedLayout? = null
    /**
     * Marks each triggerId that has started playing at least once, so replays of the same video do
     * not advance playIndex.
     */
    private val playCountMap = mutableMapOf<String, Int>()
    private var progressDisposable: Disposable? = null
    /**
     * Highest progress value shown so far; updateProgress only ever raises it, so the loading
     * circle never moves backwards.
     */
    private var progress = 0
    /**
     * Extra steps past 90 used by the progress timer once the fast phase ends; it is capped so the
     * shown value tops out at 99.
     */
    private var progressOffset = 0
    /**
     * Count of distinct videos started, compared with the draw-feed ad index and interval in
     * showMobDrawFeedIfNeeded.
     */
    private var playIndex = 0
    /**
     * Compared with today's date in startVideo; the config and activity-resume events reset it to
     * 0.
     */
    private var lastTouchTime = 0L
    /**
     * Keys are playIndex values at which a draw-feed ad has already been shown, so each index
     * shows at most one ad.
     */
    private val drawFeedShownMap = mutableMapOf<Int, Int>()
    /**
     * Marks triggerIds that have completed; it is read only for the log line in startVideo.
     */
    private val updateCountMap = mutableMapOf<String, Boolean>()
    private var fromHome = false
    /**
     * Starts true and changes only in onHiddenChanged, so the dialogShowing observer does nothing
     * until a hide/show change reports the fragment as visible.
     */
    private var hidden = true


    /**
     * Lazy because it needs binding.root, so it must not be touched before onCreateView has
     * inflated the binding.
     */
    private val sensorHelper: ShortVideoSensorHelper by lazy {
        ShortVideoSensorHelper(binding.root)
    }

    override fun initStatusBar() {
        YouthStatusBarUtils.setStatusBar(this, statusBarColor(), false, false)
    }

    override fun onVisible() {
        super.onVisible()
        initStatusBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from = arguments?.getString("from")
        // fromHome is set only when the "from" argument equals "home"; it decides in onCreateView
        // whether the back arrow is shown.
        if (!TextUtils.isEmpty(from) && from.equals("home")) {
            fromHome = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShortVideoBinding.inflate(inflater, container, false)
        binding.titleGroup.run {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the title group below the status bar plus 13 dp, since the status bar is
            // drawn over this layout.
            marginLayoutParams.topMargin = ScreenUtils.getStatusBarHeight() + 13.dp
            layoutParams = marginLayoutParams
        }
        if (fromHome) {
            binding.littleVideoBack.run {
                visibility = View.VISIBLE
                // The back arrow finishes the whole host activity, not just this fragment.
                setOnClickListener { activity?.finish() }
            }
        } else {
            binding.littleVideoBack.run {
                visibility = View.GONE
            }
        }
        // Started before the feed exists so the loading circle animates; it stops itself once the
        // status view shows content.
        startProgressTimer(DEFAULT_LOAD_TIME)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The builder is kept so that the ready path and the SDK init listener below build the
        // feed with the same listeners.
        val builder = FeedLayoutConfig.Builder().apply {
            bottomOffset(0)
            loadListener(FeedLoadListener())
            playerListener(object : FeedLayoutPlayerListener {
                override fun onPlayerStart(triggerId: String, extra: MutableMap<String, Any?>?) {
                    // Playback that starts while the fragment is not resumed skips tracking, play
                    // counting and ad insertion entirely.
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return
                    }
                    sensorHelper.onPlay(triggerId)
                    // The shared flag is true while a video plays (start, restart, resume) and
                    // false on pause, stop or complete; DialogManager listeners read it to decide
                    // whether a new dialog should pause the feed.
                    dialogShowing.set(true)
                    DailyWithdrawHelper.check(requireActivity(), triggerId) { }
                    startVideo("onVideoPlayStart", triggerId)
                    // A missing entry also counts as not 1, so the first start of each triggerId
                    // advances playIndex exactly once before the ad check runs.
                    if (playCountMap[triggerId] != 1) {
                        playIndex++
                        playCountMap[triggerId] = 1
                    }
                    showMobDrawFeedIfNeeded()
                }

                override fun onPlayerRestart(
                    triggerId: String,
                    extra: MutableMap<String, Any?>?
                ) {
                    sensorHelper.onPlay(triggerId)
                    dialogShowing.set(true)
                    // Unlike onPlayerStart, a restart is still tracked and flagged as playing
                    // while not resumed; only the daily withdraw check needs the resumed state.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        DailyWithdrawHelper.check(
                            requireActivity(),
                            triggerId
                        ) { }
                    }
                    startVideo("onVideoPlayRestart", triggerId)
                }

                override fun onPlayerResume(triggerId: String, extra: MutableMap<String, Any?>?) {
                    sensorHelper.onResume(triggerId)
                    dialogShowing.set(true)
                    startVideo("onVideoPlayResume", triggerId)
                }

                override fun onPlayerPause(triggerId: String, extra: MutableMap<String, Any?>?) {
                    sensorHelper.onPause(triggerId)
                    dialogShowing.set(false)
                    pauseVideo("onVideoPlayPaused", triggerId)
                }

                override fun onPlayerStop(triggerId: String, extra: MutableMap<String, Any?>?) {
                    sensorHelper.onStop(triggerId)
                    dialogShowing.set(false)
                    pauseVideo("onVideoPlayStop", triggerId)
                }

                override fun onPlayerComplete(
                    triggerId: String,
                    extra: MutableMap<String, Any?>?
                ) {
                    sensorHelper.onStop(triggerId)
                    dialogShowing.set(false)
                    // Completion records the triggerId before pauseVideo clears the reward scene.
                    updatePlayCount("onVideoPlayCompleted", triggerId)
                    pauseVideo("onVideoPlayCompleted", triggerId)
                }

            })
        }
        // When the SDK is already initialised the feed is built at once; otherwise creation waits
        // for the init listener below.
        val isSVideoReady = DouYinSDK.getInstance().isSVideoReady
        if (isSVideoReady) {
            // Destroys any earlier feed before replacing it, so only one feed layout is ever
            // attached.
            feedLayout?.onDestroy()
            feedLayout = null
            feedLayout = DouYinSDK.getInstance()
                    .createSVideoFeedLayout(activity, builder.build())
            feedLayout?.let {
                binding.feedContainer.addView(it.view)
                // The feed view is in place, so the loading timer is stopped and the status view
                // switches to content.
                cancelProgressTimer()
                binding.statusView.showContent()
                observeFeedLifecycle(it)
            }
        } else {
            // Retry restarts the loading circle and re-runs SDK init; the success is then handled
            // by the listener registered next.
            binding.statusView.setOnErrorClickListener {
                startProgressTimer(DEFAULT_LOAD_TIME)
                binding.statusView.showLoading()
                DouyinSdkInitializer.init(MyApp.getAppContext())
            }
            DouYinSDK.getInstance().registerInitializeListener(object : InitializeListener {
                override fun onInitializeSuccess() {
                    feedLayout?.onDestroy()
                    feedLayout = null
                    feedLayout = DouYinSDK.getInstance()
                            .createSVideoFeedLayout(activity, builder.build())
                    // The non-null assertion relies on the assignment just above.
                    binding.feedContainer.addView(feedLayout!!.view)
                    binding.statusView.showContent()
                    feedLayout?.let {
                        observeFeedLifecycle(it)
                    }
                    feedLayout?.onResume()
                }

                override fun onInitializeFail(errorCode: Int) {
                    // On failure the status view shows its error state, whose click listener above
                    // allows a retry.
                    binding.statusView.showError()
                    LogUtils.debug(TAG, "DouYinSDK onInitializeFail $errorCode")
                }

            })
        }
        dialogShowing.observeWithLifecycle(lifecycle, false) {
            // Changes are ignored while the fragment counts as hidden, so a feed in a background
            // tab does not drive the reward float window.
            if (hidden) {
                return@observeWithLifecycle
            }
            if (it) {
                // While a video plays, the float window shows the short-video scene with rewards
                // disabled; when playback stops, the scene and reward state are refreshed instead.
                RewardFloatWindowManager.showRewardScene(RewardScene.NewUserScene.shortVideoScene)
                RewardFloatWindowManager.setRewardEnabled(false)
            } else {
                RewardFloatWindowManager.refreshRewardScene(RewardScene.NewUserScene.shortVideoScene)
                RewardFloatWindowManager.refreshRewardState()
            }
        }
        //餘额字体
        binding.redPackNum.typeface = FontsUtils.getJDTypeface()
        binding.scoreNum.typeface = FontsUtils.getJDTypeface()

        binding.titleGroup.setFastClickListener {
            SensorsTracker.trackClick(
                "little_video_page", "little_video_withdraw_icon",
                "小视频提现按钮", "0"
            )
            // Opens the native "exchange" page with is_login set to "1".
            NavHelper.navigate(
                activity, NavInfo.getNativeInfo("exchange").apply {
                    is_login = "1"
                }
            )
        }
        binding.llayoutLoginHint.setOnClickListener {
            SensorElementClickParam(
                "little_video_login_guide_banner_pop",
                "little_video_login_guide_button",
                "小视频登录引导按钮"
            ).track()
            activity?.let { act ->
                LoginDialogHelper2.show(act) {
                    ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                        override fun onSuccess() {
                            (ActivityUtils.getActivityList().firstOrNull {
                                it::class.java == HomeActivity::class.java
                            } as? HomeActivity)?.selectTab(HomeActivity.TabId.TASK)
                        }

                    }, "", "", false)
                }
            }
        }

        observeEvents()
        // Both preload lists are handled under the "SmallVideoReward" key so ads can be ready
        // before showMobDrawFeedIfNeeded checks the cache.
        ModuleMediaConfigHelper.handleModuleMixedPreloadList("SmallVideoReward")
        ModuleMediaConfigHelper.handleModuleDrawFlowPreloadList("SmallVideoReward")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's subscriber reads binding, so it is stopped together with the view.
        cancelProgressTimer()
        if (::binding.isInitialized) {
            binding.animView.clearAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged-in users refresh through UserCenterHelper in the background; logged-out users
        // fetch through the view model, whose result reaches updateAccount via onUserInfoChanged.
        if (UserUtil.isLogin()) {
            UserCenterHelper.refreshUserInfoInBackground()
        } else {
            viewModel.requestUserInfo()
        }
        smashGoldenEgg()
        updateAccount()
        if (!UserUtil.isLogin()) {
            onTagChanged("onResumeVideo")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
    }

    override fun onTabClick(curPos: HomeActivity.TabId, lastPos: HomeActivity.TabId?) {
        super.onTabClick(curPos, lastPos)
        // Only a switch to a different tab counts; if the view is not built yet, the golden egg
        // check is deferred to the next resume, and the sensor call is skipped because it needs
        // binding.
        if (curPos != lastPos) {
            if (::binding.isInitialized) {
                sensorHelper.onTabSelected()
                maybeShowGoldenEggDialog()
            } else {
                addOnceResumeRunnable(Runnable {
                    maybeShowGoldenEggDialog()
                })
            }
        }
    }

    fun onTagChanged(tag: String) {
    }

    override fun getFragmentName() = ScreenUtils.getString(R.string.main_tab_little_video)

    override fun isHomeFragment(): Boolean {
        return true
    }

    fun handleBackPressed(): Boolean {
        // Lets the feed consume the back press; with no feed it reports false so the host handles
        // it.
        return feedLayout?.onBackPressed() ?: return false
    }

    /**
     * @return 金蛋的场景
     */
    val goldenEggItem: RewardScene?
        get() {
            // Gives the short-video new-user scene only when a reward is available; in every other
            // case the getter yields null.
            if (RewardFloatWindowManager.isRewardAvailable()) {
                return RewardScene.NewUserScene.shortVideoScene
            }
            if (UserUtil.isLogin() && RewardFloatWindowManager.isGoldenEggActive()) {
            }
            return null
        }

    fun getProgressOffset(): Int {
        return progressOffset
    }

    fun setProgressOffset(progressOffset: Int) {
        this.progressOffset = progressOffset
    }

    private fun showMobDrawFeedIfNeeded() {
        // Both settings are reloaded on every call, so config changes apply from the next video
        // start.
        val insertNum = ModuleMediaConfigHelper.loadLittleVideoDrawFeedInsertInterval()
        val pid = ModuleMediaConfigHelper.loadLittleVideoDrawFeedPid()
        if (drawFeedShownMap[playIndex] == 1) {
            return
        }
        // Shows an ad at the configured first index and then every insertNum plays after it. For
        // example, with first index 3 and interval 5 it shows at 3, 8, 13 and so on. A playIndex
        // below the first index is skipped.
        if (playIndex == ModuleMediaConfigHelper.getLittleVideoInsertDrawFeedIndex() ||
            (playIndex > 0 && playIndex > ModuleMediaConfigHelper.getLittleVideoInsertDrawFeedIndex() && insertNum > 0 && (playIndex - ModuleMediaConfigHelper.getLittleVideoInsertDrawFeedIndex()) % insertNum == 0 && pid.isNotEmptyExt)
        ) {
            // The index is marked shown and the ad dialog opened only when a draw-feed ad for pid
            // is cached; otherwise the same index is checked again if onPlayerStart fires again
            // before playIndex moves on.
            if (ModuleMediaCacheManager.checkMobDrawFeedCache(pid ?: "")) {
                if (drawFeedShownMap[playIndex] != 1) {
                    drawFeedShownMap[playIndex] = 1
                }
                MobDrawFeedDialog(
                    mAct
                ).show()
            }
        }
    }

    private fun startProgressTimer(totalTime: Long) {
        cancelProgressTimer()
        // Ticks every 300 ms starting at once; take limits the number of ticks to totalTime, and
        // the result is delivered on the main thread.
        progressDisposable = Observable.interval(0, 300, TimeUnit.MILLISECONDS)
                .take(totalTime)
                .compose(RxSchedulers.io_main())
                .subscribe { t ->
                    if (binding.statusView.isContentShown()) {
                        cancelProgressTimer()
                        return@subscribe
                    }
                    // With totalTime 20000, the base stays 10 for the first ticks, since
                    // t*300/20000 is 0 until t reaches 67. At t=40 the fast phase gives 10+68=78.
                    // At t=48, 10+81.6 passes 90, so progressOffset steps up by one per tick,
                    // showing 91, 92 and so on up to 99. After that the smaller base value is
                    // ignored by updateProgress.
                    var perProgress = (t * 300 / totalTime).toInt() + 10
                    if (perProgress + t * 1.7 < 90) {
                        progressOffset = 0
                        perProgress = (perProgress + t * 1.7).toInt()
                    } else if (perProgress < 90 && progressOffset + 90 < 99) {
                        progressOffset++
                        perProgress = progressOffset + 90
                    }
                    updateProgress(perProgress)
                }
    }

    private fun updateProgress(progress: Int) {
        // Keeps the highest value, so a lower perProgress from the timer never moves the circle
        // back.
        if (this.progress < progress) {
            this.progress = progress
        }
        binding.statusView.run {
            // The progress bar lives inside the status view's loading layout, hence the nullable
            // lookup.
            findViewById<CircleProgressBar>(R.id.progress_bar)?.run {
                setProgress(this@ShortVideoFragment.progress)
            }
        }
    }

    private fun cancelProgressTimer() {
        // Disposes only a live subscription and always clears the reference, so calling this twice
        // or before any timer runs is harmless.
        if (progressDisposable != null && !progressDisposable!!.isDisposed) {
            progressDisposable?.dispose()
        }
        progressDisposable = null
    }

    private fun smashGoldenEgg() {
        if (RewardFloatWindowManager.isGoldenEggActive()) {
            // The show event is tracked only while the golden egg is active; the float window is
            // shown either way, with a null scene whenever no reward is available.
            SensorsTracker.trackShow("little_video_page", "circle_smash_golden_eggs_icon", "转圈砸金蛋")
        }
        RewardFloatWindowManager.showRewardOnActivity(
            requireActivity(),
            goldenEggItem
        )
    }

    private fun showFloatTips(event: ShowShortVideoFloatTipsEvent) {
        // Tips are dropped if the fragment is no longer resumed when the delayed post from
        // observeEvents runs.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        ShortVideoFloatTipsDialog(
            requireActivity(),
            event.viewCopy
        ).show()
    }

    /**
     * 更新红包余额
     */
    private fun updateBeforeAccount(addScore: String, addAmount: String) {
        // Shows the balance as it was before the reward just granted, in units of 10000. For
        // example, red_packet 25000 with addAmount "5000" gives (25000-5000)/1000/10 = 2.0, shown
        // as "2.0元". Dismissing the reward dialog then lets updateAccount show the full total.
        val showMoney = (MyApp.getUser().red_packet - LoginTypeHelper.parseInt(addAmount)) / 1000f / 10f
        binding.redPackNum.text = SpannableBuilder.build {
            setSize(16)
            append(showMoney.toString())
            setSize(12)
            append("元")
        }
        binding.scoreNum.text = transformScore(
                LoginTypeHelper.parseInt(MyApp.getUser().score) - LoginTypeHelper.parseInt(addScore)
        )
    }

    private fun transformScore(score: Int): String {
        // Scores of 100000 or more are shown in units of 10000 with two decimals, e.g. 123456
        // becomes "12.35W"; smaller scores are shown as plain integers.
        return if (score >= 100000) {
            String.format("%.2f", score / 1000f / 10f) + "W"
        } else {
            score.toString()
        }
    }

    /**
     * 更新用户的账户余额
     */
    private fun updateAccount() {
        val isRewardAvailable = RewardFloatWindowManager.isRewardAvailable()
        // With a reward available, both the title group and the login hint are hidden and nothing
        // else is updated.
        if (isRewardAvailable) {
            // 如果奖励激活时不显示提现方式
            binding.titleGroup.visibility = View.GONE
            binding.llayoutLoginHint.visibility = View.GONE
            return
        }
        binding.titleGroup.visibility = View.VISIBLE
        val score = LoginTypeHelper.parseInt(MyApp.getUser().score)
        val redPacket = MyApp.getUser().red_packet / 1000f / 10f
        // The red-packet icon, divider and amount are shown only when the converted balance is
        // above zero.
        val useEcpcm = redPacket > 0f

        binding.imgShortVideoRed.visibility = if (useEcpcm) View.VISIBLE else View.GONE
        binding.titleDividerLine.visibility = if (useEcpcm) View.VISIBLE else View.GONE
        binding.redPackNum.visibility = if (useEcpcm) View.VISIBLE else View.GONE


        // The hint text is replaced only when the config supplies one; otherwise the layout's
        // existing text stays.
        SplashHelper.getConfig().short_video_unlogin_tip?.let {
            binding.loginHintText.text = StringUtils.fromHtml(it)
        }
        if (MyApp.isLogin()) {
            binding.llayoutLoginHint.visibility = View.GONE
            if (MyApp.getUser().register_days > 30) {
                MyApp.getUser().red_packet
            }
            binding.redPackNum.text = SpannableBuilder.build {
                setSize(16)
                // Logged-in users see the Float's default string, e.g. "2.5", while the logged-out
                // branch formats with two decimals, e.g. "2.50".
                append(redPacket.toString())
                setSize(12)
                append("元")
            }
            binding.scoreNum.text = transformScore(score)
        } else {
            var scoreStr = transformScore(score)
            var balance = String.format("%.2f", redPacket)
            // A logged-out user with zero score and zero balance sees "???" for both values and no
            // login hint.
            if (score == 0 && redPacket == 0f) {
                binding.llayoutLoginHint.visibility = View.GONE
                balance = "???"
                scoreStr = "???"
            } else {
                // The show event is tracked only when the hint goes from not visible to visible,
                // so repeated refreshes do not report it again.
                if (binding.llayoutLoginHint.visibility != View.VISIBLE) {
                    SensorElementShowParam(
                        "little_video_login_guide_banner_pop",
                        "little_video_login_guide_button",
                        "小视频登录引导按钮"
                    ).track()
                }
                binding.llayoutLoginHint.visibility = View.VISIBLE
            }

            binding.redPackNum.text = SpannableBuilder.build {
                setSize(16)
                append(balance)
                setSize(12)
                append("元")
            }
            binding.scoreNum.text = scoreStr
        }
    }

    /**
     * lifecycle监听 Feed 的生命周期
     */
    private fun observeFeedLifecycle(feedLayout: IFeedLayout) {
        // Forwards every host lifecycle event to the feed layout so the SDK player starts, pauses
        // and is destroyed with this fragment.
        lifecycle.addObserver(
                LifecycleEventObserverExt(
                        onCreate = { feedLayout.onCreate() },
                        onStart = { feedLayout.onStart() },
                        onResume = { feedLayout.onResume() },
                        onPause = { feedLayout.onPause() },
                        onStop = { feedLayout.onStop() },
                        onDestroy = { feedLayout.onDestroy() }
                )
        )

        // Shared by the three listeners below; it is set only when a dialog actually paused a
        // playing feed, so playback paused for other reasons is never resumed here.
        var dismissDialogRunnable: Runnable? = null
        DialogManager.register(lifecycle, DialogShowListener {
            //检测到弹窗出现,那么需要暂停当前的视频播放
            if (DialogManager.count() != 0 && dialogShowing.get()) {
                LogUtils.info(TAG, "检测到有弹窗出现,需暂停")
                // Reports the feed as hidden, which pauses the video while another dialog is on
                // screen.
                feedLayout.deliverHiddenChanged(true)
                dismissDialogRunnable = Runnable {
                    feedLayout.deliverHiddenChanged(false)
                }
            }
        })
        DialogManager.register(lifecycle, DetachListener {
            //当弹窗关闭之后,DialogManager为空闲状态,那么需要继续播放
            if (DialogManager.count() == 0 && dismissDialogRunnable != null && lifecycle.currentState == Lifecycle.State.RESUMED) {
                LogUtils.info(TAG, "弹窗清空:检测到弹窗为空,需继续播放")
                dismissDialogRunnable?.run()
                dismissDialogRunnable = null
            }
        })

        //页面重新获取焦点时,弹窗已清空则继续播放
        lifecycle.addLifecycleListener(onResume = {
            if (DialogManager.count() == 0 && dismissDialogRunnable != null) {
                LogUtils.info(TAG, "获取焦点:检测到弹窗为空,需继续播放")
                dismissDialogRunnable?.run()
                dismissDialogRunnable = null
            }
        })
    }

    /**
     * 在Fragment onResume 时执行一次
     */
    private fun addOnceResumeRunnable(runnable: Runnable) {
        // The observer removes itself on the first ON_RESUME, so the runnable runs at most once.
        // If the lifecycle is already resumed, AndroidX sends the catch-up ON_RESUME during
        // addObserver and the runnable runs at once.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this)
                    runnable.run()
                }
            }
        })
    }

    //校验是否需要点击金蛋
    private fun maybeShowGoldenEggDialog() {
        if (!MyApp.isLogin()) {
            //未登录用户, 不检测金蛋弹窗
            return
        }
        if (!binding.statusView.isContentShown()) {
            LogUtils.info(TAG, "小视频主页面未加载出来,跳过检测")
            return
        }
        // Only a video golden egg scene that requires a manual click continues; any other scene,
        // or none, ends the check.
        val rewardScene = RewardFloatWindowManager.getRewardScene() as? RewardScene.VideoEggScene
        if (rewardScene == null) {
            //当前场景不是视频金蛋
            return
        }
        if (!rewardScene.isManualRequired()) {
            return
        }
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        // register_time is in seconds and is converted to milliseconds for the same-day test.
        if (TimeUtils.isToday(SplashHelper.getAppVersionConfig().register_time * 1000L)) {
            LogUtils.info(TAG, "当日注册不检测金蛋弹窗")
            return
        }
        val youthMediaExtra = ModuleMediaCacheManager.peekTaskCenterYouthMediaExtra()
        val ecpm = youthMediaExtra?.slot_price
        val config = SplashHelper.getAppVersionConfig()
        // The cached ad's slot_price must reach the configured minimum ecpm before any automatic
        // click.
        if (ecpm.parseFloatWithEmpty() < config.small_video_auto_click_min_ecpm) {
            //钱的太少不能点击
            LogUtils.info(TAG, "不满足最小Ecpm(${ecpm},${config.small_video_auto_click_min_ecpm})")
            return
        }

        val minTime = config.small_video_auto_click_time_interval
        // lastAutoClickTime starts at -1, so the first check always passes. After that, an
        // interval of 60 means 60000 ms must pass; a click made 30 s earlier is skipped.
        val elapsed = System.currentTimeMillis() - lastAutoClickTime
        val minInterval = minTime * 1000L
        if (elapsed < minInterval) {
            LogUtils.info(TAG, "不满足最小时间间隔(${minInterval})")
            return
        }
        LogUtils.info(TAG, "自动点击金蛋弹窗")
        // The time is stored only after the scene is prepared, and it is shared through the
        // companion by every instance.
        rewardScene.onPrepare(RewardFloatWindowManager)
        lastAutoClickTime = System.currentTimeMillis()
    }

    private fun startVideo(act: String, triggerId: String) {
        LogUtils.debug(
                TAG,
                "StartVideo  $act: $triggerId ${updateCountMap[triggerId] ?: false}"
        )
        // Playback reported while not resumed clears the reward scene instead of showing it.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            pauseVideo("currentStateNotResumed", triggerId)
            return
        }

        if (TimeUtils.isToday(lastTouchTime)) {
            pauseVideo("touchMaxLittleVideo", triggerId)
            return
        }
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val item = goldenEggItem
            // Only the new-user scene, returned by goldenEggItem when a reward is available, is
            // shown; a null item clears the scene through pauseVideo.
            if (item is RewardScene.NewUserScene) {
                RewardFloatWindowManager.showRewardScene(item)
            } else {
                pauseVideo("currentItemCompleted", triggerId)
            }
        }
    }


    private fun pauseVideo(act: String, triggerId: String) {
        LogUtils.debug(TAG, "PauseVideo  $act  $triggerId")
        // Does not touch the feed player; it only logs and clears the reward float window's scene.
        RewardFloatWindowManager.refreshRewardScene(null)
    }

    private fun updatePlayCount(act: String, triggerId: String) {
        val oldValue = updateCountMap[triggerId]
        LogUtils.debug(
                TAG,
                "UpdateCount $act  $triggerId  $oldValue  true"
        )
        updateCountMap[triggerId] = true
    }

    private fun onShortVideoRewardEvent(event: ShortVideoRewardEvent) {
        // The header first shows pre-reward values; the dialog's dismiss listener restores the
        // full totals. When not resumed no dialog is shown, so the pre-reward values stay until
        // the next updateAccount call.
        updateBeforeAccount(event.score ?: "", event.redPacket ?: "")
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            ShortVideoRewardDialog(requireContext(), event.score, event.redPacket).apply {
                setOnDismissListener {
                    updateAccount()
                }
                show()
            }
        } else {
            LogUtils.debug(
                TAG,
                "currentState is ${lifecycle.currentState}"
            )
        }
        // Only events with from equal to 1 trigger a refetch of user info through the view model.
        if (event.from == 1) {
            viewModel.requestUserInfo()
        }
    }

    private fun onUserInfoChanged(info: UserInfo) {
        updateAccount()
    }

    private fun observeEvents() {
        // All bus subscriptions are tied to the fragment lifecycle; each handler refreshes the
        // header first and does the golden egg work only when resumed.
        EventBus.getInstance().subscribe(lifecycle, ConfigRefreshEvent::class.java) {
            lastTouchTime = 0L
            updateAccount()
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@subscribe
            }
            smashGoldenEgg()
            onTagChanged("onLoginSuccess")
            viewModel.requestUserInfo()
        }
        EventBus.getInstance().subscribe(lifecycle, ActivityResumeEvent::class.java) {
            lastTouchTime = 0L
            updateAccount()
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@subscribe
            }
            smashGoldenEgg()
            onTagChanged("onLoginOutEvent")
        }
        EventBus.getInstance().subscribe(lifecycle, InitUserDataEvent::class.java) {
            updateAccount()
        }
        EventBus.getInstance().subscribe(lifecycle, UserAccountChangeEvent::class.java) {
            updateAccount()
        }
        EventBus.getInstance().subscribe(lifecycle, AppVersionConfigEvent::class.java) {
            updateAccount()
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@subscribe
            }
            smashGoldenEgg()
            onTagChanged("onAppVersionConfigEvent")
        }
        EventBus.getInstance().subscribe(lifecycle, ShowShortVideoFloatTipsEvent::class.java) {
            // Delayed 300 ms before showing the tips; showFloatTips checks the resumed state again
            // when it runs.
            YouthThreadUtils.postDelayed({ showFloatTips(it) }, 300)
        }
        EventBus.getInstance().subscribe(lifecycle, ShortVideoRewardEvent::class.java) {
            onShortVideoRewardEvent(it)
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // a new view.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            onUserInfoChanged(it)
        }
    }

    companion object {
        private const val TAG = "ShortVideoFragment"
        /**
         * Used as the tick count for take as well as the divisor of the timer's base progress
         * term.
         */
        private const val DEFAULT_LOAD_TIME = 20000L
        /**
         * Milliseconds of the last automatic golden egg click, shared by every instance; -1 means
         * none has happened yet.
         */
        var lastAutoClickTime: Long = -1L

        /**
         * 当前视频是否处于播放状态
         */
        val dialogShowing = ObservableBoolean(false)
    }
}
