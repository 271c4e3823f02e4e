/*
 * Hosts the task center page: a pull-to-refresh list of tasks with a header view that shows the
 * coin account, plus reward claiming and app install and trial tasks. Task data arrives through
 * TaskCenterHelper's LiveData, and reloads are started from refresh, resume, config events and
 * reward results. A tapped item is stored as pendingItem so that a later video-ad-finish event can
 * claim its reward. Install and trial tasks are fetched through ModulePackageInstallHelper and
 * shown in dialogs. Install tasks then watch for the package to be installed, and trial tasks run
 * a TrialTimer; either one requests the reward from ApiService when it completes.
 */
package cn.callerio.news.ui.newtask

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.ext.cancelFloatAnimation
import cn.callerio.news.basic.ext.startFloatAnimation
import cn.callerio.news.basic.utils.DelayUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.databinding.FragmentTaskCenterNewBinding
import cn.callerio.news.extensions.dpToPx
import cn.callerio.news.extensions.toJson2
import cn.callerio.news.helper.AppInstallTracker
import cn.callerio.news.helper.AppLauncher
import cn.callerio.news.helper.InstallCallback
import cn.callerio.news.helper.TrialTimer
import cn.callerio.news.helper.TrialTimerManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.helper.ModulePackageInstallHelper
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.CommonRewardDialogDismissEvent
import cn.callerio.news.model.event.TaskCenterCheckAmountGuideShowEvent
import cn.callerio.news.model.event.TaskCenterEcpmCommonNoLimitEvent
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.event.TaskCenterVideoAdFinishEvent
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.isYuanbaoTask
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.PointHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.TaskCenterSensorsHelper
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.littlevideo.ChannelTitleNavigatorAdapter
import cn.callerio.news.ui.newtask.dialog.ReadWithdrawDialog
import cn.callerio.news.ui.newtask.dialog.TaskGuideDialog
import cn.callerio.news.ui.newtask.dialog.TaskLoginDialog
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.taskcenter.dialog.MaterialTrialDialog
import cn.callerio.news.ui.taskcenter.dialog.RewardToastDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialogParam
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.ListUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.YouthPermissionUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.adapter.WrapContentLinearLayoutManager

import com.component.common.utils.YouthStatusBarUtils
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.youth.mob.basic.helper.formatParams
import com.youth.mob.basic.helper.runMainThreadDelay

import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * Task Center Fragment
 * 任务中心主页面
 */
class TaskCenterNewFragment : HomeBaseFragment(), ChannelTitleNavigatorAdapter.ChannelClickListener {
    companion object {
        private val TAG: String = TaskCenterNewFragment::class.java.simpleName
        /**
         * Argument key read in onCreate; only the value FROM_HOME makes the page show its back
         * button.
         */
        private const val EXTRA_FROM = "from"
        private const val FROM_HOME = "home"
        /**
         * 180000 ms is three minutes, the minimum gap between two config requests made from
         * onVisible.
         */
        private const val COLD_START_INTERVAL_THRESHOLD = 180000L


        /**
         * Puts no extras in the bundle, so a fragment built here keeps fromHome false unless the
         * caller adds the "from" argument.
         */
        @JvmStatic
        fun newInstance(): TaskCenterNewFragment {
            val taskCenterNewFragment = TaskCenterNewFragment()
            val bundle = Bundle()

            taskCenterNewFragment.arguments = bundle
            return taskCenterNewFragment
        }
    }

    // ========== View Binding ==========
    private lateinit var binding: FragmentTaskCenterNewBinding

    // ========== Adapter & Data ==========
    private var adapter: TaskCenterNewAdapter? = null
    /**
     * Handle of the last task list request, kept so that loadTaskList can dispose it before
     * starting another.
     */
    private var taskListDisposable: Disposable? = null

    /**
     * True from the start of a task list request until onTaskLoadFinished runs. Volatile because
     * the load callbacks may clear it off the thread that set it.
     */
    @Volatile
    private var isLoadingTaskData: Boolean = false

    // ========== Header View ==========
    private var extractView: TaskCenterExtractNewView? = null

    // ========== State ==========
    private var launchIntent: Intent? = null
    /**
     * Set in onResume and cleared in onPause; checkShowMaterialTrialDialog only requests a trial
     * task while it is true.
     */
    private var isResumed: Boolean = false
    private var fromHome: Boolean = false
    /**
     * True while the amount guide overlay is up; onVisible skips the install task request while it
     * is set.
     */
    private var amountGuideShown: Boolean = false
    /**
     * Starts at 0, so the first onVisible always passes the three-minute check and requests
     * config.
     */
    private var lastVisibleTime: Long = 0L

    // ========== Material Install/Trial ==========
    private var pendingItem: TaskCenterItemInfo? = null
    /**
     * Install and trial dialogs are kept separately, so that install detection and timer
     * completion can each dismiss their own dialog.
     */
    private var materialInstallDialog: MaterialTrialDialog? = null
    private var materialTrialDialog: MaterialTrialDialog? = null
    /**
     * At most one trial timer is live at a time; handleMaterialTrialAction cancels and unregisters
     * the previous one before it starts a new one.
     */
    private var trialHelper: TrialTimer? = null

    override fun getFragmentName(): String {
        return ScreenUtils.getString(R.string.main_tab_task)
    }

    override fun notifyNetChange() {
        // Passing false means a request is only made when no task list is cached yet.
        reloadTasks(false)
    }

    // ==================== Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val from = arguments?.getString(EXTRA_FROM)
        // Only the exact value "home" counts; a missing or empty argument leaves fromHome false.
        if (!TextUtils.isEmpty(from) && from.equals(FROM_HOME)) {
            fromHome = true
        }
        PointHelper.onTaskCenterCreated()
        YouthSpUtils.IS_VISIT_TASK.set(true)
    }

    override fun initStatusBar() {
        YouthStatusBarUtils.setStatusBar(this, R.color.transparent, false, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskCenterNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are built before the LiveData observer is added, so the adapter and header already
        // exist when the first data is delivered.
        initViews()
        LogUtils.debug(TAG, "onViewCreated")
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and do not reach
        // a stale binding.
        TaskCenterHelper.getTaskListLiveData().observe(viewLifecycleOwner, { data ->
            LogUtils.debug(TAG, "taskListLiveDataNew data got")
            updateTaskList(data)
        })
        setupBackButton()
    }

    /**
     * Show the back button only when opened from the home page
     */
    private fun setupBackButton() {
        if (fromHome) {
            binding.newTaskBack.visibility = View.VISIBLE
            binding.newTaskBack.setOnClickListener { finish() }
        } else {
            binding.newTaskBack.visibility = View.GONE
        }
    }

    override fun onRegisterEvent() {
        // All subscriptions take the fragment lifecycle, so handlers are tied to it rather than
        // removed by hand.
        EventBus.getInstance().subscribe(lifecycle, ConfigRefreshEvent::class.java) { event -> reloadTasks(true) }
        EventBus.getInstance().subscribe(lifecycle, ActivityResumeEvent::class.java) { event -> }
        // Sticky subscription, so a reward refresh posted before this fragment subscribed still
        // triggers a reload.
        EventBus.getInstance().subscribeSticky(
            lifecycle,
            TaskCenterRewardRefreshEvent::class.java
        ) { event -> reloadTasks(true) }
        EventBus.getInstance().subscribe(
            lifecycle,
            TaskCenterVideoAdFinishEvent::class.java
        ) { event ->
            val item = pendingItem
            // The event only applies to the item tapped last; with no pending item or no
            // click_param there is nothing to claim.
            if (item == null || TextUtils.isEmpty(item.click_param)) return@subscribe
            try {
                // click_param holds JSON. reward_action names the action to call, and
                // send_reward_action is wrapped as {"reward_action": value} and sent as the
                // rewardAction argument.
                val jsonReceive = JSONObject(pendingItem?.click_param ?: "")
                val action = jsonReceive.optString("reward_action")
                val rewardAction = jsonReceive.optString("send_reward_action")
                val taskCenterJson = mapOf("reward_action" to rewardAction).toJson2()
                val youthMediaExtra = event.getYouthMediaExtra()
                LogUtils.debug(TAG, "action :${action} rewardAction :${rewardAction}")
                // Both keys must be non-empty. For example, click_param {"reward_action":"a"}
                // without send_reward_action sends no request, but it still clears pendingItem.
                if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(rewardAction)) {
                    httpGetReward(
                        action, taskCenterJson,
                        youthMediaExtra = youthMediaExtra,
                        fromAction = "task_reward_action",
                    )
                }
                // Reached only when parsing succeeds; a JSON error skips this line, so pendingItem
                // stays set.
                pendingItem = null
            } catch (e: Exception) {
                LogUtils.error(TAG, e.message.toString())
            }
        }
        EventBus.getInstance().subscribe(
            lifecycle,
            TaskCenterEcpmCommonNoLimitEvent::class.java
        ) { event ->
            val action = event.getAction()
            val param = event.getParam()
            val youthMediaExtra = event.getYouthMediaExtra()
            LogUtils.debug(TAG, "action :$action params :$param")
            // Action and param both come from the event; either one empty means no reward request.
            if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(param)) {
                httpGetReward(
                    action, param,
                    youthMediaExtra = youthMediaExtra,
                    fromAction = "task_reward_action",
                )
            }
        }
        // After a reward dialog closes, the page checks for a trial task to offer next.
        EventBus.getInstance().subscribe(
            lifecycle,
            CommonRewardDialogDismissEvent::class.java
        ) { event ->
            checkShowMaterialTrialDialog()
        }
        EventBus.getInstance().subscribe(
            lifecycle,
            TaskCenterCheckAmountGuideShowEvent::class.java
        ) { event ->
            if (YouthSpUtils.taskCenterGuideCount.get() < 1) {
                val taskCenterGuideCount = YouthSpUtils.taskCenterGuideCount
                taskCenterGuideCount.set(taskCenterGuideCount.get() + 1)
                handleShowAmountGuide()
            }
        }
    }

    /**
     * Initialize refresh layout, header view and task list
     */
    private fun initViews() {
        binding.refreshLayout.setEnableRefresh(true)
        // A manual pull always forces a reload; onTaskLoadFinished later ends the refresh
        // animation.
        binding.refreshLayout.setOnRefreshListener { refreshLayout -> reloadTasks(true) }

        extractView = TaskCenterExtractNewView(requireActivity())

        // Seeded with the cached list, so a returning user sees tasks before the network answers.
        adapter = TaskCenterNewAdapter(TaskCenterHelper.getCachedTaskList())

        adapter?.setOnTaskClickListener { itemInfo -> onTaskItemClick(itemInfo) }

        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        // The refresh hook runs only once scrolling settles, not on every scroll frame.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshView()
                }
            }
        })

        // The header is added after the adapter is set, so it sits above the task rows.
        adapter?.addHeaderView(extractView!!)
    }

    /**
     * Reload task list
     */
    private fun reloadTasks(isFromRefresh: Boolean) {
        loadTaskList(isFromRefresh)
    }

    /**
     * Load task list from repository.
     * Disposes a running request and reloads when refreshing or when no data is cached yet.
     */
    private fun loadTaskList(isFromRefresh: Boolean) {
        LogUtils.debug(TAG, "initTaskListData-> isLoadTaskData: $isLoadingTaskData; isFromRefresh: $isFromRefresh")
        // A running request is dropped so that its late result cannot race the new one; a finished
        // disposable is not touched.
        if (taskListDisposable != null && isLoadingTaskData) {
            taskListDisposable?.dispose()
        }
        // With isFromRefresh false and a cached list present, nothing is requested and the loading
        // flag keeps its value.
        if (isFromRefresh || TaskCenterHelper.getCachedTaskList() == null) {
            isLoadingTaskData = true
            taskListDisposable = TaskCenterHelper.loadTaskList(
                onLoadingDone = { onTaskLoadFinished() },
                onLoadingError = { onTaskLoadFinished() })
        }
    }

    /**
     * Update task list with new data
     */
    private fun updateTaskList(list: List<TaskCenterItemInfo>) {
        adapter?.setList(list)
        // The header is rebound on every list update because its data comes from TaskCenterHelper
        // rather than from the list.
        extractView?.bindTaskInfo(TaskCenterHelper.getHeaderData())
        refreshView()
    }

    private fun refreshView() {
    }

    // ==================== Fragment Visibility ====================

    override fun onResume() {
        super.onResume()

        isResumed = true

        if (launchIntent != null) {
            // Shows a reward toast for a positive browseEarnReward extra; launchIntent is cleared
            // right after, so it is shown at most once.
            val rewardAmount = launchIntent!!.getFloatExtra("browseEarnReward", 0.0f)
            if (rewardAmount > 0) {
                val dialog = RewardToastDialog(
                    requireContext(),
                    "0",
                    rewardAmount.toString(),
                    null,
                    MyApp.isLogin(),
                    false,
                    MyApp.isLogin()
                )
                dialog.show()
            }
        }

        this.adapter?.resume()
        this.launchIntent = null

        YouthStatusBarUtils.setStatusBar(this, R.color.transparent)

        // Every resume forces a fresh task list, even when a cached list exists.
        reloadTasks(true)

        ModuleMediaConfigHelper.handleModuleMixedPreloadList("TaskCenterReward")
        // The header schedules its guides here, and onPause dismisses them.
        extractView?.scheduleGuides()
    }

    /**
     * Lets the guide flow clear amountGuideShown once the overlay is gone.
     */
    fun setAmountGuideShowing(showing: Boolean) {
        amountGuideShown = showing
    }

    /**
     * Highlight the coin amount in the header and point the guide hand at it
     */
    private fun handleShowAmountGuide() {
        // Set before the delay, so an onVisible that runs during the 100 ms wait already skips the
        // install task.
        amountGuideShown = true
        // The 100 ms delay gives the header time to lay out, so that getGlobalVisibleRect returns
        // real screen bounds.
        runMainThreadDelay(100L) {
            val amountView = extractView?.getCoinAccountLayout()
            if (amountView != null) {
                val rect = Rect()
                amountView.getGlobalVisibleRect(rect)
                binding.guideMaskView.setHighlight(RectF(rect))
                binding.coinGuidePrompt.text = SpannableBuilder.build {
                    appendText("金币兑")
                    append("换现金") {
                        foregroundColor(Color.parseColor("#FFFFC900"))
                    }
                    appendText("，赚更多")
                }
                // Positions come from the header's rect. With top 300 px, right 400 px, width 200
                // px and 3 px per dp, the prompt starts at 100 - 36 = 64 px and the hand sits at
                // top 300 + 192 = 492 px, start 400 - 126 = 274 px.
                binding.coinGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    guideBegin = rect.top
                }
                binding.coinGuidePrompt.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = rect.width() / 2 - 12.dpToPx()
                }
                // A tap on the mask hides the overlay and stops the hand animation, then runs the
                // exchange flow and clears the guide flag.
                binding.guideMaskView.clickCallback = {
                    binding.guideMaskView.visibility = View.GONE
                    binding.guideHand.visibility = View.GONE
                    binding.guideHand.cancelFloatAnimation()
                    handleExchangeClick()
                    setAmountGuideShowing(false)
                }
                binding.guideMaskView.visibility = View.VISIBLE
                binding.guideHand.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = rect.top + 64.dpToPx()
                    marginStart = rect.right - 42.dpToPx()
                }
                binding.guideHand.startFloatAnimation(8.0f)
                binding.guideHand.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Ask for login first, otherwise click the exchange button of the header
     */
    fun handleExchangeClick() {
        // Guarded because the click can arrive after the fragment is detached.
        if (context != null && activity != null) {
            if (!MyApp.isLogin()) {
                // A logged-out user gets either the task login dialog or the generic login check,
                // depending on SplashHelper, and the exchange is not done.
                if (SplashHelper.shouldShowLoginGuide()) {
                    TaskLoginDialog.showDialog(requireActivity())
                } else {
                    UserUtil.checkIsLogin { }
                }
                return
            }
            // Reuses the header's own exchange button handler instead of duplicating its
            // navigation.
            extractView?.binding?.tvChangeMoney?.performClick()
        }
    }

    override fun onVisible() {
        super.onVisible()

        val currentTime = System.currentTimeMillis()
        // lastVisibleTime is updated only when a request is made, so calls within three minutes of
        // the last request are skipped.
        if (currentTime - lastVisibleTime > COLD_START_INTERVAL_THRESHOLD) {
            SplashHelper.requestConfig(null)
            lastVisibleTime = System.currentTimeMillis()
        }

        // Same counter rule as the guide event, and also skipped while TaskGuideDialog is showing,
        // so that two guides never overlap.
        if (YouthSpUtils.taskCenterGuideCount.get() < 1 && !TaskGuideDialog.isShowing()) {
            val taskCenterGuideCount = YouthSpUtils.taskCenterGuideCount
            taskCenterGuideCount.set(taskCenterGuideCount.get() + 1)
            handleShowAmountGuide()
        }

        // Install tasks are offered only to logged-in users and not while the amount guide is up.
        if (MyApp.isLogin() && !amountGuideShown) {
            ModulePackageInstallHelper.requestMaterialTask("Install") {
                if (it != null) {
                    val packageName = it.param.formatParams()["package_name"]
                    // The task must carry a package_name in its param string and use the install
                    // action; that package is copied to localTaskPackage, which the install flow
                    // needs.
                    if (!packageName.isNullOrEmpty() && it.action == "install_yuanbao_task") {
                        LogUtils.error(
                            TAG,
                            "请求任务中心应用安装任务成功: RewardAction=${it.reward_action}"
                        )
                        it.localTaskPackage = packageName
                        showMaterialInstallDialog(it)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing isResumed here stops trial task requests that CommonRewardDialogDismissEvent
        // would trigger while the page is paused.
        extractView?.dismissGuide()
        isResumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.release()
    }

    override fun onTabClick(curPos: HomeActivity.TabId, lastPos: HomeActivity.TabId?) {
        super.onTabClick(curPos, lastPos)

        // Nothing happens for a repeat tap on the same tab or while the list is empty.
        if (adapter == null || curPos == lastPos || ListUtils.isEmpty(adapter?.data)) {
            return
        }

        TaskCenterSensorsHelper.onTabSwitched()
        refreshView()
    }

    /**
     * Handle task item click; users who are not logged in are asked to log in first
     */
    private fun onTaskItemClick(itemObj: Any) {
        if (itemObj !is TaskCenterItemInfo) return
        val item = itemObj as TaskCenterItemInfo
        // Items with status 2 ignore taps.
        if (item.status == 2) {
            return
        }
        // Zone label sent to the login dialog: item_type 2, 4, 5 and 6 map to named zones, and any
        // other type sends an empty label.
        val zname = when (item.item_type) {
            2 -> "任务金刚区"
            4 -> "每日任务位"
            5 -> "进阶任务位"
            6 -> "任务其余位置"
            else -> ""
        }
        // Taps closer together than NClick allows are dropped. Items that need login run their
        // action only from the login dialog callback.
        if (NClick.isNotFastClick()) {
            if (item.needLogin()) {
                UserUtil.checkLoginDialogGoTaskCenter(activity, {
                    onTaskItemAction(itemObj)
                }, "task_feed", zname)
            } else {
                onTaskItemAction(itemObj)
            }
        }
    }

    private fun openNavItem(itemObj: Any) {
        val taskCenterAction = itemObj as TaskCenterItemInfo
        // The empty string fills a NavInfo slot that item data does not supply.
        val navInfo = NavInfo.getInfo(
            taskCenterAction.jumpType,
            taskCenterAction.action,
            taskCenterAction.url,
            taskCenterAction.title,
            "",
            taskCenterAction.param,
            taskCenterAction.mediaSceneConfig
        )
        NavHelper.navigate(activity, navInfo)
    }

    private fun installYuanbaoTask(taskCenterItem: TaskCenterItemInfo) {
        val packageName = taskCenterItem.localTaskPackage
        // An empty package name means the task was not set up through the install request, so a
        // toast is shown instead of opening the store.
        if (packageName.isEmpty()) {
            ToastUtils.showToast("任务配置异常，请您稍后再试～")
            return
        }
        // The store opens first, then the package watch starts; a later install of that package
        // completes the task.
        AppLauncher.openInAppStore(requireActivity(), taskCenterItem.localTaskPackage)
        listenForInstall(taskCenterItem)
    }

    private fun listenForInstall(info: TaskCenterItemInfo) {
        AppInstallTracker.watchPackage(info.localTaskPackage, object : InstallCallback {
            override fun onInstalled(packageName: String) {
                LogUtils.info(TAG, "监测到应用安装～")
                // The package name is compared again, so installs of other packages are ignored.
                if (packageName == info.localTaskPackage) {
                    onMaterialInstalled(info)
                }
            }
        })
    }

    private fun handleMaterialTrialAction(taskCenterItem: TaskCenterItemInfo) {
        val packageName = taskCenterItem.localTaskPackage
        if (packageName.isEmpty()) {
            ToastUtils.showToast("任务配置异常，请您稍后再试～")
            return
        }
        // The old timer is unregistered and cancelled, so its completion cannot claim a reward
        // after a new trial starts.
        if (trialHelper != null) {
            TrialTimerManager.remove(trialHelper.hashCode().toString())
            trialHelper?.cancel()
            trialHelper = null
        }
        trialHelper =
            TrialTimer()
        // Registered under the hashCode of the timer object, the same key used to remove it above.
        TrialTimerManager.put(trialHelper.hashCode().toString(), trialHelper)
        LogUtils.info(TAG, "开始试玩腾讯元宝任务～")
        // The timer runs for the task's trial_time while the user is in the launched app. On
        // completion it closes the trial dialog and requests the reward.
        trialHelper?.start(
            taskCenterItem.trial_time
        ) {
            if (materialTrialDialog?.isShowing() == true) {
                materialTrialDialog?.dismiss()
            }
            LogUtils.info(TAG, "任务试玩成功，请求任务奖励接口～")
            ApiService.getInstance().getTaskReward(taskCenterItem.reward_action)
                .subscribeResponse(onSuccess = {
                    val rewardInfo = it.items
                    val host = activity ?: return@subscribeResponse
                    TaskCenterDialog.show(
                        host,
                        TaskCenterDialogParam(
                            "${rewardInfo?.dialogType}_reward_pop",
                            "公共奖励弹窗",
                            buttonName = "common_reward_btn"
                        ),
                        rewardInfo
                    ) { }
                }, onError = {
                    ToastUtils.showToast("奖励领取失败，请稍后再试~")
                })

        }
        // The app is launched after the timer starts, so time in the app is counted from the
        // moment it opens.
        AppLauncher.launchApp(requireActivity(), taskCenterItem.localTaskPackage)
    }

    private fun onMaterialInstalled(info: TaskCenterItemInfo) {
        if (materialInstallDialog?.isShowing() == true) {
            materialInstallDialog?.dismiss()
        }
        // The watch is removed once the install is seen, so a reinstall does not claim the reward
        // again.
        AppInstallTracker.unwatchPackage(
            info.localTaskPackage
        )
        LogUtils.info(TAG, "腾讯元宝安装成功，请求任务奖励接口～")
        ApiService.getInstance().getTaskReward(info.reward_action)
            .subscribeResponse(onSuccess = {
                val rewardInfo = it.items
                val host = activity ?: return@subscribeResponse
                TaskCenterDialog.show(
                    host,
                    TaskCenterDialogParam(
                        "${rewardInfo?.dialogType}_reward_pop",
                        "公共奖励弹窗",
                        buttonName = "common_reward_btn"
                    ),
                    rewardInfo
                ) { }
            }, onError = {
                ToastUtils.showToast("奖励领取失败，请稍后再试~")
            })

    }

    // ==================== Material Install/Trial Methods ====================

    /**
     * Request the material trial task and show its dialog while the page is resumed
     */
    fun checkShowMaterialTrialDialog() {
        // Only runs while resumed, so the trial dialog is not shown over another page.
        if (isResumed) {
            LogUtils.error(TAG, "开始请求任务中心腾讯元宝试玩任务～")
            ModulePackageInstallHelper.requestMaterialTask("Trial") {
                if (it != null) {
                    val packageName = it.param.formatParams()["package_name"]
                    // Needs a package_name in param and the trial action; the package becomes
                    // localTaskPackage for handleMaterialTrialAction.
                    if (!packageName.isNullOrEmpty() && it.action == "start_yuanbao_task") {
                        LogUtils.error(
                            TAG,
                            "请求任务中心应用试玩任务成功: RewardAction=${it.reward_action}"
                        )
                        it.localTaskPackage = packageName
                        showMaterialTrialDialog(it)

                    }
                }
            }
        }
    }

    /**
     * Handle task item action (reward or navigate)
     */
    private fun onTaskItemAction(item: Any) {
        if (item !is TaskCenterItemInfo) return
        // Every tapped item becomes pendingItem, so a later video-ad-finish event claims the
        // reward for the item tapped last.
        pendingItem = item
        if (!TextUtils.isEmpty(item.event)) {
            SensorsTracker.trackElementClick(
                getSensorsPageName(),
                item.event,
                item.title,
                if (item.elementStatus != -1) {
                    // The tracked status is elementStatus when set, else status, else empty. For
                    // example, elementStatus -1 and status 1 give "1".
                    item.elementStatus.toString() + ""
                } else {
                    if (item.status != -1) {
                        item.status.toString() + ""
                    } else {
                        ""
                    }
                }
            )
        }
        // Status 1 with any action other than to_task_drink_water claims the reward. read_withdraw
        // shows its own dialog; others pass param as the location key and reload the list one
        // second after a result.
        if (item.status == 1 && item.action != "to_task_drink_water") {
            if (item.reward_action == "read_withdraw") {
                ReadWithdrawDialog.show(
                    mAct as Activity,
                    item, null
                )
            } else {
                httpGetReward(
                    item.reward_action ?: "",
                    item.send_reward_action ?: "",
                    item.param ?: "",
                    fromAction = "task_reward_action"
                )
            }
        } else if (!TextUtils.isEmpty(item.action) && item.action == "install_score_application") {
            // This action opens its navigation target only after storage permission is handled.
            YouthPermissionUtils.requestStorage {
                openNavItem(item)
            }
        } else {
            if (item.isYuanbaoTask) {
                // Yuanbao tasks with a known package use the install or trial flow; without a
                // package they fall through to normal navigation.
                if (item.localTaskPackage.length > 0) {
                    if (item.action == "install_yuanbao_task") {
                        installYuanbaoTask(item)
                    } else {
                        handleMaterialTrialAction(item)
                    }
                    return
                }
            }
            // The item itself is passed as the navigation description.
            NavHelper.navigate(activity, item as NavInfo?)
        }
    }

    /**
     * Show material install dialog
     */
    private fun showMaterialInstallDialog(taskCenterItem: TaskCenterItemInfo) {
        // A missing or finishing activity means no dialog can be attached, so nothing is shown.
        if (activity == null || activity?.isFinishing() == true) return
        // The dialog's confirm callback starts the install flow; the field is kept so
        // onMaterialInstalled can dismiss it.
        materialInstallDialog = MaterialTrialDialog.create(activity as Activity, taskCenterItem, {
            installYuanbaoTask(taskCenterItem)
        })
        materialInstallDialog?.show()
    }

    /**
     * Show material trial dialog
     */
    private fun showMaterialTrialDialog(taskCenterItem: TaskCenterItemInfo) {
        if (activity == null || activity?.isFinishing() == true) return
        // The confirm callback starts the trial timer and launches the app; the field is kept so
        // timer completion can dismiss it.
        materialTrialDialog = MaterialTrialDialog.create(activity as Activity, taskCenterItem, {
            handleMaterialTrialAction(taskCenterItem)
        })
        materialTrialDialog?.show()
    }

    /**
     * Request task reward; the task list is reloaded after a reward for a task-center action
     */
    private fun httpGetReward(
        action: String,
        rewardAction: String? = null,
        locationKey: String = "",
        locationValue: String = "",
        currentItemId: String = "",
        youthMediaExtra: YouthMediaExtra? = null,
        fromAction: String = action
    ) {
        // Only action, rewardAction, locationKey and youthMediaExtra are forwarded to the reward
        // model.
        ZqModel.loadRewardRequestModel().requestTaskCenterReward(
            activity,
            action,
            rewardAction,
            locationKey,
            youthMediaExtra,
            onLoadingResult = { source ->
                if ("task_reward_action" == fromAction || fromAction == "task_score_optimize") {
                    LogUtils.debug(TAG, "fromAction:$fromAction")
                    DelayUtils.runDelayed({
                        if (activity?.isFinishing == true) {
                            return@runDelayed
                        }
                        reloadTasks(true)
                    }, 1000L)
                } else {
                    LogUtils.debug(TAG, "获取奖励成功 错误奖励状态 --> $action : $fromAction")
                }
            },
            onLoadingError = { error ->
                LogUtils.error(TAG, "获取奖励失败 -->$action | error -->$error")
                ToastUtils.showToast(error.message)
            }
        )

    }

    /**
     * Stop the refresh animation once loading has finished
     */
    private fun onTaskLoadFinished() {
        // Called from both the success and error callbacks, so the flag never stays stuck after a
        // failed load.
        isLoadingTaskData = false
        // finishRefresh is called only during a pull refresh; reloads started from resume or
        // events have no animation to stop.
        if (binding.refreshLayout.state == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onChannelClick(position: Int, item: ChannelItem) {
    }

    override fun isHomeFragment(): Boolean {
        // Always true, so this fragment is treated as a home fragment.
        return true
    }
}
