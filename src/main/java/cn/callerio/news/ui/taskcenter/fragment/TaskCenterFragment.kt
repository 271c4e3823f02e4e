/*
 * Drives the task-center tab: shows sign-in progress, an account header, a task list in a
 * RecyclerView and a floating treasure box, all fed by LiveData from TaskCenterHelper, and claims
 * rewards behind a login check. Views are built in initViews before the observers are attached,
 * and onResume starts the forced reloads through refreshAll. Event-bus subscriptions react to
 * rewards, video-ad completion and refresh requests, and reward successes feed back into
 * loadSignData or refreshAll. Two volatile flags stop overlapping sign and task requests.
 * Persisted counters and timestamps limit how often the login prompt and the account-change dialog
 * appear.
 */
package cn.callerio.news.ui.taskcenter.fragment

import android.Manifest
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.utils.ResourceUtils
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.callback.ItemClickCallback
import cn.callerio.news.config.AppConfig
import cn.callerio.news.databinding.FragmentTaskCenterBinding
import cn.callerio.news.extensions.StringExtensions
import cn.callerio.news.extensions.toJson2
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.model.AcceptRewardInfo
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.Sign
import cn.callerio.news.model.SignUserInfo
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.config.TaskCenterPopup
import cn.callerio.news.model.event.LoginRewardShowEvent
import cn.callerio.news.model.event.TaskCenterBrowseEarnEvent
import cn.callerio.news.model.event.TaskCenterBrowseEarnTaskChangeEvent
import cn.callerio.news.model.event.TaskCenterRefreshAccountEvent
import cn.callerio.news.model.event.TaskCenterRefreshSignEvent
import cn.callerio.news.model.event.TaskCenterRewardDialogEvent
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.event.TaskCenterVideoAdFinishEvent
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.model.mob.dialog.RewardTaskBoxDialog
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignDialogData
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.model.taskcenter.TaskPromotion
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsEventHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.homearticle.dialog.HomeDialogHelper
import cn.callerio.news.ui.homearticle.dialog.LoginTipsDialog
import cn.callerio.news.ui.homearticle.helper.HomeTabHelper
import cn.callerio.news.ui.littlevideo.ChannelTitleNavigatorAdapter
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.RewardInterceptor
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.taskcenter.adapter.TaskCenterAdapter
import cn.callerio.news.ui.taskcenter.dialog.AmountDialog
import cn.callerio.news.ui.taskcenter.dialog.RewardToastDialog
import cn.callerio.news.ui.taskcenter.dialog.SignShareDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterSignSuccessDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.taskcenter.model.TaskCenterModel
import cn.callerio.news.ui.taskcenter.view.LuckyClickListener
import cn.callerio.news.ui.taskcenter.view.TaskCenterCeilingHeaderView
import cn.callerio.news.ui.taskcenter.view.TaskCenterExtractView
import cn.callerio.news.ui.taskcenter.view.TaskCenter7DaySignView
import cn.callerio.news.utils.AppUtil
import cn.callerio.news.utils.CustomDialogManager
import cn.callerio.news.utils.ListUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.PackageUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.TaskCenterBoxView
import cn.callerio.news.view.adapter.WrapContentLinearLayoutManager
import cn.callerio.news.view.dialog.PopupDialogHelper
import cn.callerio.news.view.dialog.PremiumUserDialog
import cn.callerio.news.window.FloatWindowManager
import com.component.common.utils.YouthStatusBarUtils
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.tbruyelle.rxpermissions2.RxPermissions
import org.json.JSONObject

/**
 * Also acts as a RewardInterceptor, so reward display can be handled by showReward below instead
 * of the default path.
 */
class TaskCenterFragment : HomeBaseFragment(), ChannelTitleNavigatorAdapter.ChannelClickListener, RewardInterceptor {

    companion object {

        private val logTag = TaskCenterFragment::class.java.simpleName

        /**
         * Sets an empty argument Bundle, so arguments is non-null but carries no keys; the
         * fragment reads nothing from it.
         */
        @JvmStatic
        fun newInstance(): TaskCenterFragment {
            val args = Bundle()
            val fragment = TaskCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView. Event handlers and load callbacks below use it, so they depend on
     * the view already being created; reading a lateinit before assignment throws.
     */
    private lateinit var binding: FragmentTaskCenterBinding
    /**
     * These three views are created in initViews. They are nullable so callbacks that arrive
     * before or after setup use safe calls.
     */
    private var ceilingHeaderView: TaskCenterCeilingHeaderView? = null
    private var signView: TaskCenter7DaySignView? = null
    private var extractView: TaskCenterExtractView? = null
    /**
     * Created lazily in showSignDialog and then reused, so its isShowing check always refers to
     * the same dialog instance.
     */
    private var amountDialog: TaskCenterSignSuccessDialog? = null
    /**
     * Set to true just before a sign request and cleared in onSignLoadSuccess or onSignLoadFailed;
     * until one of them runs, every loadSignData call returns early.
     */
    @Volatile
    private var isLoadingSignData: Boolean = false
    /**
     * Same guard for loadTaskList; both of its request callbacks only clear this flag.
     */
    @Volatile
    private var isLoadingTaskData: Boolean = false
    private var adapter: TaskCenterAdapter? = null
    /**
     * Set once showRewardPopup manages to open a popup; while true, later calls show the floating
     * reward window instead.
     */
    private var isDialogShowing = false
    // 从激励视频看完后获取的奖励action
    private var pendingItemInfo: TaskCenterItemInfo? = null
    /**
     * Taken from signView after binding sign info; its day is sent as the sign argument when the
     * sign button is clicked.
     */
    private var currentSign: Sign? = null
    private var animatorSet: AnimatorSet? = null
    private var taskCenterModel: TaskCenterModel? = null
    /**
     * Host activity intent captured in onCreate; onVisible reads its reward extra once and then
     * nulls it.
     */
    private var browseEarnIntent: Intent? = null
    /**
     * Built on first access with requireActivity, so it must not be touched before the fragment is
     * attached.
     */
    private val taskCenterBox: TaskCenterBoxView by lazy { TaskCenterBoxView(requireActivity()) }
    /**
     * Starts true, so a first resume with notifications already on reports type "2", not "1".
     */
    private var lastNotificationOpen = true

    override fun getFragmentName(): String {
        return ResourceUtils.getString(R.string.main_tab_task)
    }

    /**
     * Passing false means nothing is force-reloaded; a request goes out only where the cached sign
     * or task data is missing.
     */
    override fun notifyNetChange() {
        refreshAll(false, false)
    }

    override fun isHomeFragment(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept here because onVisible runs later and needs the browse reward extra that started
        // the activity.
        browseEarnIntent = activity?.intent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTaskCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initViews must run before the observers because their handlers use adapter, signView and the
     * header views. Observing with viewLifecycleOwner drops the observers when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        TaskCenterHelper.getSignInfoLiveData().observe(viewLifecycleOwner, Observer { signInfo ->
            updateSignInfo(signInfo)
        })
        TaskCenterHelper.getTaskListLiveData().observe(viewLifecycleOwner, Observer { list ->
            setTaskList(list)
        })
        // A status that is null still passes the check, because null?.toInt() is null and null !=
        // 0, so the box is shown. Only an explicit 0 hides it.
        TaskCenterHelper.getBoxLiveData().observe(viewLifecycleOwner, Observer { boxInfo ->
            if (boxInfo.getStatus()?.toInt() != 0) {
                taskCenterBox.setBoxState(boxInfo)
                // Removing before adding prevents adding a child that already has a parent, which
                // ViewGroup.addView rejects; removing a view that is not a child does nothing.
                binding.boxContainer.removeView(taskCenterBox)
                binding.boxContainer.addView(taskCenterBox)
            } else {
                taskCenterBox.setBoxState(null)
                binding.boxContainer.removeView(taskCenterBox)
            }
        })
        TaskCenterHelper.getSignDialogLiveData().observe(viewLifecycleOwner, Observer { event ->
            showSignDialog(event)
        })
        FloatWindowManager.getInstance().bindViews(this, mutableListOf(taskCenterBox))
        // Tied to the view lifecycle. onRegisterEvent also subscribes to ConfigRefreshEvent, so
        // one event both refreshes helper data here and calls refreshAll there.
        EventBus.getInstance().subscribe(viewLifecycleOwner.lifecycle, ConfigRefreshEvent::class.java) {
            TaskCenterHelper.refreshData(requireContext())
        }
    }

    override fun onRegisterEvent() {
        // These subscriptions are bound to the fragment lifecycle rather than the view lifecycle.
        // Several handlers touch binding, so they rely on the view existing when the event
        // arrives.
        EventBus.getInstance().subscribe(lifecycle, ConfigRefreshEvent::class.java) {
            refreshAll(true, false)
        }
        // Resets the helper's data, shows the placeholder sign and task data, and takes the box
        // off screen until new box data is posted.
        EventBus.getInstance().subscribe(lifecycle, ActivityResumeEvent::class.java) {
            TaskCenterHelper.resetData()
            updateSignInfo(TaskCenterHelper.getDisplaySignInfo())
            setTaskList(TaskCenterHelper.getDisplayTaskList())
            taskCenterBox.setBoxState(null)
            if (binding.boxContainer.childCount != 0) {
                binding.boxContainer.removeView(taskCenterBox)
            }
        }
        EventBus.getInstance().subscribeSticky(lifecycle, TaskCenterRewardRefreshEvent::class.java) {
            refreshAll(true, false)
        }
        // Completes a task whose reward needs a watched video. The click_param JSON of the item
        // stored by the last task click gives the action and the reward to send.
        EventBus.getInstance().subscribe(lifecycle, TaskCenterVideoAdFinishEvent::class.java) { event ->
            if (pendingItemInfo != null && !TextUtils.isEmpty(pendingItemInfo?.click_param)) {
                try {
                    // Example: click_param
                    // {"reward_action":"task_reward_action","send_reward_action":"r1"} gives
                    // action "task_reward_action". The value r1 is wrapped in a one-key map under
                    // "reward_action" and serialised, then requestReward succeeds into refreshAll.
                    val jsonObject = JSONObject(pendingItemInfo?.click_param ?: "")
                    val action = jsonObject.optString("reward_action")
                    val rewardAction = jsonObject.optString("send_reward_action")
                    val params = mapOf<String, String>("reward_action" to rewardAction).toJson2()
                    val extra = event.getYouthMediaExtra()
                    LogUtils.d(logTag, "action :$action rewardAction :$rewardAction")
                    // If either key is missing or empty, no request is made, but the item is still
                    // cleared below.
                    if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(rewardAction)) {
                        requestRewardWithLogin(action, params, "", "", "", extra)
                    }
                    // Runs only when parsing succeeded; a malformed click_param throws before this
                    // line, so the item stays pending for the next finish event.
                    pendingItemInfo = null
                } catch (e: Exception) {
                    LogUtils.e(logTag, e.message.toString())
                }
            }
        }
        // Rebinds the sign view with the latest LiveData value and tries popup type 4, only when
        // sign info has been loaded.
        EventBus.getInstance().subscribeSticky(lifecycle, LoginRewardShowEvent::class.java) {
            val taskInfo = TaskCenterHelper.getSignInfoLiveData().value
            taskInfo?.let {
                signView?.bindSignInfo(it)
                showRewardPopup(4)
            }
        }
        // Type 2 also reloads the extra data before the reward toast is shown.
        EventBus.getInstance().subscribeSticky(lifecycle, TaskCenterRewardDialogEvent::class.java) { event ->
            if (event.getType() == 2) {
                TaskCenterHelper.loadExtraData()
            }
            RewardToastDialog(requireContext(), event.getScore(), event.getMoney(), null, event.isPlus(), false, false).show()
        }
        // Pushes the new account info into both the header inside the list and the ceiling header,
        // so they show the same figures.
        EventBus.getInstance().subscribeSticky(lifecycle, TaskCenterRefreshAccountEvent::class.java) { res ->
            extractView?.convertData(res.getInfo())
            ceilingHeaderView?.convertData(res.getInfo())
        }
        EventBus.getInstance().subscribeSticky(lifecycle, TaskCenterBrowseEarnEvent::class.java) {
            showRewardPopup(2)
        }
        // For a logged-out user the placeholder sign info is rebuilt, because no network sign data
        // exists for them.
        EventBus.getInstance().subscribeSticky(lifecycle, TaskCenterBrowseEarnTaskChangeEvent::class.java) {
            if (MyApp.isLogin().not()) {
                updateSignInfo(TaskCenterHelper.getDisplaySignInfo())
            }
        }
        // Only a logged-in user can have server sign data, so a forced reload is requested just
        // for them.
        EventBus.getInstance().subscribeSticky(lifecycle, TaskCenterRefreshSignEvent::class.java) {
            if (MyApp.isLogin()) {
                loadSignData(true, false)
            }
        }
    }

    /**
     * Builds the view tree in order: the ceiling header goes into its container, signView is
     * placed inside extractView, and extractView becomes the adapter's header. signView must exist
     * before addSignView, which forces it non-null.
     */
    private fun initViews(view: View) {
        taskCenterModel = ViewModelProvider(this).get(TaskCenterModel::class.java)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            refreshAll(true, true)
        }
        ceilingHeaderView = TaskCenterCeilingHeaderView(requireContext(), binding.taskcenterRecyclerView)
        binding.headerContainer.addView(ceilingHeaderView)
        signView = TaskCenter7DaySignView(requireContext(), binding.taskcenterRecyclerView)
        signView?.initialView()
        extractView = TaskCenterExtractView(requireActivity())
        extractView?.addSignView(signView!!)
        // Lucky reward: the clicked action travels as the reward action and the day as the sign
        // argument of requestReward, under "sign_reward_action".
        signView?.setOnLuckyClickListener(object : LuckyClickListener {
            override fun onLuckyClick(action: String, day: String) {
                SensorsTracker.track(getSensorsPageName(), "task_page_luck_award", "幸运奖励")
                requestRewardWithLogin("sign_reward_action", action, day, "task_feed", "签到button", null)
            }
        })
        // The reward action comes from the helper's sign reward info, not from the view. When it
        // is "user_sign", a successful claim also marks the cached user as signed.
        signView?.setOnSignClickListener { v ->
            if (NClick.isNotFastClick()) {
                SensorsTracker.track(getSensorsPageName(), "task_page_sign_icon", "签到")
                val param = TaskCenterHelper.getSignRewardInfo()?.reward_action
                requestRewardWithLogin("sign_reward_action", param, StringExtensions.toSafeString(currentSign?.getDay()), "task_feed", "签到button", null)
            }
        }
        // Login is checked first. After a successful open the whole page reloads, so counts and
        // states match the server.
        signView?.onSignRedPackClickListener = ItemClickCallback { v ->
            UserUtil.checkLoginDialogGoTaskCenter(activity, {
                if (NClick.isNotFastClick()) {
                    val sign = TaskCenterHelper.getRedPackSign()
                    if (sign != null) {
                        TaskCenterHelper.openSignRedPack(requireContext(), sign) { refreshAll(true, false) }
                    }
                }
            }, "task_feed", "0")
        }
        // Sign-area task items are dispatched through onTaskItemClick, while list items use
        // onTaskCategoryClick.
        signView?.onSignTaskClickListener = ItemClickCallback { data ->
            onTaskItemClick(data)
        }
        // Starts with the helper's initial list. The real list replaces it later through the task
        // LiveData observer and setTaskList.
        adapter = TaskCenterAdapter(TaskCenterHelper.getInitialTaskList())
        adapter?.setItemClickListener { data ->
            onTaskCategoryClick(data)
        }
        binding.taskcenterRecyclerView.setLayoutManager(WrapContentLinearLayoutManager(activity))
        binding.taskcenterRecyclerView.setAdapter(adapter)
        // Refreshes the adapter's items each time scrolling stops.
        binding.taskcenterRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshAdapter()
                }
            }
        })
        adapter?.addHeaderView(extractView!!)
        // A promotion click first goes through login; handleCoinDouble runs only if the login
        // succeeds.
        adapter?.setPromotionListener { promotion: TaskPromotion ->
            onPromotionLogin(promotion)
        }
    }

    /**
     * The callback overrides onSuccess only, so a failed or cancelled login takes no further
     * action here.
     */
    private fun onPromotionLogin(promotion: TaskPromotion) {
        ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
            override fun onSuccess() {
                super.onSuccess()
                handleCoinDouble(promotion)
            }
        })
    }

    /**
     * 签到下面的各种任务点击
     */
    private fun onTaskItemClick(data: Any?) {
        // Throttled against repeated taps on signView.
        if (NClick.isFastClick(signView)) {
            return
        }
        // Callers must pass a TaskCenterItemInfo; this unchecked cast throws for null or any other
        // type.
        val itemInfo = data as TaskCenterItemInfo
        // A withdraw item returns without setting pendingItemInfo. A logged-in user goes to the
        // helper's withdraw flow or the withdraw page, whichever shouldOpenWithdraw picks.
        if (itemInfo.action == "first_withdraw") {
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin {

                }
            } else {
                if (TaskCenterHelper.shouldOpenWithdraw()) {
                    TaskCenterHelper.openWithdraw(activity)
                } else {
                    NavHelper.openWithdrawPage(activity)
                }
            }
            return
        }
        // Stored before handling so that a later TaskCenterVideoAdFinishEvent can claim this
        // item's reward.
        pendingItemInfo = itemInfo
        // Login is demanded only for a logged-out user on an item that needs it; otherwise the
        // task runs at once.
        if (!MyApp.isLogin() && itemInfo.needLogin()) {
            UserUtil.checkLoginDialogGoTaskCenter(activity, { TaskCenterHelper.handleTaskClick(requireActivity(), itemInfo) }, "task_feed", "0")
        } else {
            TaskCenterHelper.handleTaskClick(requireActivity(), itemInfo)
        }
    }

    // 任务中心内各种任务点击
    private fun onTaskCategoryClick(data: Any?) {
        // List items that are not TaskCenterItemInfo, and items with status 2, are ignored.
        if (data !is TaskCenterItemInfo) {
            return
        }
        if (data.status == 2) {
            return
        }
        // The label names the list area for the login dialog's show argument: item_type 2, 4, 5
        // and 6 each map to a label, and any other type passes an empty string.
        val module = when (data.item_type) {
            2 -> "任务金刚区"
            4 -> "每日任务位"
            5 -> "进阶任务位"
            6 -> "任务其余位置"
            else -> ""
        }
        UserUtil.checkLoginDialogGoTaskCenter(activity, { if (NClick.isNotFastClick()) handleItemClick(data) }, "task_feed", module)
    }

    /**
     * Order on each resume: record the notification state, set the status bar, force-reload sign
     * and task data, refresh and prepare the helper, then preload the mixed media list for
     * "TaskCenterReward".
     */
    override fun onResume() {
        super.onResume()
        updateNotificationConfig()
        YouthStatusBarUtils.setStatusBar(this, R.color.transparent)
        refreshAll(true, false)
        TaskCenterHelper.refreshData(requireContext())
        TaskCenterHelper.prepareTaskCenter(requireActivity())
        ModuleMediaConfigHelper.handleModuleMixedPreloadList("TaskCenterReward")
    }

    /**
     * notificationType is "0" when permission is off, "1" on the first resume after it turned from
     * off to on, and "2" while it stays on. Trace: off gives "0" and lastNotificationOpen false,
     * the next resume with it on gives "1", the one after gives "2".
     */
    private fun updateNotificationConfig() {
        if (AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())) {
            if (!lastNotificationOpen) {
                //从关到开
                LogUtils.d("HomeNotificationDialog", "回传开关打开")
                AppConfig.notificationType = "1"
                lastNotificationOpen = true
            } else {
                AppConfig.notificationType = "2"
                lastNotificationOpen = AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())
            }
        } else {
            AppConfig.notificationType = "0"
            lastNotificationOpen = AppUtil.isNotificationPermissionOpen(MyApp.getAppContext())
        }
        LogUtils.d("HomeNotificationDialog", "lastNotificationConfig：$lastNotificationOpen" + "notificationType" + AppConfig.notificationType)
    }

    /**
     * The refresh runs only when the tab actually changed and the adapter already has items; the
     * sensors helper is reset first.
     */
    override fun onTabClick(curPos: HomeActivity.TabId, lastPos: HomeActivity.TabId?) {
        super.onTabClick(curPos, lastPos)
        if (adapter != null) {
            if (curPos !== lastPos && !ListUtils.isEmpty(adapter?.getItems())) {
                SensorsEventHelper.reset()
                refreshAdapter()
            }
        }
    }

    private fun refreshAdapter() {
        adapter?.refreshItems()
    }

    /**
     * Dispatch order: withdraw items, then treasure boxes (click_type 1), then every other item,
     * which is tracked and then claimed, installed or opened. pendingItemInfo is set first so a
     * video reward can come back to it.
     */
    private fun handleItemClick(data: Any?) {
        if (data !is TaskCenterItemInfo) {
            return
        }
        val itemInfo = data
        pendingItemInfo = itemInfo

        if (itemInfo.action == "first_withdraw") {
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin {

                }
            } else {
                if (TaskCenterHelper.shouldOpenWithdraw()) {
                    TaskCenterHelper.openWithdraw(activity)
                } else {
                    NavHelper.openWithdrawPage(activity)
                }
            }
        } else if (checkTaskRewardAction(itemInfo, "task_reward_action")) {

        } else if (itemInfo.click_type == 1) {
            // For treasure boxes click_param holds the box index. An empty value stops here, and a
            // non-numeric one makes parseInt throw.
            if (TextUtils.isEmpty(itemInfo.click_param)) {
                return
            }
            val param: Int = Integer.parseInt(itemInfo.click_param)
            // The tracked label is numbered from one: param 2 is reported as the third box.
            val label = String.format("第%d个", param + 1)
            SensorsTracker.track("task_page", "task_page_day_treasure_box_button", "每日宝箱", label)
            // Box 0 opens a web page built from the item's url, title and param instead of a
            // reward.
            if (param == 0) {
                NavHelper.navigate(activity, NavInfo.getWapInfo(itemInfo.url, itemInfo.title, itemInfo.param))
                return
            }
            // Status 0, or the config flag equal to 1, opens the box dialog. Otherwise status 1
            // claims the reward directly, and any other status does nothing.
            if (itemInfo.status == 0 || SplashHelper.getConfig().getTask_box_reward_use_ecpm() == 1) {
                RewardTaskBoxDialog.showDialog(requireActivity(), itemInfo)
            } else if (itemInfo.status == 1) {
                requestRewardWithLogin("task_reward_action", itemInfo.reward_action)
            }
        } else {
            if (!TextUtils.isEmpty(itemInfo.event)) {
                var pageName: String?
                if (itemInfo.item_type == 3) {
                    pageName = "task_new_users_page"
                } else {
                    pageName = getSensorsPageName()
                }
                // Status is the default task type. An elementStatus other than -1 replaces it,
                // e.g. status 1 with elementStatus 0 is tracked as "0", and status -1 with
                // elementStatus -1 as "".
                var taskType = if (itemInfo.status != -1) itemInfo.status.toString() else ""
                if (itemInfo.elementStatus != -1) {
                    taskType = itemInfo.elementStatus.toString()
                }
                SensorsTracker.track(pageName, itemInfo.event, itemInfo.title, taskType)
            }
            // Claiming the reward comes first: status 1 claims even for an install item.
            if (itemInfo.status == 1) {
                requestRewardWithLogin("task_reward_action", itemInfo.reward_action)
            } else if (!TextUtils.isEmpty(itemInfo.action) && itemInfo.action == "install_score_application") {
                // The install task needs storage permission. If it is granted, the item is opened
                // as a NavInfo built from its own fields. The subscription is added to
                // compositeDisposable.
                compositeDisposable.add(RxPermissions(requireActivity()).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe({ permission ->
                            if (permission.granted) {
                                NavHelper.navigate(
                                        activity,
                                        NavInfo.getInfo(
                                                (data as TaskCenterItemInfo).jumpType,
                                                data.action,
                                                data.url,
                                                data.title,
                                                "",
                                                data.param,
                                                data.youthMediaConfig
                                        )
                                )
                            } else {
                                // Shows the settings dialog only when the system will not ask
                                // again; a plain denial that still allows a rationale shows
                                // nothing.
                                if (!permission.shouldShowRequestPermissionRationale) {
                                    AlertDialog.Builder(requireActivity())
                                            .setTitle("提示")
                                            .setMessage("系统检测到应用缺少 存储权限 \n请点击 '去设置' - '权限'-打开所有权限\n重新打开应用即可")
                                            .setNegativeButton("不授权") { dialog, which -> dialog.dismiss() }
                                            .setPositiveButton("去设置") { dialog, which -> PackageUtils.showInstalledAppDetails(requireActivity()) }
                                            .create()
                                            .show()
                                }
                            }
                        }, { throwable -> LogUtils.d(logTag, throwable) })
                )
            } else {
                // Relies on the item also being a NavInfo; the cast throws otherwise.
                NavHelper.navigate(activity, data as NavInfo)
            }
        }
    }

    override fun onChannelClick(pos: Int, item: ChannelItem) {

    }

    override fun onVisible() {
        super.onVisible()
        // The extra defaults to 0f, so without it no toast appears. Nulling the intent makes the
        // toast appear on the first visibility only.
        if (browseEarnIntent != null) {
            val browseEarnReward: Float = browseEarnIntent!!.getFloatExtra("browseEarnReward", 0f)
            if (browseEarnReward > 0) {
                RewardToastDialog(requireContext(), "0", "$browseEarnReward", null, MyApp.isLogin(), false, MyApp.isLogin()).show()
            }
            browseEarnIntent = null
        }
        showLoginPrompt()
    }

    /**
     * After the dialog is shown, the daily count goes up if the last show was today, otherwise it
     * restarts at 1, and the time is saved. Both updates are skipped when no activity is attached.
     * When the prompt is not due, the premium dialog check runs instead.
     */
    private fun showLoginPrompt() {
        if (shouldShowLoginPrompt()) {
            activity?.let {
                LoginTipsDialog.show(
                    it,
                    false,
                    { HomeTabHelper.start(activity, "", "") },
                    { PremiumUserDialog.showIfNeeded(mAct) },
                    "",
                    ""
                )
                //今天已展示过则继续累加计数
                if (com.blankj.utilcode.util.TimeUtils.isToday(YouthSpUtils.taskLoginShowTime.get())) {
                    YouthSpUtils.taskLoginShowCount.set(YouthSpUtils.taskLoginShowCount.get() + 1)
                } else {
                    YouthSpUtils.taskLoginShowCount.set(1)
                }
                YouthSpUtils.taskLoginShowTime.set(System.currentTimeMillis())
            }
        } else {
            PremiumUserDialog.showIfNeeded(mAct)
        }
    }

    /**
     * Limits only apply within the same day. Example: shown at 10:00 with count 2, a check at
     * 10:01 fails the two-minute gap, at 10:03 it passes and the count becomes 3, after which no
     * prompt appears again that day. A show on a previous day always allows one.
     */
    private fun shouldShowLoginPrompt(): Boolean {
        //登录了不展示
        if (MyApp.isLogin()) {
            return false
        }
        //今天展示过
        if (com.blankj.utilcode.util.TimeUtils.isToday(YouthSpUtils.taskLoginShowTime.get())) {
            //如果在间隔时间范围内
            if (System.currentTimeMillis() - YouthSpUtils.taskLoginShowTime.get() < 2 * 60 * 1000) {
                LogUtils.d(logTag, "isShowLoginDialog show period limit in 2 minute")
                return false
            }

            //弹窗展示次数是否超越最大次数
            LogUtils.d(logTag, "isShowLoginDialog：" + YouthSpUtils.taskLoginShowCount.get())
            if (YouthSpUtils.taskLoginShowCount.get() >= 3) {
                LogUtils.d(logTag, "isShowLoginDialog show time limit 3 times")
                return false
            }
        }
        return true
    }

    /**
     * Already doubled: the user is sent to the home tab, either by switching tabs when the host is
     * HomeActivity or by starting it. Otherwise doubling is requested with a loading indicator.
     */
    private fun handleCoinDouble(promotion: TaskPromotion) {
        if (promotion.getCoinDouble()) {
            SensorsTracker.track("task_page", "task_page_to_read_button", "去阅读")
            val context = context
            if (context is HomeActivity) {
                (context as HomeActivity).selectTab(HomeActivity.TabId.HOME)
            } else {
                HomeActivity.start(activity, HomeActivity.TabId.HOME)
            }
        } else {
            showLoading()
            taskCenterModel?.requestCoinDouble {
                hideLoading()
                // Comparing to true handles a null result. On false or null only the loading
                // indicator is hidden.
                if (it == true) {
                    SensorsTracker.track("task_page", "task_page_click_double_button", "点击翻倍")
                    val taskCenterItemInfo = TaskCenterItemInfo()
                    // Item type 8 with is_double set to 1 appends a doubled-promotion row at the
                    // end of the list, and the dialog shows the day score next to the doubled
                    // score.
                    taskCenterItemInfo.item_type = 8
                    promotion.setIs_double(1)
                    taskCenterItemInfo.setTaskPromotion(promotion)
                    adapter?.addItem(taskCenterItemInfo)
                    CustomDialogManager.INSTANCE.showWeekCoinDoubleDialog(
                        requireActivity(),
                        "" + promotion.getDay_score(),
                        "" + (promotion.getDay_double_score())
                    )
                }
            }
        }
    }

    /**
     * 刷新全部模块
     */
    private fun refreshAll(isFromRefresh: Boolean, isShowToast: Boolean) {
        // isFromRefresh forces network reloads for a logged-in user. isShowToast only affects the
        // offline toast on sign failure, and the task list ignores it.
        loadSignData(isFromRefresh, isShowToast)
        loadTaskList(isFromRefresh)
        TaskCenterHelper.loadExtraData()
    }

    /**
     * Example: logged in with cached sign info and isFromRefresh false, no request is made. A
     * logged-out user never triggers a request.
     */
    private fun loadSignData(isFromRefresh: Boolean, isShowToast: Boolean) {
        LogUtils.d(logTag, "initSignData-> isLoadSignData: $isLoadingSignData; isFromRefresh: $isFromRefresh; isShowToast: $isShowToast")
        if (isLoadingSignData) {
            return
        }
        if (MyApp.isLogin() && (isFromRefresh || TaskCenterHelper.getCachedSignInfo() == null)) {
            isLoadingSignData = true
            TaskCenterHelper.loadSignData({ onSignLoadSuccess() }) { onSignLoadFailed(isShowToast) }
        }
        // With nothing cached, the placeholder sign info is shown right away, including while a
        // first request is still in flight.
        if (TaskCenterHelper.getCachedSignInfo() == null) {
            updateSignInfo(TaskCenterHelper.getDisplaySignInfo())
        }
        // A logged-out pull-to-refresh gets no callback, so the refresh animation is finished
        // here.
        if (!MyApp.isLogin() && isFromRefresh) {
            binding.refreshLayout.finishRefresh()
        }

    }

    /**
     * The fresh sign data reaches the views through the sign LiveData observer; here the refresh
     * ends, the guard is cleared, and the balance change is checked.
     */
    private fun onSignLoadSuccess() {
        if (isActFinish()) return
        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
            //停止刷新动画
            binding.refreshLayout.finishRefresh()
        }
        isLoadingSignData = false
        showAmountChange(TaskCenterHelper.getDisplaySignInfo())
    }

    /**
     * The offline toast appears only when the caller asked for it, as the pull-to-refresh and
     * reward paths do.
     */
    private fun onSignLoadFailed(isShowToast: Boolean) {
        if (isActFinish()) return
        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh()
        }
        if (!YouthNetworkUtils.isConnected() && isShowToast) {
            YouthToastUtils.showToast(ResourceUtils.getString(R.string.network_error_msg))
        }
        isLoadingSignData = false
    }

    /**
     * Binds the new sign info to all three views and then runs the sign popup chain. Any exception
     * is logged so that popup failures do not break binding.
     */
    private fun updateSignInfo(signInfo: TaskCenterSignInfo?) {
        if (isActFinish()) {
            return
        }
        try {
            if (animatorSet != null) {
                animatorSet?.cancel()
            }
            animatorSet = null
            if (signInfo != null) {
                extractView?.convertData(signInfo)
                ceilingHeaderView?.convertData(signInfo)
                signView?.bindSignInfo(signInfo)
                currentSign = signView?.getCurSignDay()
            }
            // Passing false never opens a new dialog; it only refreshes the success dialog's data
            // if it is already showing.
            showSignDialog(TaskCenterSignDialogData(false))
            if (!TaskCenterHelper.skipSignPopups) {
                // When the user has red show data, the remaining popups are skipped for this
                // update.
                if (signInfo?.getUser()?.getRed_show_data() != null) {
                    return
                }
                // Tries reward popup type 5, then the share red popup if popup 5 is allowed, then
                // the home dialogs with type 4.
                showRewardPopup(5)
                if (PopupDialogHelper.canShow(5)) {
                    showShareRedPopup()
                }
                HomeDialogHelper.showDialogs(
                    activity,
                    4
                )
            }
        } catch (e: Exception) {
            LogUtils.d(logTag, e)
        }
    }

    private fun setTaskList(taskInfo: List<TaskCenterItemInfo>?) {
        adapter?.replaceItems(taskInfo)
        refreshAdapter()
    }

    /**
     * 签到完成时触发弹窗动作
     */
    private fun showSignDialog(event: TaskCenterSignDialogData) {
        // Every step needs today's entry from cached sign info; without it nothing is shown.
        val activity = activity ?: return
        if (TaskCenterHelper.getCachedSignInfo() == null) {
            return
        }
        val sign = TaskCenterHelper.getCachedSignInfo()?.getSign()?.firstOrNull { it.isToday() } ?: return
        // A show request without a reward score uses the helper's reward dialog instead of the
        // success dialog.
        if (event.getShowDialog() && event.getRewardScore().isNullOrEmpty()) {
            TaskCenterHelper.showSignRewardDialog(requireContext(), sign)
            return
        }
        // The success dialog needs a task in today's alert; without one the method stops.
        sign.getAlert()?.getTask() ?: return

        // A no-show request goes on only to update a dialog that is already open.
        if (!event.getShowDialog() && amountDialog?.isShowing() != true) {
            return
        }
        if (amountDialog == null) {
            amountDialog = TaskCenterSignSuccessDialog(activity)
        }
        amountDialog?.setSignData(sign)
        // Example: a show request with score "100" and the dialog closed sets the text and opens
        // it; if the dialog is already open it only receives the new sign data.
        if (event.getShowDialog() && amountDialog?.isShowing() != true) {
            amountDialog?.setAmountText(event.getRewardScore())
            amountDialog?.show()
        }
    }

    /**
     * Compares the current balances with the values cached at the last check and may show one
     * AmountDialog. A series of gates stops early when the page is not resumed, there is no user,
     * the user has not withdrawn, the thaw guide is still pending, or another dialog is open.
     */
    private fun showAmountChange(signInfo: TaskCenterSignInfo?) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            //说明已经失去焦点
            LogUtils.i(logTag, "已失去焦点 ,不展示")
            return
        }
        val user: SignUserInfo? = signInfo?.getUser()
        if (user == null) {
            LogUtils.i(logTag, "user == null ,不展示")
            return
        }
        if (user.isFirstExtract()) {
            LogUtils.i(logTag, "没有提现,不展示")
            return
        }
        if (!YouthSpUtils.thaw200YuanGuideDialogUserShowed.get()) {
            LogUtils.i(logTag, "优先解冻红包,跳过展示")
            return
        }
        if (DialogManager.getShowingCount() > 0) {
            LogUtils.i(logTag, "当前页面存在其他弹窗,跳过本次检测(${DialogManager.getShowingCount()})")
            return
        }
        // Stops when the task center popup is configured to show (is_show 1) and the helper
        // reports it is not showing. The check proceeds only when it is unconfigured or already
        // showing.
        val taskCenterPopup: TaskCenterPopup? = SplashHelper.getConfig().getTask_center_popup()
        val unShow = taskCenterPopup == null || taskCenterPopup.is_show() != 1
        if (!unShow && !TaskCenterHelper.isPopupShowing()) {
            LogUtils.i(logTag, "没展示过火爆转发, 预留位置留给火爆转发弹窗,跳过本次检测(${taskCenterPopup?.is_show()})")
            return
        }

        //值不同开始计算并展示提示信息
        val scoreChange = user.getScore() - YouthSpUtils.taskCenterScoreCache.get()
        // Deltas are current minus cached. Example: cached score 500 and current 620 gives
        // scoreChange 120.
        val redPacketChange = user.getRed_packet() - YouthSpUtils.taskCenterRedPacketCache.get()
        val readScoreChange = user.getBeread_money() - YouthSpUtils.taskCenterReadScoreCache.get()
        val readRedPacketChange = user.getBeread_red() - YouthSpUtils.taskCenterReadRedPacketCache.get()
        LogUtils.i(logTag, "checkShowAmountChange: $scoreChange $redPacketChange $readScoreChange $readRedPacketChange")
        // The caches are updated before any limit check, so a change that is blocked below is not
        // counted again later.
        YouthSpUtils.taskCenterScoreCache.set(user.getScore())
        YouthSpUtils.taskCenterRedPacketCache.set(user.getRed_packet())
        YouthSpUtils.taskCenterReadScoreCache.set(user.getBeread_money())
        YouthSpUtils.taskCenterReadRedPacketCache.set(user.getBeread_red())
        // Only a gain in at least one of the four values can lead to a prompt.
        if (scoreChange <= 0 && redPacketChange <= 0 && readScoreChange <= 0 && readRedPacketChange <= 0) {
            return
        }
        //上次提示时间不是今天则重置计数
        if (!YouthSpUtils.taskCenterMoneyChangePromptTime.isToday(false)) {
            // Resetting on a new day makes the maximum a per-day count.
            LogUtils.i(logTag, "上次提示时间不是今天, 重置提示计数")
            YouthSpUtils.taskCenterMoneyChangePromptCount.reset()
        }
        // The count and interval come from config, the interval in seconds. A null elapsed time,
        // meaning no prompt has been recorded, skips the interval check.
        val maxCount = SplashHelper.getConfig().getTask_account_change_count()
        if (YouthSpUtils.taskCenterMoneyChangePromptCount.get() >= maxCount) {
            LogUtils.i(logTag, "今日提示次数达到上限($maxCount),跳过本次提示")
            return
        }
        val currentTime = System.currentTimeMillis()
        //检测提示时间间隔
        val interval = YouthSpUtils.taskCenterMoneyChangePromptTime.getElapsed(currentTime)
        val epoch = SplashHelper.getConfig().getTask_account_change_interval()
        if (interval != null && interval < epoch * 1000L) {
            LogUtils.i(logTag, "距离上次提示小于${epoch}秒,跳过本次提示")
            return
        }
        // Read changes take priority. Only when both read deltas are 0 does the dialog show score
        // and red packet changes with the video ad config; otherwise it shows the read deltas with
        // the jump config.
        val dialogShowed = if (readScoreChange == 0 && readRedPacketChange == 0) {
            showAmountDialog(scoreChange, redPacketChange, false, signInfo?.getWatch_video_ad_conf())
        } else {
            showAmountDialog(readScoreChange, readRedPacketChange, true, signInfo?.getPopup_jump_conf())
        }

        //弹窗展示成功之后再修改下次弹窗展示时间
        if (dialogShowed) {
            // Time and count advance only when a dialog was actually shown, so a missing config
            // does not use up the daily allowance.
            YouthSpUtils.taskCenterMoneyChangePromptTime.updateToNow()
            YouthSpUtils.taskCenterMoneyChangePromptCount.set(YouthSpUtils.taskCenterMoneyChangePromptCount.get() + 1)
        }
    }

    /**
     * Returns false without an activity or a button config; the caller treats that as nothing
     * shown.
     */
    private fun showAmountDialog(scoreChange: Int, redPacketChange: Int, readChange: Boolean, videoAdConf: HttpDialogRewardButtonInfo?): Boolean {
        val activity = activity ?: return false
        if (videoAdConf == null) {
            LogUtils.i(logTag, "未配置navInfo,不展示")
            return false
        }
        // Negative deltas are clamped, e.g. a read score change of 30 with a red packet change of
        // -5 is shown as 30 and 0.
        val scoreNum = Math.max(scoreChange, 0)
        val redPacketNum = Math.max(redPacketChange, 0)
        AmountDialog(activity).showAmount(scoreNum, redPacketNum, readChange, videoAdConf)
        return true
    }

    /**
     * Same guard and login rule as loadSignData, without any placeholder data; new items arrive
     * through the task LiveData observer.
     */
    private fun loadTaskList(isFromRefresh: Boolean) {
        LogUtils.d(logTag, "initTaskListData-> isLoadTaskData: $isLoadingTaskData; isFromRefresh: $isFromRefresh")
        if (isLoadingTaskData) {
            return
        }
        if (MyApp.isLogin() && (isFromRefresh || TaskCenterHelper.getCachedTaskList() == null)) {
            isLoadingTaskData = true
            TaskCenterHelper.loadTaskList({ isLoadingTaskData = false }) { isLoadingTaskData = false }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the box view along with the fragment's view.
        taskCenterBox.release()
    }

    private fun showShareRedPopup() {
        val data = TaskCenterHelper.getCachedSignInfo()
        // Needs an attached activity and share popup data in cached sign info; the dialog's
        // callback reloads the whole page.
        if (activity == null || data == null || data.getShare_red_popup() == null) {
            return
        }
        SignShareDialog(requireActivity(), data.getShare_red_popup(), Runnable { refreshAll(true, false) }).show()
    }

    private fun checkTaskRewardAction(itemInfo: TaskCenterItemInfo, rewardAction: String): Boolean {
        return false
    }

    /**
     * source and show are used only by the login dialog. The rest is passed on unchanged, with
     * openTaskArea becoming the reward action of requestReward.
     */
    private fun requestRewardWithLogin(actionApply: String, openTaskArea: String? = null, sign: String = "", source: String = "", show: String = "", mixedInfo: YouthMediaExtra? = null) {
        UserUtil.checkLoginDialogGoTaskCenter(activity, {
            requestReward(
                actionApply,
                openTaskArea,
                sign,
                mixedInfo
            )
        }, source, show)
    }

    /**
     * On success the action or the sign argument decides the follow-up: "sign_reward_action"
     * reloads sign data with the offline toast enabled, and "task_reward_action" reloads
     * everything. On failure the error message is shown as a toast.
     */
    private fun requestReward(action: String, rewardAction: String?, sign: String, youthMediaExtra: YouthMediaExtra?) {
        ZqModel.loadRewardRequestModel().requestTaskCenterReward(
            activity,
            action, rewardAction, sign, youthMediaExtra,
            { response: HttpDialogRewardInfo ->
                if ("sign_reward_action" == action || sign == "sign_reward_action") {
                    loadSignData(true, true)
                    // Marks the cached user as signed locally so the change shows before any
                    // refetch.
                    if ("user_sign" == rewardAction) {
                        val user = MyApp.getCurrentUser()
                        user.sign_status = 1
                        ZqModel.getLoginModel().updateUser(user)
                    }
                } else if ("task_reward_action" == action || sign == "task_reward_action") {
                    refreshAll(true, true)
                } else {
                    LogUtils.d(logTag, "获取奖励成功 错误奖励状态 -->$action")
                }
            }
        ) { throwable ->
            LogUtils.e(logTag, "获取奖励失败 -->" + action + " | error -->" + throwable)
            ToastUtils.showToast(throwable.message)
        }
    }

    private fun showRewardPopup(type: Int) {
        val activity = activity ?: return
        // Short-circuit order matters: PopupDialogHelper.show is tried only while the fragment is
        // visible and no popup is flagged. If it is skipped or returns false, the floating reward
        // window and the helper's reward check run instead.
        if (!isVisible || isDialogShowing || !PopupDialogHelper.show(activity, type)) {
            // Uses the home activity's reward helper when hosted there, otherwise null.
            val rewardScene = if (getActivity() is HomeActivity) (getActivity() as HomeActivity).getRewardHelper() else null
            RewardFloatWindowManager.showRewardOnActivity(activity, rewardScene)
            TaskCenterHelper.checkReward(activity)
        } else {
            isDialogShowing = true
        }
    }

    /**
     * Returns false when the page is not resumed so the caller can show the reward elsewhere;
     * otherwise it returns true even when nothing is drawn.
     */
    override fun showReward(rewardViewRect: Rect, info: AcceptRewardInfo): Boolean {
        // 检查生命周期，未恢复时不展示
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return false
        }
        // 检查奖励类型和视图坐标
        if (info.isManual()) {
            // Manual rewards show a toast with the score and red packet amount, whatever the view
            // position.
            RewardToastDialog(requireContext(), info.getScore(), info.getRedPacket(), null, false, true, false).show()
        } else if (rewardViewRect.left != 0 && rewardViewRect.top != 0) {
            // Automatic rewards need a position: a rect with left 0 or top 0, e.g. (0, 120), shows
            // no toast but is still reported as handled.
            RewardToastDialog(requireContext(), rewardViewRect, info.getRedPacket(), true, false).show()
        }
        return true
    }
}
