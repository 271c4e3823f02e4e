/*
 * Shows a horizontally paged gallery of market tasks and takes the user through downloading,
 * installing, opening and trialling each one, then claiming a coin reward. onCreate wires the
 * ViewPager2 and observes four view-model streams: user score, task list, partner timeout and
 * minimum trial interval. Item buttons reach handleMarketTaskClick as state strings, which
 * dispatches to the download, install, open, award and navigation helpers. Trial time is measured
 * across onPause and onResume through trialState; a finished trial runs submitTrialCompletion,
 * then requestTaskAward, then the reward animation. currentPosition and currentTask are set on
 * page selection and read by nearly every handler, so results are written back to the slot of
 * whichever page is showing.
 */
package cn.callerio.news.ui.market

import cn.callerio.news.helper.AppLauncher
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.base.immersive.ImmersiveBarInfo
import cn.callerio.news.basic.download.DownloadManager
import cn.callerio.news.basic.download.DownloadTask
import cn.callerio.news.basic.utils.ApkFileUtils
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.basic.utils.ThreadUtils2
import cn.callerio.news.basic.utils.UrlOpener
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.databinding.ActivityMarketBinding
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.mob.helper.ModulePackageInstallHelper
import cn.callerio.news.mob.ui.activity.MobWebViewActivity
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.service.point.sensors.SensorsPage
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorMarketRequestParam
import cn.callerio.news.ui.market.adapter.MarketTaskAdapter
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.market.bean.MarketUser
import cn.callerio.news.ui.market.manager.MarketTaskManager
import cn.callerio.news.ui.market.viewHolder.MarketTaskHolder
import cn.callerio.news.ui.market.viewModel.MarketViewModel
import cn.callerio.news.ui.market.widget.GalleryTransformer
import cn.callerio.news.ui.market.widget.dialog.MarketDetainDialog
import cn.callerio.news.ui.market.widget.dialog.MarketInstallDialog
import cn.callerio.news.ui.market.widget.dialog.MarketPromptDialog
import cn.callerio.news.ui.redwithdraw.activity.PartnerPermissionActivity
import cn.callerio.news.utils.NormalUtil
import cn.callerio.news.utils.PackageUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Besides the activity work, the class supplies the page name and title through SensorsPage for
 * the tracker.
 */
class MarketAdActivity : BaseActivity(), SensorsPage {
    private val TAG = MarketAdActivity::class.java.simpleName

    // 当前页面
    private var currentPosition: Int = 0

    // 当前任务
    private var currentTask: MarketTask? = null

    // 是否展示引导页
    private var showMarketGuide: Boolean = false
    /**
     * Last known user score. It is the start value of the score count-up in playRewardAnimation
     * and the fallback total when an award response carries no user.
     */
    private var score = 0
    private val binding: ActivityMarketBinding by lazy { 
        ActivityMarketBinding.inflate(layoutInflater)
    }
    /**
     * Backing list shared with the adapter. onTaskListChanged appends to it, the timeout prompt
     * clears it, and results replace items in place at currentPosition, so every change is
     * followed by an adapter notify.
     */
    private val marketTaskList: ArrayList<MarketTask> by lazy {
        arrayListOf<MarketTask>()
    }
    /**
     * The adapter reports item actions as strings such as "Trial" or "StartDownload";
     * handleMarketTaskClick interprets them.
     */
    private val marketTaskAdapter: MarketTaskAdapter by lazy {
        MarketTaskAdapter(marketTaskList).apply {
            setOnStateChangeListener { marketTask: MarketTask, state: String ->
                handleMarketTaskClick(marketTask, state)
            }
        }
    }
    /**
     * Stays null until onCreate creates it, which is why every use goes through a safe call.
     */
    private var viewModel: MarketViewModel? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MarketAdActivity::class.java))
        }
    }

    override fun getImmersiveBarInfo(): ImmersiveBarInfo {
        return ImmersiveBarInfo(true, true, 0, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a translucent status bar the content draws under it, so the header is pushed down
        // by the status bar height just below.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(binding.root)

        binding.marketHeard.run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
            setLayoutParams(layoutParams)
        }
        
        binding.marketHeardBack.setFastClickListener {
            onBackClick()
        }
        
        binding.marketViewPager.run {
            adapter = marketTaskAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps three pages on each side bound. Neighbours stay visible for the gallery
            // transform, and the current page's view holder can be found later by
            // showMarketGuideView.
            offscreenPageLimit = 3
            // Read before any page is selected, so the first selection of page 0 can decide
            // whether to show the guide.
            showMarketGuide =
                YouthSpUtils.showMarketGuide.get()

            // GalleryTransformer runs first, then MarginPageTransformer adds a 10dp gap between
            // pages.
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(GalleryTransformer())
                addTransformer(MarginPageTransformer(DensityUtils.dp2px(10)))
            })

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    // The position comes from the pager, so it always indexes the same list the
                    // adapter shows.
                    currentTask = marketTaskList[position]
                    // Switching pages drops any trial being measured, so time spent on one task is
                    // never credited to another.
                    resetTrialTimer()

                    // Edge arrows: with 4 tasks, position 0 hides "previous" and position 3 hides
                    // "next".
                    binding.marketPreviousTask.setVisibility(if (position == 0) View.GONE else View.VISIBLE)
                    binding.marketNextTask.setVisibility(if (position == marketTaskList.size - 1) View.GONE else View.VISIBLE)
                    // The flag is cleared in memory and in preferences before posting, so the
                    // guide shows only once, even if page 0 is selected again later. The 300ms
                    // delay gives the page time to lay out before its views are measured.
                    if (position == 0 && showMarketGuide) {
                        showMarketGuide = false
                        YouthSpUtils.showMarketGuide.set(false)
                        ThreadUtils2.postDelayed(300L) { showMarketGuide() }
                    }

                    MarketTaskManager.recordTaskShow(currentTask)

                    if (null != currentTask) {
                        // An empty taskPartner means there is no partner to report to. Partner
                        // state 0 is sent when the page is shown.
                        if (currentTask!!.taskPartner != "") {
                            MarketTaskManager.reportPartnerState(currentTask!!, 0)
                        }
                    }
                }
            })
        }

        // Both arrows stay hidden until a page is selected and onPageSelected sets their
        // visibility.
        binding.marketPreviousTask.setVisibility(View.GONE)
        binding.marketPreviousTask.setFastClickListener {
            onPreviousTaskClick()
        }
        
        binding.marketNextTask.setVisibility(View.GONE)
        binding.marketNextTask.setFastClickListener {
            onNextTaskClick()
        }
        
        binding.marketLoading.setOnErrorClickListener {
            onErrorRetryClick()
        }

        // The provider scopes the view model to this activity, so a configuration change returns
        // the same instance and its LiveData.
        viewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        viewModel?.getMarketUser()?.observe(this) { marketUser: MarketUser? ->
            onUserScoreChanged(marketUser)
        }
        // The stream is typed with nullable items and is cast to a non-null list before it is
        // appended.
        viewModel?.getMarketTaskList()?.observe(this) { marketTasks: ArrayList<MarketTask?>? ->
            onTaskListChanged(marketTasks as ArrayList<MarketTask>?)
        }
        viewModel?.getTaskTimeout()?.observe(this) { taskTimeout: Int ->
            onTaskTimeoutChanged(taskTimeout)
        }
        viewModel?.getTaskInterval()?.observe(this) { interval: Int ->
            onTaskIntervalChanged(interval)
        }
        // Only starts the request; results arrive through the observers registered above.
        viewModel?.loadMarketTasks()
    }

    /**
     * 标题返回点击
     */
    private fun onBackClick() {
        // The first back tap shows the detain prompt and the second one finishes. backPressed is
        // shared with onBackPressed, so after one prompt either back path exits.
        if (!backPressed) {
            backPressed = true
            showDetainPromptDialog()
        } else {
            finish()
        }
    }

    /**
     * 获取上一个任务
     */
    private fun onPreviousTaskClick() {
        // setCurrentItem fires onPageSelected, which updates currentPosition and the arrows. The
        // arrow is hidden on the first page, so this is not reached there.
        binding.marketViewPager.setCurrentItem(currentPosition - 1)
    }

    /**
     * 获取下一个任务
     */
    private fun onNextTaskClick() {
        binding.marketViewPager.setCurrentItem(currentPosition + 1)
    }

    /**
     * 页面异常重试
     */
    private fun onErrorRetryClick() {
        viewModel?.loadMarketTasks()
    }

    /**
     * 用户积分发生变化
     */
    private fun onUserScoreChanged(marketUser: MarketUser?) {
        // A null user shows 0.
        score = marketUser?.score ?: 0
        binding.marketUserScore.text = score.toString()
    }

    /**
     * 任务列表发生变化
     */
    private fun onTaskListChanged(marketTasks: ArrayList<MarketTask>?) {
        // New tasks are appended, not replaced. With 5 tasks held and 3 arriving,
        // notifyItemRangeInserted(5, 3) runs. The reload path in showMarketPromptDialog clears the
        // list first.
        if (null != marketTasks && !marketTasks.isEmpty()) {
            val total = marketTaskList.size
            marketTaskList.addAll(marketTasks)
            marketTaskAdapter.notifyItemRangeInserted(total, marketTasks.size)
        }

        // Only the response that follows a loading state switches the view to empty or content and
        // tracks the request size. Later emissions while content is shown only append.
        if (binding.marketLoading.isLoading()) {
            if (null == marketTasks || marketTasks.isEmpty()) {
                binding.marketLoading.showEmpty()
            } else {
                binding.marketLoading.showContent()
            }
            SensorsTracker.track(SensorMarketRequestParam(marketTasks?.size ?: 0))
        }
    }
    
    //合作方任务超时倒计时
    private var taskTimeoutSeconds = 900

    /**
     * 任务超时发生变化
     */
    private fun onTaskTimeoutChanged(taskTimeout: Int) {
        // Every emission restarts the countdown from the new value; startTrialCountdown cancels
        // the previous one.
        this.taskTimeoutSeconds = taskTimeout
        startTrialCountdown(taskTimeout.toLong())
    }

    /**
     * Minimum time away, in milliseconds, for onResume to treat a return as a real trial. The
     * default of 150 applies until the view model emits.
     */
    private var minTrialDurationMs = 150

    /**
     * 任务间隔时间发生变化
     */
    private fun onTaskIntervalChanged(interval: Int) {
        this.minTrialDurationMs = interval
    }
    
    /**
     * -1 means idle, 0 means a target was just opened, 1 means the user is away and time is being
     * measured, and 2 means the user came back too quickly and the next pause re-arms the timer.
     */
    private var trialState = -1

    //暂停方法的回调时间
    private var pauseTime = -1L

    //回到方法的回调时间
    private var resumeTime = -1L

    //记录试玩的开始时间
    private var trialStartTime = 0L

    //标记是否按下后退键
    private var backPressed = false

    //标记是否已弹出安装提示
    private var trialCompleted = false

    override fun onResume() {
        super.onResume()

        // Only a return that follows a pause started after opening a target is evaluated; the
        // state is reset first, so each away period is judged once.
        if (trialState == 1) {
            trialState = -1

            val task = currentTask
            if (task != null) {
                // 判断后退的时候，是否完成试玩
                val trialTime = SystemClock.elapsedRealtime() - trialStartTime
                LogUtils.e(TAG, "试玩时长: $trialTime 毫秒")

                // Example: with minTrialDurationMs 150, coming back after 100ms sets state 2, so
                // the next onPause starts measuring again.
                if (trialTime < minTrialDurationMs) {
                    trialState = 2
                } else if (trialTime / 1000 >= (task.taskTrialTime - task.trialTime)) {
                    task.trialTime = task.taskTrialTime
                    task.trialState = true
                    task.taskCompleteStatus = 1
                    marketTaskList[currentPosition] = task
                    marketTaskAdapter.notifyItemChanged(currentPosition)
                    submitTrialCompletion(task)
                    trialStartTime = 0
                } else if (trialTime > 5) {
                    YouthToastUtils.showToast("试玩时间太短，无法获取任务奖励！")
                    task.trialTime += trialTime / 1000
                    task.trialState = true
                    marketTaskList[currentPosition] = task
                    marketTaskAdapter.notifyItemChanged(currentPosition)
                }
            }
        }

        resumeTime = System.currentTimeMillis()
    }

    /**
     * State 0 (just opened) or 2 (short return) means the user is leaving for the target, so
     * measurement starts here.
     */
    override fun onPause() {
        super.onPause()
        if (trialState == 0 || trialState == 2) {
            LogUtils.e(TAG, "开始试玩: TrialState=$trialState")
            trialState = 1
            if (null != currentTask) {
                trialStartTime = SystemClock.elapsedRealtime()
            }
        }
        pauseTime = System.currentTimeMillis()
    }

    /**
     * 拦截后退键
     */
    override fun onBackPressed() {
        // Same two-step exit as the header back button, sharing the backPressed flag.
        if (!backPressed) {
            backPressed = true
            showDetainPromptDialog()
        } else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the browse task's web activity started in openMarketTask. Result code
        // 128 carries TrialResult, and true submits completion for the current task.
        if (requestCode == 1 && resultCode == 128) {
            if (data?.getBooleanExtra("TrialResult", false) ?: false) {
                currentTask?.let {
                    submitTrialCompletion(it)
                    trialStartTime = 0
                }

            } else {
                YouthToastUtils.showToast("您的试玩任务未完成，暂时无法发放赏金奖励！")
            }
        }
    }
    
    override fun onDestroy() {
        // Clears the helper's install callback so it no longer calls into this activity after
        // destruction.
        ModulePackageInstallHelper.marketTaskInstallCallback = null
        // The countdown is taken out of the view model's composite before it is disposed.
        countdownDisposable?.let { disposable ->
            viewModel?.getCompositeDisposable()?.remove(disposable)
        }
        cancelCountdown()
        super.onDestroy()
    }
    
    /**
     * Ensures the install callback is assigned only once per activity instance; each install still
     * registers its own package.
     */
    @Volatile
    private var registerInstallCallback = false

    /**开始下载*/
    private fun startDownload(marketTask: MarketTask) {
        if (isFinishing) {
            return
        }
        // Without a download URL there is nothing to fetch, so the user is told to switch tasks.
        if (marketTask.appDownloadUrl.isNullOrEmpty()) {
            YouthToastUtils.showToast("当前任务下载链接异常，请您切换其他任务进行试玩！")
            return
        }
        // The item shows "pending" at once, before the download manager reports any progress.
        marketTaskAdapter.updateTaskState(marketTask, "pending")

        // An existing download for the same URL is reused, and the listeners below are replaced on
        // it.
        var downloadTask: DownloadTask? = DownloadManager.getDownloadTask(marketTask.appDownloadUrl)
        if (downloadTask == null) {
            downloadTask = DownloadTask().apply {
                downloadUrl = marketTask.appDownloadUrl
                title = "下载应用:" + marketTask.appName
                desc = "正在下载应用:" + marketTask.appName
                status = 0
                mineType = "APK"
                // The id is derived from the URL, so the same URL always yields the same id.
                id = (marketTask.appDownloadUrl ?: "").hashCode()
                isUserAbort = false
                if (marketTask.appDownloadUrl?.isNotEmpty() == true) {
                    ApkFileUtils.getApkFile(marketTask.appDownloadUrl)?.absolutePath?.let {
                        localFilePath = it
                    }
                }
                packageName = marketTask.appPackageName
                changeStatus = true
                isNotificationVisibility = true
            }
        }

        // If the finished download belongs to the task on screen, the first completion in this
        // activity shows the install dialog, whose dismissal installs, and later completions
        // install directly. Downloads for other tasks only mark their item as installed-ready.
        downloadTask.setOnDownloadComplete {
            if (isFinishing) {
                return@setOnDownloadComplete
            }
            // 当前下载完成，且是待操作的任务
            if (currentTask != null && !currentTask?.appDownloadUrl.isNullOrEmpty() && currentTask?.appDownloadUrl == downloadTask?.downloadUrl) {
                currentTask?.let {
                    if (!trialCompleted) {
                        //首次下载完成时先弹出安装提示
                        trialCompleted = true
                        showInstallDialog(it)
                    } else {
                        // 安装或打开应用
                        startMarketTaskInstall(it)
                        MarketTaskManager.reportTaskAction(marketTask, "install")
                    }
                }
            } else {
                marketTaskAdapter.onTaskInstalled(marketTask)
            }
        }

        downloadTask.setOnProgressChanged { progress: Int, state: Int ->
            if (progress >= 100) {
                if (marketTask.taskPartner != "") {
                    MarketTaskManager.reportPartnerState(marketTask, 2)
                }
            }

            if (isFinishing) {
                return@setOnProgressChanged
            }
            // Maps download manager states 0 to 4 onto the adapter's pending, loading with
            // progress, success, paused and failed. Partner state 1 accompanies pending.
            when (state) {
                0 -> {
                    marketTaskAdapter.updateTaskState(marketTask, "pending")
                    if (marketTask.taskPartner != "") {
                        MarketTaskManager.reportPartnerState(marketTask, 1)
                    }
                }

                1 -> {
                    marketTaskAdapter.updateTaskState(marketTask, "loading", progress)
                }

                2 -> {
                    marketTaskAdapter.updateTaskState(marketTask, "success")
                }

                3 -> {
                    marketTaskAdapter.updateTaskState(marketTask, "paused")
                }

                4 -> {
                    marketTaskAdapter.updateTaskState(marketTask, "failed")
                }
            }
        }

        // Status 1 means the download is already running, so it is not started a second time.
        if (downloadTask.status == 1) {
            YouthToastUtils.showToast("当前任务正在下载中，请您耐心等待~")
        } else {
            DownloadManager.startDownload(this, downloadTask)
        }
    }
    
    /**暂停下载*/
    private fun pauseDownload(marketTask: MarketTask) {
        // Does nothing if no download exists for the URL.
        DownloadManager.getDownloadTask(marketTask.appDownloadUrl)?.let {
            DownloadManager.pauseDownload(it)
        }
    }

    /**继续下载*/
    private fun installDownloadedTask(marketTask: MarketTask) {
        // Resumes the existing download for the URL through resumeDownload; does nothing if there
        // is none.
        DownloadManager.getDownloadTask(marketTask.appDownloadUrl)?.let {
            DownloadManager.resumeDownload(this, it)
        }
    }

    /**开始安装*/
    private fun startMarketTaskInstall(marketTask: MarketTask) {
        // 应用已安装，标记任务可执行状态并打开任务
        if (AppLauncher.isPackageInstalled(marketTask.appPackageName)) {
            // If the package is already present, installing is skipped: the item is marked
            // installed and the target is opened for trial.
            marketTaskAdapter.onTaskInstalled(marketTask)
            openMarketTask(marketTask)
            MarketTaskManager.reportTaskAction(marketTask, "trial")
            return
        }
        // Partner state 3 is sent before the installer is launched.
        if (marketTask.taskPartner != "") {
            MarketTaskManager.reportPartnerState(marketTask, 3)
        }
        // 打开安装界面，并进行应用安装状态的监控
        if (!UrlOpener.installApk(this, marketTask.appDownloadUrl)) {
            // Reached when the installer could not be opened. On success, waitForPackageInstall
            // watches for the package.
            YouthToastUtils.showToast("应用安装失败了，请您稍后再试！")
        } else {
            waitForPackageInstall(marketTask)
        }
    }

    /**等待应用安装结果*/
    private fun waitForPackageInstall(marketTask: MarketTask) {
        if (isFinishing) {
            return
        }
        // The callback toasts only when the installed task is the one on screen, but it marks the
        // adapter item in every case.
        if (!registerInstallCallback) {
            registerInstallCallback = true
            ModulePackageInstallHelper.marketTaskInstallCallback = { task: MarketTask ->
                if (currentTask?.taskId == task.taskId) {
                    YouthToastUtils.showToast((if (!task.appName.isNullOrEmpty()) task.appName else "应用")
                        + "安装成功啦~\n请返回现金赚点击立即试玩开始任务！")
                }
                marketTaskAdapter.onTaskInstalled(task)
            }
        }
        // Each install registers its package name against the task so the helper can pass that
        // task to the callback.
        ModulePackageInstallHelper.insertPackageInsertInfo(marketTask.appPackageName, marketTask)
    }

    /**打开任务*/
    private fun openMarketTask(marketTask: MarketTask) {
        // Set before launching so the next onPause starts trial timing. The browse branch resets
        // it because that trial is timed in the web activity.
        trialState = 0
        if (marketTask.taskPartner != "") {
            MarketTaskManager.reportPartnerState(marketTask, 5)
        }
        when {
            // The deep link is tried first; if it is empty or fails to open, the app is launched
            // by package name.
            marketTask.taskType == 1 -> { //App
                if (marketTask.appDeepLink.isNullOrEmpty() || !UrlOpener.openDeepLink(
                        this,
                        marketTask.appDeepLink
                    )
                ) {
                    marketTask.appPackageName?.let {
                        AppLauncher.launchApp(
                            this,
                            it
                        )
                    }
                }
            }

            // Quick apps and mini programs are launched inside NormalUtil.openMiniProgram with a
            // label; the lambda does the actual open.
            marketTask.taskType == 2 -> { //快应用
                NormalUtil.openMiniProgram("快应用") {
                    UrlOpener.openDeepLink(
                        activity,
                        marketTask.taskQuickAppPath
                    )
                }
            }

            marketTask.taskType == 3 -> { //微信小程序
                NormalUtil.openMiniProgram("微信小程序") {
                    launchWeChatMiniProgram(
                        context,
                        marketTask.taskMiniProgramId,
                        marketTask.taskMiniProgramPath
                    )
                }
            }

            // Browse tasks pass all timing and count settings to the web activity and get the
            // outcome back in onActivityResult under request code 1.
            marketTask.taskType == 4 -> { //浏览
                if (marketTask.taskBrowseLandingPage.isNotEmpty()) {
                    trialState = -1
                    val intent = Intent(this, MarketAdWebActivity::class.java)
                    intent.putExtra("Youth_Market_Url", marketTask.taskBrowseLandingPage)
                    intent.putExtra("Youth_Market_Task_ID", marketTask.taskId)
                    intent.putExtra("Youth_Market_Stay_Time", marketTask.taskTrialTime)
                    intent.putExtra("Youth_Market_Support_X5", marketTask.taskBrowseSupportX5)
                    intent.putExtra("Youth_Market_Reward_Amount", marketTask.taskTrialAwardAmount)
                    intent.putExtra("Youth_Market_Task_Standard", marketTask.taskBrowseStandard)
                    intent.putExtra("Youth_Market_Check_Interval", marketTask.taskBrowseCheckInterval)
                    intent.putExtra("Youth_Market_Task_Total_Count", marketTask.taskBrowseTimesTotalCount)
                    intent.putExtra("Youth_Market_Task_Completed_Count", marketTask.taskBrowseTimesCompleteCount)
                    startActivityForResult(intent, 1)
                } else {
                    trialState = -1
                    YouthToastUtils.showToast("任务链接配置异常，请您更换任务试玩~")
                }
            }

            marketTask.taskType == 5 -> { //支付宝小程序
                NormalUtil.openMiniProgram("支付宝小程序") {
                    // The mini program path is opened only if the required package is installed;
                    // otherwise a toast explains why.
                    if (!AppLauncher.isPackageInstalled("com.eg.android.AlipayGphone")) {
                        YouthToastUtils.showToast("需要安装支付宝，才能完成当前任务！")
                    } else {
                        UrlOpener.openDeepLink(
                            activity,
                            marketTask.taskAliPayMiniProgramPath
                        )
                    }
                }
            }
        }
    }

    /**安装提示*/
    private fun showInstallDialog(task: MarketTask) {
        // Installation starts whenever the dialog is dismissed, whatever the way it is dismissed.
        MarketInstallDialog.create(this)
            .apply {
                setOnDismissListener {
                    startMarketTaskInstall(task)
                    MarketTaskManager.reportTaskAction(task, "install")
                }
            }
            .showDialog()
    }

    /**显示挽留弹框*/
    private fun showDetainPromptDialog() {
        // The detain dialog is shown only for an unfinished task (status 0). It shows the
        // remaining seconds and the reward; for example, 60 and 20 give "40秒". Declining finishes
        // the activity, and confirming stays.
        currentTask?.let {
            if (it.taskCompleteStatus == 0) {
                MarketDetainDialog.create(this)
                    .apply {
                        setOnResult { confirm: Boolean ->
                            if (!confirm) {
                                finish()
                            }
                        }
                    }
                    .showDialog(
                        (it.taskTrialTime - it.trialTime).toString() + "秒",
                        it.taskTrialAwardAmount.toString() + "金币"
                    )
            } else {
                finish()
            }
        } ?: kotlin.run {
            // With no current task there is nothing to keep the user for, so the activity closes.
            finish()
        }
    }

    /**重置试玩计时器*/
    private fun resetTrialTimer() {
        trialState = -1
        trialStartTime = 0
    }

    /**
     * The three rects are filled once from global visible bounds; the isEmpty checks stop them
     * being measured again.
     */
    private val totalAmountViewRect: Rect by lazy { Rect() }
    private val rewardAmountViewRect: Rect by lazy { Rect() }
    private val taskAmountViewRect: Rect by lazy { Rect() }

    /**显示引导页*/
    private fun showMarketGuide() {
        if (rewardAmountViewRect.isEmpty) {
            binding.marketRewardAmount.getGlobalVisibleRect(rewardAmountViewRect)
        }
        // The guide stub is inflated on first use only.
        if (!binding.marketGuide.isInflated()) {
            binding.marketGuide.viewStub?.inflate()
        }
        // The listener consumes every touch, so the pager underneath cannot be used while the
        // guide is up.
        binding.marketGuide.root.setOnTouchListener { view, event -> onGuideTouch(view, event) }
        binding.marketGuide.root.findViewById<TextView>(R.id.marketGuideCount).text =
            (currentTask?.taskTrialAwardAmount ?: 0).toString() + "金币"

        // Positions are read only once the guide is attached; otherwise a one-shot attach listener
        // defers the work and removes itself.
        if (ViewCompat.isAttachedToWindow(binding.marketGuide.root)) {
            showMarketGuideView()
        } else {
            binding.marketGuide.root.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        binding.marketGuide.root.removeOnAttachStateChangeListener(this)
                        showMarketGuideView()
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
        }
    }

    private fun showMarketGuideView() {
        // These defaults apply when no view holder is found: a 0.5px translation and no count-up.
        var guideDismissTranslationY: Float = 0.5f
        var guideDismissAnimator: ValueAnimator? = null

        currentTask?.run {
            (binding.marketViewPager.getChildAt(0) as RecyclerView?)?.findViewHolderForAdapterPosition(currentPosition)
                .run {
                    (this as? MarketTaskHolder)?.itemView?.findViewById<AppCompatTextView>(R.id.marketTaskAmount)
                        ?.run {
                            getGlobalVisibleRect(taskAmountViewRect)

                            // Counts the item's amount text from 0 up to the trial reward.
                            guideDismissAnimator = ValueAnimator.ofInt(0, taskTrialAwardAmount).apply {
                                duration = 2000
                                addUpdateListener {
                                    text = animatedValue.toString()
                                }
                            }

                            // Moves the guide onto the item's amount. For example, amount top 900,
                            // reward top 200 and 100dp at 300px give 900 − 500 = 400px down.
                            guideDismissTranslationY =
                                (taskAmountViewRect.top - (rewardAmountViewRect.top + DensityUtils.dp2px(100))).toFloat()
                        }
                }
        }

        // Waits 500ms so the guide is seen before it starts to shrink.
        ThreadUtils2.postDelayed(500L) {
            animateGuideDismiss(guideDismissTranslationY, guideDismissAnimator)
        }
    }

    private fun animateGuideDismiss(translationY: Float, valueAnimator: ValueAnimator?) {

        val animView = binding.marketGuide.root.findViewById<View>(R.id.marketGuideAnim)

        // A duration set on an AnimatorSet applies to each child, so the count-up, the shrink and
        // the fade all run for 2000ms.
        val animatorSet = AnimatorSet().apply {
            duration = 2000
        }
        //缩小 + 移动
        val scale = ObjectAnimator.ofPropertyValuesHolder(
            animView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 0.5f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, translationY)
        )
        //渐变消失
        val disappear = ObjectAnimator.ofPropertyValuesHolder(
            animView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )
        //文本变化
        valueAnimator?.run {
            // Each playTogether call adds to the same set, so all the added animators start at the
            // same moment.
            animatorSet.playTogether(this)
        }

        //添加
        animatorSet.playTogether(scale)
        animatorSet.playTogether(disappear)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The guide is hidden only after the whole set ends.
                binding.marketGuide.root.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**显示打赏界面*/
    private fun showRewardView(rewardAmount: Int, totalAmount: Int) {
        binding.marketReward.visibility = View.VISIBLE
        playRewardAnimation(rewardAmount, totalAmount)
    }
    
    private fun playRewardAnimation(rewardAmount: Int, totalAmount: Int) {
        // Measured lazily here as well, because the reward view can be shown without the guide
        // ever having run.
        if (totalAmountViewRect.isEmpty) {
            binding.marketUserScoreLayout.getGlobalVisibleRect(totalAmountViewRect)
        }

        if (rewardAmountViewRect.isEmpty) {
            binding.marketRewardAmount.getGlobalVisibleRect(rewardAmountViewRect)
        }

        val animatorSet = AnimatorSet().apply {
            // Children played in this set take this duration, while each coin's startDelay still
            // staggers them.
            duration = 1800
        }
        val rewardView = binding.marketReward
        rewardView.visibility = View.VISIBLE
        val textView = rewardView.findViewById<TextView>(R.id.marketRewardCount)
        val rewardAnimView = rewardView.findViewById<View>(R.id.marketRewardAnim)
        val rewardAnimContent =
            rewardView.findViewById<View>(R.id.marketRewardView)
        textView.text = rewardAmount.toString() + "金币"

        //形变 + 移动
        val scale = ObjectAnimator.ofPropertyValuesHolder(
            rewardAnimView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 0.5f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, (-DensityUtils.dp2px(110)).toFloat())

        )
        animatorSet.playTogether(scale)
        //渐变消失
        val disappear = ObjectAnimator.ofFloat(
            rewardAnimContent, View.ALPHA, *floatArrayOf(1f, 0f)
        )
        disappear.duration = 500
        disappear.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Resets every animated property so the next reward starts from a full-size, opaque
            // view.
            override fun onAnimationEnd(animation: Animator) {
                rewardView.visibility = View.INVISIBLE
                rewardAnimView.scaleX = 1f
                rewardAnimView.scaleY = 1f
                rewardAnimView.translationX = 0f
                rewardAnimView.translationY = 0f
                rewardAnimContent.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Counts the score text from the current score to the new total over 2400ms, starting when
        // the set starts.
        val animator = ValueAnimator.ofInt(score, totalAmount)
        animator.duration = 2400
        animator.addUpdateListener {
            binding.marketUserScore.text = animator.animatedValue.toString()
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animator.start()
            }

            override fun onAnimationEnd(animation: Animator) {
                disappear.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        //缩小 + 移动
        animatorSet.playTogether(createCoinViews())
        animatorSet.start()
    }
    
    private fun createCoinViews(): ArrayList<Animator> {
        val animations = arrayListOf<Animator>()
        // 0..3 is inclusive, so four coins are created.
        for (index in 0..3) {
            val view = ImageView(context)
            view.setImageResource(R.drawable.icon_market_reward_coin)
            val layoutParams = ConstraintLayout.LayoutParams(
                DensityUtils.dp2px(20),
                DensityUtils.dp2px(20)
            )
            // 0 is ConstraintLayout's parent id, so each coin is centred horizontally and placed
            // 100dp above the anchor view.
            layoutParams.endToEnd = 0
            layoutParams.startToStart = 0
            layoutParams.bottomToTop = binding.marketCoinAnchor.id
            layoutParams.bottomMargin = DensityUtils.dp2px(100)
            binding.marketContainer.addView(view, layoutParams)
            animations.add(createCoinAnimator(view, index))
        }

        return animations
    }

    private fun createCoinAnimator(view: View, i: Int): Animator {
        val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.2f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.2f),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                0f,
                (totalAmountViewRect.top - rewardAmountViewRect.top).toFloat()
            ),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                0f,
                (totalAmountViewRect.left - rewardAmountViewRect.left).toFloat()
            ),
        )
        animator.duration = 800
        // Delays of 0, 500, 1000 and 1500ms make the coins fly one after another.
        animator.startDelay = (i * 500).toLong()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                view.clearAnimation()
                binding.marketContainer.removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        return animator
    }

    /**
     * Handle for the partner timeout countdown. It is also added to the view model's composite, so
     * it is removed there before it is disposed.
     */
    private var countdownDisposable: Disposable? = null

    private fun startTrialCountdown(time: Long) {
        cancelCountdown()
        // interval emits 0, 1, 2 and so on, starting immediately. take(1 + time) keeps time + 1
        // values, so 900 counts taskTimeoutSeconds down from 900 to 0 and then completes.
        countdownDisposable = 
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(1 + time)
                .compose(RxSchedulers.io_main())
                .subscribe(
                    { num: Long ->
                        taskTimeoutSeconds = (time - num).toInt()
                        LogUtils.e(TAG, "合作方任务超时倒计时: $taskTimeoutSeconds")
                    },
                    { t: Throwable ->
                        LogUtils.e(TAG, "合作方任务超时倒计时异常: ${t.message}")
                        t.printStackTrace()
                    }
                ) { 
                    onCountdownComplete() 
                }
        // Added to the view model's composite so it is disposed along with the view model's other
        // work.
        countdownDisposable?.let { disposable ->
            viewModel?.getCompositeDisposable()?.add(disposable)
        }
    }

    /**
     * 倒计时完成
     */
    private fun onCountdownComplete() {
        // Reached only on normal completion, not on error or dispose. The prompt is shown before
        // the handle is cleared.
        LogUtils.e(TAG, "合作方任务超时倒计时完成")
        taskTimeoutSeconds = 0
        showMarketPromptDialog()
        cancelCountdown()
    }

    /**
     * Confirming returns to page 0, clears the list, shows loading and reloads, so
     * onTaskListChanged takes its loading branch again. Declining finishes the activity.
     */
    private fun showMarketPromptDialog() {
        val dialog = MarketPromptDialog.create(this)
            .apply {
                setOnResult { confirm: Boolean ->
                    if (confirm) {
                        binding.marketLoading.showLoading()
                        binding.marketViewPager.setCurrentItem(0)
                        marketTaskList.clear()
                        marketTaskAdapter.notifyDataSetChanged()
                        viewModel?.loadMarketTasks()
                    } else {
                        finish()
                    }
                }
            }
        dialog.showDialog()
    }

    /**
     * 取消计时
     */
    private fun cancelCountdown() {
        // Safe to call repeatedly: it disposes only a live handle and always clears the reference.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed()) {
            countdownDisposable!!.dispose()
        }
        countdownDisposable = null
    }

    override fun getSensorsPageName(): String {
        return "mate_integral_wall"
    }

    override fun getSensorsPageTitle(): String {
        return "盲盒积分墙"
    }

    // 引导页拦截所有触摸事件
    private fun onGuideTouch(view: View?, event: MotionEvent): Boolean {
        // Returning true consumes the event, which blocks the views beneath the guide.
        return true
    }


    /**
     * 提交任务完成状态
     */
    private fun submitTrialCompletion(task: MarketTask) {
        // The loading shown here stays up on success until requestTaskAward's callback hides it;
        // on failure it is hidden right away.
        showLoading("正在获取奖励，请稍后...", false, false)

        // On success the task is marked status 1 and the award request is chained, with award and
        // partner state 6 reported. The item updated is the one at currentPosition.
        viewModel?.submitTrialCompleted(task) { isSubmitSuccess: Boolean, message: String ->
            if (isSubmitSuccess) {
                task.taskCompleteStatus = 1
                marketTaskList[currentPosition] = task
                marketTaskAdapter.notifyItemChanged(currentPosition)
                requestTaskAward(task)
                MarketTaskManager.reportTaskAction(task, "award")

                if (task.taskPartner != "") {
                    MarketTaskManager.reportPartnerState(task, 6)
                }
            } else {
                hideLoading()
                YouthToastUtils.showToast("任务完成上报失败，请您稍后再试~\n Message=$message")
            }
        }
    }

    /**
     * 提交任务奖励
     */
    private fun requestTaskAward(task: MarketTask) {
        // A granted award sets status 2 and plays the reward, using the server's new total or the
        // local score if no user is returned.
        viewModel?.requestTaskAward(task) { isGettingAward: Boolean, marketUser: MarketUser?, message: String ->
            hideLoading()
            if (isGettingAward) {
                task.taskCompleteStatus = 2
                marketTaskList[currentPosition] = task
                marketTaskAdapter.notifyItemChanged(currentPosition)
                showRewardView(task.taskTrialAwardAmount, marketUser?.score ?: score)
            } else {
                YouthToastUtils.showToast("任务奖励获取失败，请您稍后再试~\n Message=$message")
            }
        }
    }

    /**
     * 调起微信小程序
     */
    private fun launchWeChatMiniProgram(context: Context, userName: String?, path: String?) {
        // Any exception thrown while calling the WeChat SDK is caught and only printed.
        try {
            if (AppLauncher.isPackageInstalled("com.tencent.mm") == false) {
                YouthToastUtils.showToast("需要安装微信，才能完成当前任务！")
                return
            }
            val iwxApi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            val launchMiniProgramReq = WXLaunchMiniProgram.Req()
            launchMiniProgramReq.userName = userName
            launchMiniProgramReq.path = path
            launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            iwxApi.sendReq(launchMiniProgramReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches the adapter's action strings. Trial, download and install also report the
     * matching action name to MarketTaskManager.
     */
    private fun handleMarketTaskClick(marketTask: MarketTask, state: String) {
        when (state) {
            "Trial" -> { //试玩
                openMarketTask(marketTask)
                MarketTaskManager.reportTaskAction(marketTask, "trial")
            }

            "StartDownload" -> { //开始下载
                startDownload(marketTask)
                MarketTaskManager.reportTaskAction(marketTask, "download")
            }

            "PauseDownload" -> { //暂停下载
                pauseDownload(marketTask)
            }

            "ResumeDownload" -> { //恢复下载
                installDownloadedTask(marketTask)
            }

            "Install" -> { //安装
                startMarketTaskInstall(marketTask)
                MarketTaskManager.reportTaskAction(marketTask, "install")
            }

            "Award" -> { //领取打赏
                showLoading("正在获取奖励，请稍后...", false, false)
                requestTaskAward(marketTask)
                MarketTaskManager.reportTaskAction(marketTask, "award")
            }

            "Permission" -> { //权限列表
                // The returns inside apply are non-local and leave handleMarketTaskClick before
                // startActivity. An empty URL opens nothing, and partner "YYT" starts only
                // PartnerPermissionActivity with the list.
                context.startActivity(
                    Intent(context, MobWebViewActivity::class.java)
                        .apply {
                            if (marketTask.appPermissionsUrl.isNullOrEmpty()) {
                                return
                            }
                            if (marketTask.taskPartner == "YYT") {
                                val intent =
                                    Intent(context, PartnerPermissionActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.putExtra(
                                    "PermissionList",
                                    marketTask.appPermissionsUrl
                                )
                                context.startActivity(intent)
                                return
                            }
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("Youth_Url", marketTask.appPermissionsUrl)
                        }
                )
            }

            "Agreement" -> { //隐私协议
                context.startActivity(
                    Intent(context, MobWebViewActivity::class.java)
                        .apply {
                            // An empty agreement URL returns from handleMarketTaskClick, so no web
                            // page is started.
                            if (marketTask.appPrivacyAgreementUrl.isNullOrEmpty()) {
                                return
                            }
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("Youth_Url", marketTask.appPrivacyAgreementUrl)
                        }
                )
            }

            "NextTask" -> { //下个任务
                // Collects unfinished tasks (status 0) and picks the first one after the current
                // page, wrapping to the first unfinished one. For statuses [0,2,0,1] with current
                // 2, nothing follows, so index 0 is chosen.
                val incompleteTaskMap = arrayListOf<Int>()
                var nextPosition = -1
                marketTaskList.forEachIndexed { index, task ->
                    //未完成
                    if (task.taskCompleteStatus == 0) {
                        incompleteTaskMap.add(index)

                        //选择下个任务
                        if (nextPosition == -1 && index > currentPosition) {
                            nextPosition = index
                        }
                    }
                }

                if (incompleteTaskMap.isEmpty()) {
                    YouthToastUtils.showToast("暂无更多任务！")
                    return
                }

                if (nextPosition == -1) {
                    nextPosition = incompleteTaskMap.first()
                }
                binding.marketViewPager.setCurrentItem(nextPosition)
            }
        }
    }
}
