/*
 * Runs the app's main screen: a bottom tab bar where each tab shows one fragment in
 * R.id.fragment_container, swapped by hiding and showing so instances survive. Taps, launch
 * intents, back presses and the static start helpers go through selectTab, which records page stay
 * time, restyles the bar and then calls switchFragment. After each swap commits, a callback
 * refreshes the reward floating window for the shown fragment, handles a fresh login and checks
 * the daily withdraw guide. onCreate wires the window, views and listeners, reads the launch
 * intent and schedules delayed SDK and billing setup. onRegisterEvent adds event bus subscriptions
 * for login, refresh, message and config events, and the companion object keeps the live instance
 * so other code can reach it.
 */
package cn.callerio.news.ui.homearticle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.base.GetPermissionActivity
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.utils.DelayUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.log.YouthLogUtils
import cn.callerio.news.databinding.FragmentMainBinding
import cn.callerio.news.helper.InitHelper
import cn.callerio.news.helper.ReadTimeHelper
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.helper.ModuleMediaSceneHelper
import cn.callerio.news.mob.module.assist.MediaAssistManager
import cn.callerio.news.mob.module.billing.manager.CommonBillingHelper
import cn.callerio.news.mob.ui.service.MainProcessService
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.NewTaskResult
import cn.callerio.news.model.Version
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.AppVersionConfigEvent
import cn.callerio.news.model.event.ExitDramaDetailEvent
import cn.callerio.news.model.event.HomeExitEvent
import cn.callerio.news.model.event.HomeStyleChangeEvent
import cn.callerio.news.model.event.MessageStatusEvent
import cn.callerio.news.model.event.SampleEvent
import cn.callerio.news.model.event.ThirdStartAppOnlineMessageEvent
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.PointReporter
import cn.callerio.news.service.point.sensors.SensorsPageHelper
import cn.callerio.news.third.jpush.JPushManager
import cn.callerio.news.third.mobpush.YouthPushManager
import cn.callerio.news.third.sdk.ThirdSdkManager
import cn.callerio.news.ui.drama.DramaHomeTabFragment
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawHelper
import cn.callerio.news.ui.homearticle.fragment.HomeFragment
import cn.callerio.news.ui.homearticle.helper.ExitHelper
import cn.callerio.news.ui.homearticle.helper.HomeActiveReport
import cn.callerio.news.ui.newtask.TaskCenterNewFragment
import cn.callerio.news.ui.newtask.dialog.CheckInDialog
import cn.callerio.news.ui.newtask.dialog.NewUserRedPacketDialog
import cn.callerio.news.ui.newtask.dialog.NewUserRedPacketHelper
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.shortvideo2.DouyinSdkInitializer
import cn.callerio.news.ui.shortvideo2.ShortVideoFragment
import cn.callerio.news.ui.splash.GrayStyleHelper
import cn.callerio.news.ui.splash.helper.LauncherHelper
import cn.callerio.news.ui.splash.helper.SplashConfigHelper
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.splash.helper.SplashIniHelper
import cn.callerio.news.ui.splash.helper.ThirdStartAppMessageHelper
import cn.callerio.news.ui.taskcenter.fragment.TaskCenterFragment
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.usercenter.fragment.UserCenterFragment
import cn.callerio.news.utils.SP2Util
import cn.callerio.news.utils.ServerUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.YouthUtils
import cn.callerio.news.utils.old.YouthDateUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.dialog.DialogHelper
import cn.callerio.news.view.dialog.UpdateDialog
import com.baidu.mobads.sdk.api.SplashAd
import com.bumptech.glide.Glide
import com.component.common.core.control.preference.preference.PrefernceUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.youth.mob.basic.helper.runMainThreadDelay
import kotlin.jvm.JvmStatic

/**
 * currentFragment is written only in switchFragment(fragment, tag) and currentTab only in
 * selectTab, so those two methods are where the shown tab changes.
 */
class HomeActivity : GetPermissionActivity(), YouthNetworkUtils.NetworkListener {

    /**
     * Serialized into the tabPosition extra by the start helpers and read back in handleIntent;
     * EXTRA has no tab view or branch of its own, so selectTab sends it to the home branch.
     */
    enum class TabId {
        HOME, TASK, MINE, EXTRA, DRAMA, SHORT_VIDEO
    }

    private var mineTabText: TextView? = null
    private var mineTabPoint: View? = null

    /**
     * Null until the first selectTab; selectTab sets it last, so recordPageStay and onTabClick
     * still see the tab being left.
     */
    private var currentTab: TabId? = null
    // 当前显示的 Fragment
    private var currentFragment: Fragment? = null

    /**
     * Created with this activity at construction; refreshed in init, on HomeExitEvent and on
     * login, and it gets the first chance to consume back presses on the home tab.
     */
    private val mHomeExitHelper = ExitHelper.create(this)

    /**
     * Login state at the last check; the commit callback in switchFragment compares it with
     * MyApp.isLogin() to catch a logged-out to logged-in change.
     */
    private var wasLoggedIn: Boolean = false

    /**
     * Time of the back press that showed the exit toast; a second press within 2000 ms of it
     * finishes all activities.
     */
    private var lastBackPressTime: Long = 0
    private var bottomTabGroup: View? = null
    private var bottomTabLine: View? = null
    private var welfareTabText: TextView? = null
    /**
     * Restored by setTabDarkMode whenever a light tab is shown; while null, the restore is
     * skipped.
     */
    private var originalNavigationBarColor: Int? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate; bindViews then looks
     * up some of the same views by id.
     */
    private val binding by lazy {
        FragmentMainBinding.inflate(layoutInflater)
    }

    // 检查当前 Fragment 的奖励场景并刷新悬浮窗
    private var rewardCheckTask: Runnable = Runnable {
        val rewardScene = getRewardHelper()
        // A null scene also passes this check, so showRewardOnActivity gets null in lite mode or
        // when the shown fragment supplies no scene.
        if (rewardScene !is RewardScene.DisabledScene) {
            RewardFloatWindowManager.showRewardOnActivity(this, rewardScene)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new launch intent goes through the same parsing as at creation, including the tab
        // switch.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        YouthLogUtils.i("ztd", "ztd mob home push intent :" + (intent?.toString() ?: ""))
        if (intent != null) {
            // A data URI is treated as a push payload and handled before the tab switch.
            intent.data?.let {
                val bean = YouthPushManager.getPushData(it)
                YouthLogUtils.i("ztd", "home get intent :: $bean")
                ThirdStartAppMessageHelper.getInstance().handlePush(bean, this)
            }
            // 切换到 Intent 指定的 Tab，默认首页
            val tabId = intent.getSerializableExtra("tabPosition") as? TabId
            // A missing or non-TabId extra falls back to HOME; force false means the target
            // fragment also receives onTabClick.
            selectTab(tabId ?: TabId.HOME, false)
        }

        // Runs even when the intent is null.
        ThirdSdkManager.getInstance().handleIntent(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 应用灰度样式（全局）
        if (SplashHelper.getAppConfig().is_gray_style == 1) {
            GrayStyleHelper.applyGrayStyle(window)
        }

        // Requested before setContentView below, as the platform requires; a thrown exception is
        // printed and creation continues without the feature.
        try {
            requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setContentView(binding.root)
        // The listener it registers only logs clicks and closes.
        SplashAd.registerEnterTransition(this, 16, 160, SplashAdListener())
        ModuleMediaConstants.forceInsertPreloadActivity(this)
        // Cleared again in onDestroy; getInstance and isNotMineTab read it.
        mCurrentActivity = this
        // Must follow setContentView, since the lookups need the inflated layout.
        bindViews()
        // Read before init() selects the first tab, so it holds the window's own colour.
        originalNavigationBarColor = window.navigationBarColor
        // init parses the launch intent, which selects the first tab and adds its fragment.
        init()
        bindClickListeners()
        wasLoggedIn = MyApp.isLogin()

        // The preference flag is cleared right after, so the login page opens at most once even if
        // the user stays logged out.
        if (!MyApp.isLogin() && YouthSpUtils.isShowHomeLogin.get()) {
            ZqModel.getLoginModel().toWxLoginPage(mAct, null, "home_feed", "")
            YouthSpUtils.isShowHomeLogin.set(false)
        }
        // 延迟 6.5 秒初始化计费视图
        binding.hideBillingView.postDelayed({
            CommonBillingHelper.initialBillingView(this, binding.hideBillingView)
        }, 6500L)


        // Delays count from creation: the assist task check runs after 2 s, and the short video
        // SDK init after 6 s only once the user has agreed.
        runMainThreadDelay(2000L) {
            MediaAssistManager.checkAvailableAssistTask()
        }

        if (LauncherHelper.isAgreed()) {
            runMainThreadDelay(6000L) {
                DouyinSdkInitializer.init(MyApp.getAppContext())
            }
        }
        RewardFloatWindowManager.refreshRewardState()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Does its work once per process, not once per activity instance.
        markFirstResume()
        ModuleMediaSceneHelper.isHomeActivityStart = true
        ModuleMediaSceneHelper.humanVerifyCheck(this)
        binding.run {
            // Teen mode hides the welfare, drama and short video tabs and leaves the bar itself as
            // it was; otherwise lite mode hides welfare together with the whole bar and its line.
            if (YouthSpUtils.teenMode.get()) {
                rlTabWelfare.visibility = View.GONE
                rlTabDramaVideo.visibility = View.GONE
                rlTabShortVideo.visibility = View.GONE
            } else {
                rlTabShortVideo.visibility = View.VISIBLE
                rlTabWelfare.visibility = if (SplashHelper.isLiteMode()) View.GONE else View.VISIBLE
                // 小新模式不显示底部 Tab 栏
                if (SplashHelper.isLiteMode()) {
                    bottomTabLine.visibility = View.GONE
                    bottomTabGroup.visibility = View.GONE
                } else {
                    bottomTabLine.visibility = View.VISIBLE
                    bottomTabGroup.visibility = View.VISIBLE
                }
            }
            // 根据配置决定是否显示短剧
            rlTabDramaVideo.visibility = if (!YouthSpUtils.teenMode.get() && SplashHelper.getAppConfig().isShowDramaTab) View.VISIBLE else View.GONE
            // The drama line above replaces whatever visibility either branch gave that tab; the
            // home tab is made visible in every mode.
            llTabHome.visibility = View.VISIBLE
        }
        // These run on every resume, not only the first.
        CheckInDialog.show(this, true)

        TaskCenterHelper.onHomeResume(activity)

        NavHelper.prepare()

    }

    private fun markFirstResume() {
        // isInited lives in the companion object, so a recreated HomeActivity doesn't call
        // onAppStart again.
        if (isInited) return
        isInited = true
        SplashIniHelper.onAppStart()
    }

    /**
     * These nullable fields point at views also reachable through binding; the code uses both, for
     * example welfareTabText here and binding.welfareTabText in showTaskCenterTab.
     */
    private fun bindViews() {
        mineTabPoint = findViewById(R.id.mine_tab_point)
        bottomTabGroup = findViewById(R.id.bottom_tab_group)
        bottomTabLine = findViewById(R.id.bottom_tab_line)
        welfareTabText = findViewById(R.id.welfareTabText)
        mineTabText = findViewById(R.id.mineTabText)
    }


    private fun init() {
        // 首次载入时即刷新“我的”的登录文案，避免需要切换 tab 才生效
        refreshMineTab()

        // 解析启动 Intent（如第三方 Push deep link）
        handleIntent(intent)
        refreshUserSign()
        // Subscribes to version config events, runs the first update check and defers push init
        // through DelayUtils.
        setupAppEvents()

        mHomeExitHelper.refreshState()

        // Without agreement, onLoginEvent starts the launcher init instead.
        if (LauncherHelper.isAgreed()) {
            LauncherHelper.startLauncherInit()
        }

        // 初始化完成后上报激活
        InitHelper.runOnReady { reportActive() }
    }

    /**
     * 上报激活（只上报一次）
     */
    private fun reportActive() {
        LauncherHelper.isAgreed()
        if (!YouthSpUtils.IS_REPORT_ACTIVE.get()) {
            ServerUtils.appCountActive(true)
            YouthSpUtils.IS_REPORT_ACTIVE.set(true)
        }
    }

    /**
     * 刷新“我的”入口的登录提示文案
     */
    private fun refreshMineTab() {
        if (isActFinish) return
        updateMineTabLabel()

    }

    /**
     * 对外暴露的切换底部 Tab 方法
     */
    fun openTab(id: TabId) {
        // Same as selectTab with force false, so the target fragment also gets onTabClick.
        selectTab(id)
    }

    /**
     * 请求新任务配置，保存任务中心类型
     */
    private fun requestNewTaskConfig() {
        // A failure is ignored. On success the value goes into taskCenterType, which onRegisterEvent
        // observes to refresh the floating window. A null response or null items leaves it
        // untouched.
        ApiService.getInstance().getNewTaskInfo()
                .subscribe({ newTaskResultBaseResponseModel: BaseResponseModel<NewTaskResult?>? ->
                    if (newTaskResultBaseResponseModel?.items != null) {
                        YouthSpUtils.taskCenterType.set(
                            newTaskResultBaseResponseModel.items!!.new_red_packet_system
                        )
                    }
                }, {})
    }


    /**
     * 刷新“我的”Tab 登录文案
     */
    private fun updateMineTabLabel() {
        // Shows 我的 (Mine) when logged in and 未登录 (not logged in) otherwise; called on creation, on
        // login and on refresh events.
        mineTabText?.text = if (MyApp.isLogin()) "我的" else "未登录"

    }

    // 重置所有 Tab 的选中状态，isMiniMode 为 true 时使用深色 Tab 栏样式
    fun resetTabIcons(isMiniMode: Boolean) {
        // 首页 Tab
        binding.ivTabHome.isSelected = false
        // Every tab is put back to unselected here; the show method that called setTabDarkMode
        // then highlights only its own tab.
        binding.ivTabHome.visibility = View.VISIBLE
        // The unselected drawable goes back on the home icon; showHomeTab swaps in the selected
        // one.
        binding.ivTabHome.setImageResource(R.drawable.icon_tab_home_drama_unselect)
        binding.tvTabHome.setTextColor(ScreenUtils.getColor(R.color.tab_text))

        // 短视频 Tab
        binding.lavShortVideo.isSelected = false
        binding.lavShortVideo.visibility = View.VISIBLE
        // Selected overlays are hidden with INVISIBLE, which keeps their space; showShortVideoTab
        // and showDramaTab turn theirs back on.
        binding.lavShortVideoSelected.visibility = View.INVISIBLE
        binding.tvTabShortVideo.setTextColor(ScreenUtils.getColor(R.color.tab_text))

        // 短剧 Tab
        binding.lavDrama.isSelected = false
        binding.lavDrama.visibility = View.VISIBLE
        binding.lavDramaSelected.visibility = View.INVISIBLE
        binding.tvTabDrama.setTextColor(ScreenUtils.getColor(R.color.tab_text))

        // 福利 Tab
        binding.lavWelfare.isSelected = false
        // In dark mode welfare and mine swap to their black icon variants, while the light
        // variants stay hidden but keep their layout space.
        binding.lavWelfare.visibility = if (isMiniMode) View.INVISIBLE else View.VISIBLE
        binding.lavWelfareBlack.visibility = if (isMiniMode) View.VISIBLE else View.INVISIBLE
        welfareTabText?.setTextColor(ScreenUtils.getColor(R.color.tab_text))

        // 底部 Tab - 我的 Tab
        binding.lavMine.isSelected = false
        binding.lavMine.visibility = if (isMiniMode) View.INVISIBLE else View.VISIBLE
        binding.lavMineBlack.visibility = if (isMiniMode) View.VISIBLE else View.INVISIBLE
        mineTabText?.setTextColor(ScreenUtils.getColor(R.color.tab_text))
    }


    private fun bindClickListeners() {
        binding.llTabHome.setOnClickListener {
            selectTab(TabId.HOME)
        }

        binding.rlTabWelfare.setOnClickListener {
            selectTab(TabId.TASK)
        }

        binding.rlTabDramaVideo.setOnClickListener {
            selectTab(TabId.DRAMA)
        }

        binding.rlTabShortVideo.setOnClickListener {
            selectTab(TabId.SHORT_VIDEO)
        }

        // 底部 Tab - 我的 Tab
        binding.rlTabMine.setOnClickListener {
            selectTab(TabId.MINE)
        }
        // Removed again in onDestroy; changes arrive in onNetworkChanged.
        YouthNetworkUtils.registerNetworkListener(this)
    }

    private fun setupAppEvents() {
        // Each AppVersionConfigEvent reruns the update check; the disposable is kept in
        // mCompositeDisposable.
        mCompositeDisposable.add(
            EventBus.getInstance().subscribe(lifecycle, AppVersionConfigEvent::class.java)
            { appVersionConfigEvent: AppVersionConfigEvent? ->
                checkAppUpdate()
            }
        )

        checkAppUpdate()
        DelayUtils.execute { this.initPushService() }
    }

    private fun initPushService() {
        JPushManager.getInstance().init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The bundle is cleared and super isn't called, so the superclass saves no view or
        // fragment state into it.
        outState.clear()
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so no network callback reaches the activity during
        // teardown.
        YouthNetworkUtils.unregisterNetworkListener(this)

        super.onDestroy()
        ModuleMediaSceneHelper.isHomeActivityStart = false
        // 销毁所有计费实例
        CommonBillingHelper.destroyAllBillingManager()
        // After this, getInstance returns null.
        mCurrentActivity = null
        ZqModel.detachAll()
    }

    /**
     * 重写 finish 方法，在销毁 Activity 前上报埋点、保存阅读时长并清理图片缓存
     */
    override fun finish() {
        // Every step runs before super.finish, and any exception is printed and swallowed so
        // finishing still happens; read time is saved through DelayUtils and the image memory
        // cache is cleared on the UI thread.
        try {
            SensorsDataAPI.sharedInstance().flushSync()
            NavHelper.release()

            DelayUtils.execute(this::flushReadTime)
            YouthThreadUtils.runOnUiThread {
                // 清除图片缓存
                Glide.get(applicationContext).clearMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.finish()
    }

    /**
     * 保存阅读时长数据
     */
    private fun flushReadTime() {
        ReadTimeHelper.getInstance().stopTiming()
        ReadTimeHelper.getInstance().saveReadTime()
    }

    /**
     * 检查 App 版本更新
     * 请求接口获取最新版本信息，判断是否需要弹出升级窗
     */
    private fun checkAppUpdate() {
        if (UpdateDialog.canShow()) {// 判断当前是否允许弹出更新弹窗
            // Results arrive on the main thread through RxSchedulers.io_main; canShow is checked
            // again in the callback and once more in showUpdateDialog.
            val subscribe = ApiService.getInstance().update()
                .compose(RxSchedulers.io_main())
                .subscribe({ stringBaseResponseModel: BaseResponseModel<Version?> ->
                    if (UpdateDialog.canShow() && stringBaseResponseModel.items != null) {
                        // update_id is stored from every response with items, whether or not the
                        // dialog then shows.
                        SP2Util.putString("update_id", stringBaseResponseModel.items!!.id)
                        //检测是否同一个版本
                        if (stringBaseResponseModel.items!!.url == SP2Util.getString("current_update_url")) {
                            // The same URL as last shown means the same version, so the stored
                            // count and time decide; a different URL goes to the branch below,
                            // which shows at once and resets the count to 1.
                            val showTimes = SP2Util.getInt("update_dialog_show_times")
                            //检测弹窗展示时间
                            val showTime = SP2Util.getLong("update_dialog_show_time")
                            // Parsed as ((count < popup_num or popup_num == -1) and day difference
                            // >= space_day) or space_day == -1. For example, with popup_num 3,
                            // space_day 1, shown twice and last shown yesterday: 2 < 3 and 1 >= 1,
                            // so it shows and the count becomes 3; the next day 3 < 3 fails and
                            // nothing shows unless space_day is -1.
                            if (((showTimes < stringBaseResponseModel.items!!.popup_num
                                        || stringBaseResponseModel.items!!.popup_num == -1)
                                        && YouthDateUtils.differentDays(
                                    showTime,
                                    System.currentTimeMillis()
                                ) >=
                                        stringBaseResponseModel.items!!.space_day
                                        || stringBaseResponseModel.items!!.space_day == -1)
                            ) {
                                //展示弹窗
                                showUpdateDialog(stringBaseResponseModel.items!!)
                                SP2Util.putInt("update_dialog_show_times", showTimes + 1)
                                //保存当前展示时间
                                SP2Util.putLong("update_dialog_show_time", System.currentTimeMillis())
                            }
                        } else {
                            //展示弹窗
                            showUpdateDialog(stringBaseResponseModel.items!!)
                            //记录当前版本 url
                            SP2Util.putString(
                                "current_update_url",
                                stringBaseResponseModel.items!!.url
                            )
                            //更新展示的次数
                            SP2Util.putInt("update_dialog_show_times", 1)
                            //保存当前展示时间
                            SP2Util.putLong("update_dialog_show_time", System.currentTimeMillis())
                        }
                    }
                }, { obj: Throwable -> obj.printStackTrace() })
            compositeDisposable.add(subscribe)
        }
    }

    /**
     * 显示更新弹窗
     */
    private fun showUpdateDialog(version: Version?) {
        // Posted to the UI thread and checked again there; if UpdateDialog.create returns null,
        // nothing is shown.
        runOnUiThread {
            if (UpdateDialog.canShow() && version != null) {
                val updateDialog = UpdateDialog.create(version)
                updateDialog?.show()
            }
        }
    }

    // 切换底部 Tab
    fun selectTab(id: TabId, force: Boolean = false) {
        // Must run before currentFragment and currentTab change, so the stay time is charged to
        // the tab being left.
        recordPageStay(currentTab, id)

        // 切换前清除灰度样式，仅首页 Tab 重新应用
        if (SplashHelper.getAppConfig().is_gray_style == 1) {
            // Gray style is cleared for every tab and reapplied only in the home branch below, so
            // the other tabs show in colour.
            GrayStyleHelper.clearGrayStyle(window)
        }

        // TASK, MINE, SHORT_VIDEO and DRAMA have their own branches; HOME and EXTRA both land in
        // else.
        when (id) {
            TabId.TASK -> {
                showTaskCenterTab()
            }

            TabId.MINE -> {
                showUserCenterTab()
            }

            TabId.SHORT_VIDEO -> {
                showShortVideoTab()
            }

            TabId.DRAMA -> {
                showDramaTab()
            }

            else -> {
                // 应用灰度样式
                if (SplashHelper.getAppConfig().is_gray_style == 1)
                    GrayStyleHelper.applyGrayStyle(window)
                showHomeTab()
            }
        }
        // By now currentFragment is the new tab's fragment, so it receives onTabClick with the new
        // id and the previous currentTab; force true skips only this notification.
        if (!force) {
            // 通知 Fragment Tab 被点击
            switchFragment(currentFragment, id, currentTab)
        }
        currentTab = id
    }

    /**
     * 显示“我的”Tab 内容
     */
    private fun showUserCenterTab() {
        // setTabDarkMode first resets every tab to unselected, then this tab's icon and label are
        // highlighted.
        setTabDarkMode(false)

        binding.lavMine.visibility = View.VISIBLE
        binding.lavMine.isSelected = true
        binding.lavMineBlack.visibility = View.GONE
        binding.mineTabText.setTextColor(ScreenUtils.getColor(R.color.color_FF3B0D))

        // Looking fragments up by class name tag lets a tab reuse its instance across switches.
        val tag = UserCenterFragment::class.java.name
        val fragment =
            supportFragmentManager.findFragmentByTag(tag) ?: UserCenterFragment.newInstance()
        switchFragment(fragment, tag)
    }

    /**
     * 显示短剧 Tab 内容
     */
    private fun showDramaTab() {
        setTabDarkMode(true)
        binding.tvTabDrama.setTextColor(ScreenUtils.getColor(R.color.white))
        binding.lavDramaSelected.visibility = View.VISIBLE

        val tag = DramaHomeTabFragment::class.java.name
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: DramaHomeTabFragment.newInstance(true)
        switchFragment(fragment, tag)
    }

    /**
     * 显示任务中心Tab
     */
    private fun showTaskCenterTab() {
        // The home view is shown instead, while selectTab still records TASK as currentTab.
        if (SplashHelper.isLiteMode()) {
            // 小新模式点击任务中心切回首页
            showHomeTab()
            return
        }
        setTabDarkMode(false)
        binding.welfareTabText.setTextColor(ScreenUtils.getColor(R.color.color_FF3B0D))

        binding.lavWelfare.visibility = View.VISIBLE
        binding.lavWelfare.isSelected = true
        binding.lavWelfareBlack.visibility = View.GONE

        // Both task center classes are stored under this one tag; a found fragment of the other
        // type is removed, and a new one of the enabled type is created.
        val tag = TaskCenterNewFragment::class.java.name

        YouthLogUtils.i("HomeActivity", "isNewTask():${isNewTaskEnabled}")
        val found = supportFragmentManager.findFragmentByTag(tag)
        // A found fragment is kept only when its type matches the flag. For example, with the flag
        // on, a found TaskCenterFragment is replaced by a new TaskCenterNewFragment.
        val fragment = found?.takeIf { (it is TaskCenterNewFragment) == isNewTaskEnabled }
            ?: if (isNewTaskEnabled) {
                TaskCenterNewFragment.newInstance()
            } else {
                TaskCenterFragment.newInstance()
            }
        if (found != null && found !== fragment) {
            // The mismatched fragment is removed at once, before the new one is added under the
            // same tag.
            supportFragmentManager.beginTransaction().remove(found).commitNowAllowingStateLoss()
        }
        switchFragment(fragment, tag)
    }

    /**
     * 判断新任务中心是否开启
     */
    private val isNewTaskEnabled
        get() = SplashHelper.isNewTaskCenter()

    /**
     * 显示视频tab
     */
    private fun showShortVideoTab() {
        // Called on every visit to this tab, without the agreement check that guards the delayed
        // init in onCreate.
        DouyinSdkInitializer.init(MyApp.getAppContext())

        setTabDarkMode(true)
        binding.tvTabShortVideo.setTextColor(ScreenUtils.getColor(R.color.white))
        binding.lavShortVideoSelected.visibility = View.VISIBLE

        val tag = ShortVideoFragment::class.java.name
        val fragment =
            supportFragmentManager.findFragmentByTag(tag) ?: ShortVideoFragment()
        switchFragment(fragment, tag)
    }

    private fun showHomeTab() {
        setTabDarkMode(false)
        // The icon's selected state stays false; only the drawable and the label colour mark this
        // tab.
        binding.ivTabHome.setImageResource(R.drawable.icon_tab_home_drama)
        // 首页 Tab 选中时文字为红色
        binding.tvTabHome.setTextColor(ScreenUtils.getColor(R.color.color_FF3B0D))

        val tag = HomeFragment::class.java.name
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: HomeFragment.newInstance()
        switchFragment(fragment, tag)
    }

    /**
     * Also passed to SplashHelper.refreshAfterLogin from the commit callback in switchFragment.
     */
    fun getRewardCheckTask(): Runnable = rewardCheckTask

    /**
     * Fragment 切换指定的Fragment
     * 使用 hide / show 方式切换，保持 Fragment 实例，避免重复创建和生命周期丢失
     * @param fragment 目标 Fragment
     * @param tag 目标 Fragment 的 Tag，用于查找
     */
    private fun switchFragment(fragment: Fragment?, tag: String) {
        if (fragment == null) return

        // A fragment of the same class as the shown one returns before any transaction, so
        // reselecting a tab skips the commit callback too; TaskCenterFragment and
        // TaskCenterNewFragment count as different classes.
        if (currentFragment?.javaClass == fragment.javaClass) {
            return
        }

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        // 1. 隐藏当前显示的 Fragment
        currentFragment?.let {
            // Only a fragment owned by this activity's manager is hidden; capping it at STARTED
            // pauses it while hidden without stopping it.
            if (it.fragmentManager === fm) {
                ft.setMaxLifecycle(it, Lifecycle.State.STARTED)
                ft.hide(it)
            }
        }

        // 2. 更新当前 Fragment 引用
        currentFragment = fragment

        // 3. 显示或添加新的 Fragment
        if (fragment.isAdded) {
            // 已经添加过，直接显示
            ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            // A re-shown fragment may go back to RESUMED; a newly added one gets no cap from this
            // code.
            ft.show(fragment)
        } else {
            // 未添加，则添加到容器中
            // R.id.fragment_container 必须存在于布局文件中
            ft.add(R.id.fragment_container, fragment, tag)
        }

        // Runs after the transaction is applied. If the user was logged out at the last check and
        // is logged in now, the flag is updated and SplashHelper.refreshAfterLogin gets the reward
        // task; otherwise the reward window refreshes directly. Page activity is reported only for
        // HomeBaseFragment pages.
        ft.runOnCommit {
            if (!wasLoggedIn && MyApp.isLogin() != wasLoggedIn) {
                wasLoggedIn = MyApp.isLogin()
                SplashHelper.refreshAfterLogin(getRewardCheckTask())
            } else {
                getRewardCheckTask().run()
            }
            if (fragment is HomeBaseFragment) {
                val sensorsPageName = fragment.getSensorsPageName()
                HomeActiveReport.report(activity, sensorsPageName)
            }

            // 显示每日提现引导
            DailyWithdrawHelper.checkAndShow(this)
        }

        // 提交事务（允许状态丢失，防止在后台或销毁流程中被 commit 导致崩溃）
        ft.commitAllowingStateLoss()
    }

    /**
     * Lite mode returns null for every fragment; otherwise only the home, drama and short video
     * fragments supply a scene, and any other tab gets null.
     */
    public fun getRewardHelper(): RewardScene? {
        if (SplashHelper.isLiteMode()) {
            return null
        } else {
            when (currentFragment) {
                is HomeFragment -> {
                    return (currentFragment as HomeFragment).getRewardScene()
                }

                is DramaHomeTabFragment -> {
                    return (currentFragment as DramaHomeTabFragment).getRewardScene()
                }

                is ShortVideoFragment -> {
                    return (currentFragment as ShortVideoFragment).goldenEggItem
                }

                else -> return null
            }
        }
    }

    /**
     * 首页是否在展示
     */
    fun isHomeFragmentShown(): Boolean {
        return currentFragment is HomeFragment
    }

    /**
     * 设置 Tab 栏的深色/浅色模式
     * 切换背景色、图标颜色以及导航栏颜色
     *
     * @param isDark true 为深色模式（短剧、短视频 Tab），false 为浅色模式
     */
    private fun setTabDarkMode(isDark: Boolean) {
        bottomTabGroup?.setBackgroundResource(if (isDark) R.color.color_161616 else R.color.white)
        bottomTabLine?.setBackgroundResource(if (isDark) R.color.color_444444 else R.color.line)

        // 更新 Tab 内部图标和 字体 颜色选中状态
        resetTabIcons(isDark)

        // Dark tabs set the dark colour each time; light tabs put back the colour saved in
        // onCreate.
        if (isDark) {
            // 深色模式下，设置导航栏颜色为深色
            window.navigationBarColor = ScreenUtils.getResColor(R.color.color_161616)
        } else {
            // 恢复原始导航栏颜色
            if (originalNavigationBarColor != null) {
                window.navigationBarColor = originalNavigationBarColor!!
            }
        }
    }

    /**
     * 获取 Fragment 名称（用于埋点上报）
     * 如果 Fragment 不是 HomeBaseFragment，则返回默认名称
     * @param currentFragment 当前 Fragment 实例
     * @return 页面名称字符串
     */
    private fun getFragmentName2(currentFragment: Fragment?): String {
        // Fallback names are 我的 (Mine) for null and 小视频 (short video) for any fragment outside
        // HomeBaseFragment.
        if (currentFragment == null) {
            return "我的"
        }
        if (currentFragment !is HomeBaseFragment) {
            return "小视频"
        }
        return (currentFragment as HomeBaseFragment?)!!.getFragmentName()
    }

    /**
     * 通知当前显示的 Fragment 其 Tab 已被点击（onTabClick）
     * 不负责实际的 UI 切换，UI 切换由 switchFragment(Fragment, String) 处理
     *
     * @param toID 切换到的 Tab ID
     * @param fromID 之前的 Tab ID
     */
    private fun switchFragment(fragment: Fragment?, toID: TabId, fromID: TabId?) {
        // Only HomeBaseFragment pages receive onTabClick; other fragments are passed over.
        if (fragment is HomeBaseFragment) {
            fragment.onTabClick(toID, fromID)
        }

    }

    /**
     * 检查用户签到状态
     */
    private fun refreshUserSign() {
        if (MyApp.isLogin() && MyApp.getUser().isSign) {


        }
    }

    /**
     * 记录页面停留时长
     * 当 Tab 切换时，计算上一个页面的停留时间并上报
     */
    fun recordPageStay(lastId: TabId?, nowId: TabId) {
        // Written on every call, before the early returns, with the name of the fragment still
        // shown, so the value read back below is always the outgoing page.
        SP2Util.putString("home_page_name", getFragmentName2(currentFragment))
        // Reselecting the same tab also leaves the running timer untouched.
        if (lastId == nowId) return  // 相同页面切换，不记录
        if (lastId == null) {  // 本次首次选中 Tab，仅开始计时
            SP2Util.putLong("home_page_time", System.currentTimeMillis())
            return
        }
        val oldPage: String = SP2Util.getString("home_page_name")
        // For example, with the timer stored at 4000 ms and a switch at 10000 ms, 6000 is reported
        // as a string and the timer restarts.
        val pageTime: Long =
            System.currentTimeMillis() - SP2Util.getLong("home_page_time")
        SensorsPageHelper.trackPageStay(oldPage, pageTime.toString())  // 上报停留时长
        SP2Util.putLong("home_page_time", System.currentTimeMillis())
    }


    override fun onBackPressed() {
        // 通知当前Fragment处理返回事件
        if (currentFragment is HomeFragment) {
            if ((currentFragment as HomeFragment).handleBackPressed()) return  // Fragment已处理则不关闭App
        }
        if (currentFragment is ShortVideoFragment) {
            if ((currentFragment as ShortVideoFragment).handleBackPressed()) return  // 已处理则不关闭App
        }
        // Any other tab goes back to home instead of exiting; the home fragment then gets a second
        // onTabClick with HOME as both ids.
        if (currentTab !== TabId.HOME) {
            selectTab(TabId.HOME)
            switchFragment(currentFragment, TabId.HOME, TabId.HOME)
            return
        }
        // On the home tab, the exit helper can consume the press before the double-press exit
        // below.
        if (mHomeExitHelper.consumeBackPress()) return
        if (mHomeExitHelper.consumeExitPress()) {
            return
        }
        // For example, with presses at t and t+1500 ms, the first shows the toast and stamps the
        // time, and the second is within 2000 ms and exits; a press at t+2500 would show the toast
        // again. While lastBackPressTime is 0, the first press always shows the toast.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(getString(R.string.click_exit))
            lastBackPressTime = System.currentTimeMillis()
            if (CommonBillingHelper.checkSpecialBillingFailed()) {
                MainProcessService.finishSpecialActivity()
            }
        } else {
            try {
                // Download failures are printed and ignored, then every activity is finished.
                com.liulishuo.filedownloader.FileDownloader.getImpl().pauseAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
        }
    }


    override fun onRegisterEvent() {
        // Each subscription passes lifecycle; ExitDramaDetailEvent requests the exit_drama_detail
        // scene, and SampleEvent is received with no action.
        EventBus.getInstance().apply {
            subscribe(lifecycle, ConfigRefreshEvent::class.java) { onLoginEvent(it) }
            subscribe(lifecycle, ActivityResumeEvent::class.java) { onRefreshEvent(it) }
            subscribe(lifecycle, ThirdStartAppOnlineMessageEvent::class.java) {
                onThirdStartAppEvent(
                    it
                )
            }
            subscribe(lifecycle, HomeExitEvent::class.java) { onHomeExit(event = it) }
            subscribe(lifecycle, MessageStatusEvent::class.java) { updateMessageRedDot(it) }
            subscribeSticky(lifecycle, HomeStyleChangeEvent::class.java) { onHomeStyleChange(it) }
            subscribe(lifecycle, ExitDramaDetailEvent::class.java) {
                ModuleMediaSceneHelper.requestSpecificMob(this@HomeActivity, "exit_drama_detail")
            }
            subscribe(lifecycle, SampleEvent::class.java) { }
        }

        // The observed value is ignored: any change reposts the reward window for the current
        // fragment, and requestNewTaskConfig is what writes it.
        YouthSpUtils.taskCenterType.observe(lifecycle) { this@HomeActivity.onTaskCenterTypeChanged(it) }

    }

    /**
     * 处理任务中心类型变更事件
     */
    private fun onTaskCenterTypeChanged(taskCenterType: Int?) {
        // Unlike rewardCheckTask, this has no DisabledScene check.
        RewardFloatWindowManager.showRewardOnActivity(activity, getRewardHelper())
    }

    /**
     * 处理首页风格变更事件
     * 刷新“我的”Tab 文案
     */
    private fun onHomeStyleChange(event: HomeStyleChangeEvent) {
        this.refreshMineTab()
    }

    /**
     * 处理首页退出事件
     */
    fun onHomeExit(event: HomeExitEvent?) {
        this.mHomeExitHelper.refreshState()
    }

    /**
     * 对外切换 Tab
     */
    fun openTabTask(tabPosition: TabId) {
        this.selectTab(tabPosition)

    }


    /**
     * 处理登录事件
     */
    private fun onLoginEvent(event: ConfigRefreshEvent?) {
        Log.e("HomeActivity", "onLoginEvent:" + LauncherHelper.isAgreed())

        // Without agreement, the launcher init is started here after setting a preference.
        if (!LauncherHelper.isAgreed()) {
            PrefernceUtils.setBoolean(0, true)
            LauncherHelper.startLauncherInit()
        }
        refreshUserSign()
        updateMineTabLabel()
        // Config readiness is reset before the media config is requested again.
        SplashHelper.setConfigReady(false)
        ModuleMediaConfigHelper.requestModuleMediaConfig()
        mHomeExitHelper.refreshState()
        DailyWithdrawHelper.refresh(this@HomeActivity)

        // 延迟通知栈顶的权限页
        DelayUtils.postDelayed({ refreshPermissionPageIfOnTop() }, 1000L)

        /**
         * 开始定义切任务中心类型
         */
        if (this.isNewTaskEnabled && this.currentFragment is TaskCenterFragment) {
            // The shown task center's type no longer matches the flag, so showTaskCenterTab swaps
            // it; this bypasses selectTab, so no page stay is recorded and no onTabClick is sent.
            showTaskCenterTab()
        } else if (!this.isNewTaskEnabled && this.currentFragment is TaskCenterNewFragment) {
            showTaskCenterTab()
        }

        //检查新人红包
        NewUserRedPacketHelper.check(this) {
            // When the dialog's callback fires, the task center opens and the check-in dialog
            // follows 200 ms later, marked as login-triggered.
            NewUserRedPacketDialog.show(activity) {
                CheckInDialog.setLoginTriggered(true)
                NavHelper.openTaskCenter(this)
                runMainThreadDelay(200L) {
                    CheckInDialog.show(context, false, true)
                }
            }
        }

    }

    /**
     * 栈顶 Activity 是 GetPermissionActivity 时通知其刷新权限
     */
    private fun refreshPermissionPageIfOnTop() {
        (com.blankj.utilcode.util.ActivityUtils.getTopActivity() as? GetPermissionActivity)?.refreshPermission()
    }

    /**
     * 处理刷新事件
     * 刷新“我的”Tab 文案、任务中心与新任务配置
     */
    private fun onRefreshEvent(event: ActivityResumeEvent?) {
        updateMineTabLabel()

        TaskCenterHelper.onUserRefresh()

        DialogHelper.reset()

        requestNewTaskConfig()
    }

    /**
     * 处理第三方启动消息事件
     */
    private fun onThirdStartAppEvent(event: ThirdStartAppOnlineMessageEvent) {
        ThirdStartAppMessageHelper.getInstance().handleLaunch(this)
    }

    /**
     * 更新消息红点状态
     */
    private fun updateMessageRedDot(event: MessageStatusEvent?) {
        // A null event or bean leaves the dot as it is.
        if (event == null || event.messageReadBean == null) return

        // 检查是否有未读消息
        val show = event.messageReadBean.unread_reply > 0 ||
                event.messageReadBean.unread_message > 0 ||
                event.messageReadBean.unread_notice > 0
        YouthLogUtils.e("HomeActivity", "我的tab是否显示红点了？： $show")
        // For example, unread_reply 0, unread_message 2 and unread_notice 0 show the dot; all
        // three at zero hide it.
        mineTabPoint?.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * 网络状态改变监听
     * 网络可用时通知当前首页 Fragment 并刷新相关配置
     */
    override fun onNetworkChanged(type: YouthNetworkUtils.NetworkType?) {
        // Nothing runs on disconnection or when the shown fragment isn't a HomeBaseFragment; the
        // splash, config and withdraw refreshes depend on that check too.
        if (YouthNetworkUtils.isConnected()) {
            if (currentFragment != null && currentFragment is HomeBaseFragment) {
                // 通知当前 Fragment 网络已变化
                (currentFragment as HomeBaseFragment).notifyNetChange()
                SplashHelper.onNetworkRecovered()
                SplashConfigHelper.refresh()
                DailyWithdrawHelper.refresh(this@HomeActivity)
            }

        }
    }


    override fun onNetworkUnavailable() {
    }

    companion object {
        private var mCurrentActivity: HomeActivity? = null

        /**
         * 标记首次 onResume 时的初始化是否已执行
         */
        private var isInited = false

        private fun startIntent(activity: Activity?, intent: Intent?) {
            // Reported before the null check, so a call with a null activity still counts as a
            // start.
            PointReporter.reportHomeStart()
            if (null == activity) {
                return
            }
            // The assignment replaces any flags already on the intent with CLEAR_TOP alone.
            intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            YouthUtils.safeStartActivity(activity, intent)
            // Zero for both animations makes the start appear without a transition.
            activity.overridePendingTransition(0, 0)
        }

        //---------------- 公开静态方法 ----------------
        /**
         * 传入的 activity 本身是 HomeActivity 时直接切换 Tab，否则启动 HomeActivity
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity?, tabId: TabId? = null) {
            // A null tabId means HOME; a given tab is forced to HOME in lite or teen mode.
            var id = tabId

            var mTabId = TabId.HOME
            if (id != null) {
                if (SplashHelper.isLiteMode()) {
                    id = TabId.HOME
                }
                //青少年模式跳转到首页
                if (YouthSpUtils.teenMode.get()) {
                    id = TabId.HOME
                }
                mTabId = id
            }

            // Already on the home screen, so the tab switches in place and nothing is started.
            if (activity is HomeActivity) {
                activity.selectTab(mTabId, false)
                return
            }
            val intent = Intent(activity, HomeActivity::class.java)
            intent.putExtra("tabPosition", mTabId)
            startIntent(activity, intent)
        }

        @JvmStatic
        fun startWithChannel(activity: Activity?, catid: String) {
            val intent = Intent(activity, HomeActivity::class.java)
            // Unlike start, there is no lite or teen mode check here.
            intent.putExtra("tabPosition", TabId.HOME)
            intent.putExtra("channel_id", catid)
            startIntent(activity, intent)
        }

        @JvmStatic
        fun startWithBrowseReward(activity: Activity?, reward: Float) {
            val intent = Intent(activity, HomeActivity::class.java)
            // Targets TASK without start's lite and teen mode redirects; in lite mode,
            // showTaskCenterTab still falls back to the home view.
            intent.putExtra("tabPosition", TabId.TASK)
            intent.putExtra("browseEarnReward", reward)
            startIntent(activity, intent)
        }

        /**
         * 获取当前 HomeActivity 实例
         */
        fun getInstance(): HomeActivity? {
            return mCurrentActivity
        }

        /**
         * 判断当前是否不在“我的”tab
         */
        fun isNotMineTab(): Boolean {
            // Also true when no instance is alive, since null differs from MINE.
            return getInstance()?.currentTab != TabId.MINE
        }
    }

}
