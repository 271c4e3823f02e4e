/*
 * Runs a full-screen reward page for a list-flow ad that has already been loaded. onCreate reads
 * the ad wrapper from MobMediaParams and builds the page from it. A 15-second count-down then runs
 * toward the reward. One second after the ad reports it was shown, a trial overlay for browsing or
 * installing covers the page, and finishing the trial earns the reward early. When the wrapper
 * supplies an available list-flow task, the task's callbacks decide completion and neither
 * count-down runs. Otherwise ad clicks, timers and the time spent away (checked in onResume)
 * decide it. Every exit goes through handleActivityFinish, which reports the reward state and the
 * close to the wrapper.
 */
package com.youth.mob.basic.media.listFlow.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.youth.mob.basic.R
import com.youth.mob.basic.activity.MobMediaLandingPageActivity
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.databinding.MobActivityListFlowRewardBinding
import com.youth.mob.basic.helper.OwnerAnimHelper
import com.youth.mob.basic.helper.filterFastClickListener
import com.youth.mob.basic.helper.dp2px
import com.youth.mob.basic.helper.runMainThreadDelay
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.resource.MobResourceHelper
import com.youth.mob.basic.helper.view.insertBottomLine
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper
import com.youth.mob.basic.network.resource.MobMediaResourceLoader
import com.youth.mob.basic.task.IMobTaskStatusListener
import com.youth.mob.basic.task.MobListFlowTask

/**
 * Every flag below is read and written only from UI callbacks, so the activity keeps no locking;
 * completedStatus is the one flag that, once true, is never set back.
 */
internal class MobListFlowRewardActivity : Activity() {

    companion object {
        /**
         * No ad data travels in the Intent; onCreate reads it from MobMediaParams, so the wrapper
         * must be stored there before this is called.
         */
        fun startListFlowRewardActivity(context: Context) {
            context.startActivity(Intent(context, MobListFlowRewardActivity::class.java))
        }
    }

    private var clicked = false

    /**
     * Set when the ad is clicked during a browse trial without a task; handleActivityResume then
     * checks the elapsed time against trialStartTime and clears it.
     */
    private var trialStatus = false
    private var trialStartTime = 0L

    /**
     * True while either trial overlay is visible; task completion and the resume check grant the
     * reward only while this holds.
     */
    private var showingTrialView = false
    /**
     * Once true, the reward is earned: the skip button and back close directly, and
     * handleActivityFinish no longer reports a reward.
     */
    private var completedStatus = false

    private var resetCompleteTime = false

    /**
     * showedRetainView lets the retain dialog appear at most once per page; showingRetainView is
     * true only while it is on screen.
     */
    private var showedRetainView = false
    private var showingRetainView = false

    private var listFlowMedia: ListFlowMediaWrapper? = null

    /**
     * True for an app-download ad; it picks the install overlay over the browse one and the
     * download labels on the action view.
     */
    private var downloadType = false
    /**
     * Guards insertDownloadCancelListener so the cancel handler is attached once per download run
     * and released once.
     */
    private var insertDownloadListener = false

    private var taskAvailable = false
    private var listFlowTask: MobListFlowTask? = null

    private var classTarget: String = MobListFlowRewardActivity::class.java.simpleName

    /**
     * Both durations are fixed: trialTime is 10 seconds and completeTime is 15 seconds.
     */
    private val trialTime by lazy { computeTrialTime() }
    private val completeTime by lazy { computeCompleteTime() }

    /**
     * Seconds left on the reward count-down. onTick rewrites it, so a cancelled count-down
     * restarts from the remaining time instead of the full 15.
     */
    private var completeRemainTime = completeTime
    private val trialRemainTime by lazy { trialTime }
    /**
     * Seconds left before the install overlay gives up on its own; it starts at trialTime, which
     * is 10.
     */
    private var installRemainTime = trialTime

    private val binding: MobActivityListFlowRewardBinding by lazy { MobActivityListFlowRewardBinding.inflate(layoutInflater) }

    private var completeCountDownTimer: CountDownTimer? = null
    private var installCountDownTimer: CountDownTimer? = null

    /**
     * The layout is set before the null check, so the page can still finish normally when there is
     * no wrapper. In that case handleActivityFinish reaches no listener and only calls finish().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        listFlowMedia = MobMediaParams.getListFlowMediaWrapper()
        if (listFlowMedia == null) {
            handleActivityFinish()
            return
        }
        initialListFlowView()
    }

    private fun initialListFlowView() {
        listFlowMedia?.let {

            binding.container.visibility = View.VISIBLE
            binding.material.visibility = View.VISIBLE

            // Before the first tick, the tooltip shows the full remaining time, for example "15s".
            binding.tooltip.text = completeRemainTime.toString() + "s"
            binding.behavior.text = "跳过"

            // Must run before downloadType is worked out and before the decision at the end about
            // starting the count-down, because both read taskAvailable.
            checkListFlowTaskAvailable()

            // Skip button: after completion it closes. On the first press before completion it
            // opens the retain dialog. On a second press it closes without the reward.
            binding.behavior.filterFastClickListener {
                if (completedStatus) {
                    handleActivityFinish()
                } else {
                    if (!showedRetainView) {
                        showedRetainView = true
                        showMaterialRetainView()
                    } else {
                        handleActivityFinish()
                    }
                }
            }

            // The cover prefers the large image and falls back to the icon, while the small icon
            // view below prefers the icon and falls back to the image. Loads are asynchronous, so
            // each result is posted to the view and dropped if the page is already finishing.
            if (!it.image.isNullOrEmpty()) { // 有图片时，取图片作为背景
                MobMediaResourceLoader.loadResource(it.image) { resourceData ->
                    if (!isFinishing && resourceData != null) {
                        binding.cover.post {
                            binding.cover.setImageBitmap(BitmapFactory.decodeByteArray(resourceData, 0, resourceData.size))
                        }
                    }
                }
            } else if (!it.icon.isNullOrEmpty()) { // 无图片时，取图标作为背景
                MobMediaResourceLoader.loadResource(it.icon) { resourceData ->
                    if (!isFinishing && resourceData != null) {
                        binding.cover.post {
                            binding.cover.setImageBitmap(BitmapFactory.decodeByteArray(resourceData, 0, resourceData.size))
                        }
                    }
                }
            }

            if (!it.icon.isNullOrEmpty()) { // 有图标时，取图标值显示
                MobMediaResourceLoader.loadResource(it.icon) { resourceData ->
                    if (!isFinishing && resourceData != null) {
                        binding.icon.post {
                            binding.icon.setImageBitmap(BitmapFactory.decodeByteArray(resourceData, 0, resourceData.size))
                        }
                    }
                }
            } else if (!it.image.isNullOrEmpty()) { // 无图标时，取图片值显示
                MobMediaResourceLoader.loadResource(it.image) { resourceData ->
                    if (!isFinishing && resourceData != null) {
                        binding.icon.post {
                            binding.icon.setImageBitmap(BitmapFactory.decodeByteArray(resourceData, 0, resourceData.size))
                        }
                    }
                }
            }

            // The title prefers the app name, then the ad title, then a fixed placeholder; the
            // description has its own placeholder.
            if (!it.appName.isNullOrEmpty()) {
                binding.title.text = it.appName
            } else {
                binding.title.text = it.title.ifEmpty { "广告推广" }
            }
            binding.description.text = it.description.ifEmpty { "点推为您推荐" }

            // With a task, its taskAction value of "1" or "2" marks a download ad. Without one,
            // the ad counts as a download only when the app name, publisher, privacy link and
            // permission link are all non-empty.
            downloadType = if (taskAvailable) {
                listFlowTask?.taskAction == "1" || listFlowTask?.taskAction == "2"
            } else {
                !it.appName.isNullOrEmpty() &&
                        !it.publisher.isNullOrEmpty() &&
                        !it.privacyLink.isNullOrEmpty() &&
                        !it.permissionLink.isNullOrEmpty()
            }
            // The actionType values set here are the same ones the download listener below
            // restores when a download stops or resets.
            if (downloadType) {
                binding.mobMediaActionView.actionText = "立即下载"
                binding.mobMediaActionView.actionType = 3
            } else {
                binding.mobMediaActionView.actionText = "立即查看"
                binding.mobMediaActionView.actionType = 1
            }

            if (downloadType) {

                binding.details.visibility = View.VISIBLE

                binding.developer.text = "开发者: ${it.publisher}"

                // A missing version name leaves the version row blank instead of showing an empty
                // label.
                if (it.versionName.isNullOrEmpty()) binding.version.text = "" else binding.version.text = "版本号: ${it.versionName}"

                // Each compliance link opens MobMediaLandingPageActivity with its URL under the
                // "Youth_Mob_Media_Web_Url" extra. A row whose link is empty is hidden.
                if (!it.privacyLink.isNullOrEmpty()) {
                    binding.privacy.visibility = View.VISIBLE
                    binding.privacy.setOnClickListener {
                        val intent = Intent(this@MobListFlowRewardActivity, MobMediaLandingPageActivity::class.java)
                        intent.putExtra("Youth_Mob_Media_Web_Url", listFlowMedia?.privacyLink)
                        startActivity(intent)
                    }
                } else {
                    binding.privacy.visibility = View.GONE
                }

                if (!it.permissionLink.isNullOrEmpty()) {
                    binding.permission.visibility = View.VISIBLE
                    binding.permission.setOnClickListener {
                        val intent = Intent(this@MobListFlowRewardActivity, MobMediaLandingPageActivity::class.java)
                        intent.putExtra("Youth_Mob_Media_Web_Url", listFlowMedia?.permissionLink)
                        startActivity(intent)
                    }
                } else {
                    binding.permission.visibility = View.GONE
                }

                if (!it.functionDescLink.isNullOrEmpty()) {
                    binding.function.visibility = View.VISIBLE
                    binding.function.setOnClickListener {
                        val intent = Intent(this@MobListFlowRewardActivity, MobMediaLandingPageActivity::class.java)
                        intent.putExtra("Youth_Mob_Media_Web_Url", listFlowMedia?.functionDescLink)
                        startActivity(intent)
                    }
                } else {
                    binding.function.visibility = View.GONE
                }

                // Mirrors the download state on the main action view. Progress is shown while
                // bytes arrive, the download label returns on fail, idle or pause, and install and
                // open labels follow finish and install.
                it.insertMediaDownloadListener(object : MobMediaDownloadListener {
                    override fun downloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {

                        MobMediaLogger.e(classTarget, "信息流激励视频广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")

                        // While a download runs, tapping the action view cancels it. Every state
                        // that ends the run, except install, removes that handler again.
                        insertDownloadCancelListener()

                        val progress: Int
                        val progressText: String
                        if (totalBytes > 0) {
                            // Multiplying before dividing keeps the percentage from truncating to
                            // zero: 512 of 2048 bytes gives 51200 / 2048 = 25, shown as 25%. A
                            // non-positive total shows the label without a percentage.
                            progress = ((currBytes * 100) / totalBytes).toInt()
                            progressText = "下载中…（${progress}%）"
                        } else {
                            progress = 0
                            progressText = "下载中…"
                        }
                        binding.mobMediaActionView.actionText = progressText
                        binding.mobMediaActionView.actionType = 3
                    }

                    override fun downloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {

                        MobMediaLogger.e(classTarget, "信息流激励视频广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")

                        releaseDownloadCancelListener()
                        binding.mobMediaActionView.actionText = "立即下载"
                        binding.mobMediaActionView.actionType = 3
                    }

                    override fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {

                        MobMediaLogger.e(classTarget, "信息流激励视频广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")

                        releaseDownloadCancelListener()
                        binding.mobMediaActionView.actionText = "下载完成，立即安装"
                        binding.mobMediaActionView.actionType = 2
                    }

                    override fun downloadIdle() {

                        MobMediaLogger.e(classTarget, "信息流激励视频广告等待下载")

                        releaseDownloadCancelListener()
                        binding.mobMediaActionView.actionText = "立即下载"
                        binding.mobMediaActionView.actionType = 3
                    }

                    override fun downloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {

                        MobMediaLogger.e(classTarget, "信息流激励视频广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")

                        releaseDownloadCancelListener()
                        binding.mobMediaActionView.actionText = "立即下载"
                        binding.mobMediaActionView.actionType = 5
                    }

                    override fun appInstalled(fileName: String?, appName: String?) {

                        MobMediaLogger.e(classTarget, "信息流激励视频广告安装完成: FileName=$fileName, AppName=$appName")

                        binding.mobMediaActionView.actionText = "立即打开"
                        binding.mobMediaActionView.actionType = 1
                    }

                })

            } else {

                binding.details.visibility = View.GONE

            }

            // An empty actualSlotPlatform falls back to slotPlatform. Any unmatched value,
            // including null, gets the default logo.
            when (it.mobSlotConfig?.actualSlotPlatform?.ifEmpty {
                it.mobSlotConfig?.slotPlatform
            }) {
                "KS" -> binding.platform.setImageResource(R.drawable.mob_logo_ks)
                "YLH" -> binding.platform.setImageResource(R.drawable.mob_logo_ylh)
                "CSJ" -> binding.platform.setImageResource(R.drawable.mob_logo_csj)
                "BQT" -> binding.platform.setImageResource(R.drawable.mob_logo_bqt)
                else -> binding.platform.setImageResource(R.drawable.mob_logo_adx)
            }

            // Showing the trial overlay also cancels the reward count-down, so the one-second
            // delay is the count-down time used before the trial starts.
            it.setMediaShowListener {

                MobMediaLogger.e(classTarget, "信息流激励视频广告展示")

                // 展示后延时显示体验视图
                runMainThreadDelay(1000) {
                    checkShowTrialView()
                }
            }

            // With a task, its callbacks do this work instead. Without one, a click during a
            // download trial ends the trial and restarts the count-down from trialTime. A click
            // during a browse trial starts the timer checked on resume. A click while the retain
            // dialog is open closes it and resumes the count-down from where it paused.
            it.setMediaClickListener {
                clicked = true
                if (!taskAvailable) { // YLH任务可用时，处理回调监听在YLH任务回调中
                    if (showingTrialView) {
                        if (downloadType) {
                            resetCompleteTime = true
                            // resetCompleteTime is only recorded. completeRemainTime drops to 10
                            // here, so handleHideTrialView restarts a 10-second count-down.
                            completeRemainTime = trialTime
                            handleHideTrialView()
                        } else {
                            trialStartTime = System.currentTimeMillis()
                            trialStatus = true
                        }
                    } else if (showingRetainView) {
                        showingRetainView = false
                        binding.retain.root.visibility = View.GONE
                        if (!completedStatus) startCompleteCountDown()
                    }
                }

                MobMediaLogger.e(classTarget, "信息流激励视频广告点击")
            }

            it.setMediaCloseListener {

                MobMediaLogger.e(classTarget, "信息流激励视频广告关闭")
            }

            // The four action buttons, on the page, both trial overlays and the retain dialog, are
            // all handed to the wrapper as action targets.
            val actionViews = arrayListOf<View>().apply {
                add(binding.mobMediaActionView)
                add(binding.trialBrowse.trialAction)
                add(binding.trialInstall.installAction)
                add(binding.retain.retainAction)
            }

            it.registerMaterialInteraction(binding.container,
                binding.video,
                arrayListOf(binding.material),
                actionViews)

            // With a task, the reward depends only on task callbacks, so no count-down is started.
            if (!taskAvailable) { // YLH任务可用时，不启动完成倒计时
                startCompleteCountDown()
            }

        }
    }

    /**
     * Asks the wrapper for a list-flow task and keeps it only if it reports available == true. An
     * unavailable task is destroyed and cleared right away, so listFlowTask is non-null only when
     * taskAvailable is true.
     */
    private fun checkListFlowTaskAvailable() {
        listFlowMedia?.let { listFlowMedia ->
            listFlowTask = listFlowMedia.loadMobListFlowTask()
            taskAvailable = listFlowTask?.available == true
            if (taskAvailable) {
                listFlowTask?.insertMobTaskStatusListener(object : IMobTaskStatusListener {
                    override fun downloadCompleted() {
                        MobMediaLogger.i(classTarget, "YLH信息流激励视频广告下载完成")
                        handleListFlowTaskComplete()
                    }

                    override fun installCompleted() {
                        MobMediaLogger.i(classTarget, "YLH信息流激励视频广告安装完成")
                        handleListFlowTaskComplete()
                    }

                    override fun viewCompleted() {
                        MobMediaLogger.i(classTarget, "YLH信息流激励视频广告浏览完成")
                        handleListFlowTaskComplete()
                    }
                    override fun viewIncompleted(viewedTime: Long) {
                        MobMediaLogger.i(classTarget, "YLH信息流激励视频广告浏览未完成，观看时长: $viewedTime")
                        // A browse that ended early shows the failed state; the reward stays
                        // unearned.
                        refreshTrialFailedView()
                    }
                })
            } else {
                listFlowTask?.destroy()
                listFlowTask = null
            }
        }
    }

    /**
     * Task completion counts only while a trial overlay is visible, and the completedStatus check
     * keeps a second callback from reporting the reward again.
     */
    private fun handleListFlowTaskComplete() {
        if (completedStatus) return
        if (showingTrialView) {
            completedStatus = true
            handleMediaRewardListener()
            refreshTrialSuccessView()
        }
    }

    /**
     * Swaps the reward count-down for the trial overlay. The tooltip then shows the trial goal,
     * for example "去体验10秒立即领奖" with the 10-second trialTime, or an install prompt for a download
     * ad with a task.
     */
    private fun checkShowTrialView() {
        if (downloadType) showTrialInstallView() else showTrialBrowseView()
        releaseCountDownTimer(completeCountDownTimer)
        if (taskAvailable) {
            if (downloadType) {
                binding.tooltip.text = "安装应用立即领奖"
            } else {
                binding.tooltip.text = "去体验" + trialRemainTime + "秒立即领奖"
            }
        } else {
            binding.tooltip.text = "去体验" + trialRemainTime + "秒立即领奖"
        }
    }

    /**
     * Fills the install overlay from the same fields and fallbacks as the main page. Without a
     * task it also starts the 10-second install count-down that closes the overlay.
     */
    private fun showTrialInstallView() {
        listFlowMedia?.let {
            showingTrialView = true

            binding.trialInstall.root.visibility = View.VISIBLE

            if (!it.icon.isNullOrEmpty()) {
                MobMediaResourceLoader.loadResource(it.icon) { resourceData ->
                    if (!isFinishing && resourceData != null) {
                        binding.trialInstall.icon.post {
                            binding.trialInstall.icon.setImageBitmap(BitmapFactory.decodeByteArray(resourceData, 0, resourceData.size))
                        }
                    }
                }
            } else if (!it.image.isNullOrEmpty()) {
                MobMediaResourceLoader.loadResource(it.image) { resourceData ->
                    if (!isFinishing && resourceData != null) {
                        binding.trialInstall.icon.post {
                            binding.trialInstall.icon.setImageBitmap(BitmapFactory.decodeByteArray(resourceData, 0, resourceData.size))
                        }
                    }
                }
            }

            if (!it.appName.isNullOrEmpty()) {
                binding.trialInstall.title.text = it.appName
            } else {
                binding.trialInstall.title.text = it.title.ifEmpty { "广告推广" }
            }
            binding.trialInstall.description.text = it.description.ifEmpty { "点推为您推荐" }

            binding.trialInstall.installAction.text = "我要免看广告"

            // With a usable task the escape links are hidden, and no install count-down hides the
            // overlay.
            binding.trialInstall.prompt.visibility = if (taskAvailable) View.GONE else View.VISIBLE

            binding.trialInstall.proceed.visibility = if (taskAvailable) View.GONE else View.VISIBLE
            binding.trialInstall.proceed.insertBottomLine()
            // Both give-up controls close the overlay through handleHideTrialView, which also
            // resumes the reward count-down when there is no task.
            binding.trialInstall.proceed.filterFastClickListener {
                handleHideTrialView()
            }
            binding.trialInstall.prompt.filterFastClickListener {
                handleHideTrialView()
            }

            binding.trialInstall.message.text = "上滑或点击跳转到详情页或第三方应用"

            binding.trialInstall.container.filterFastClickListener { }

            // The guide hint animates 8 times at 1000 ms each.
            OwnerAnimHelper.showGuideHeadAnim(binding.trialInstall.guide, repeatCount = 8, needInterpolator = true, duration = 1000)

            if (!taskAvailable) startInstallCountDown()

        }
    }

    /**
     * Fills the browse overlay. Unlike the install overlay it starts no timer: without a task the
     * browse is timed only through trialStartTime and onResume.
     */
    private fun showTrialBrowseView() {
        listFlowMedia?.let {
            showingTrialView = true

            binding.trialBrowse.root.visibility = View.VISIBLE

            if (!it.icon.isNullOrEmpty()) {
                MobMediaResourceLoader.loadResource(it.icon) { resourceData ->
                    if (!isFinishing && resourceData != null) {
                        binding.trialBrowse.icon.post {
                            binding.trialBrowse.icon.setImageBitmap(BitmapFactory.decodeByteArray(resourceData, 0, resourceData.size))
                        }
                    }
                }
            } else if (!it.image.isNullOrEmpty()) {
                MobMediaResourceLoader.loadResource(it.image) { resourceData ->
                    if (!isFinishing && resourceData != null) {
                        binding.trialBrowse.icon.post {
                            binding.trialBrowse.icon.setImageBitmap(BitmapFactory.decodeByteArray(resourceData, 0, resourceData.size))
                        }
                    }
                }
            }

            if (!it.appName.isNullOrEmpty()) {
                binding.trialBrowse.title.text = it.appName
            } else {
                binding.trialBrowse.title.text = it.title.ifEmpty { "广告推广" }
            }
            binding.trialBrowse.description.text = it.description.ifEmpty { "追书阅读为您推荐" }

            val trialTimeText = trialTime.toString()
            val tipsText = SpannableString("去浏览${trialTimeText}秒可直接领奖励")
            // The spans cover the number and the following character. With trialTime 10 the text
            // is "去浏览10秒可直接领奖励", and the range 3 to 6 colours and enlarges "10秒".
            tipsText.setSpan(ForegroundColorSpan(MobResourceHelper.colorFFCE4000), 3, trialTimeText.length + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tipsText.setSpan(AbsoluteSizeSpan(24.6.dp2px), 3, trialTimeText.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.trialBrowse.tips.text = tipsText

            binding.trialBrowse.trialAction.text = "我要加速"

            binding.trialBrowse.proceed.visibility = if (taskAvailable) View.GONE else View.VISIBLE
            binding.trialBrowse.proceed.insertBottomLine()
            binding.trialBrowse.proceed.filterFastClickListener {
                handleHideTrialView()
            }

            binding.trialBrowse.message.text = "上滑或点击跳转到详情页或第三方应用"

            binding.trialBrowse.container.filterFastClickListener { }

            OwnerAnimHelper.showGuideHeadAnim(binding.trialBrowse.guide, repeatCount = 8, needInterpolator = true, duration = 1000)

        }
    }

    /**
     * Shows the earned state. In browse mode the proceed link now only hides the overlay, since no
     * count-down is needed after the reward.
     */
    private fun refreshTrialSuccessView() {

        binding.tooltip.text = "奖励已领取"
        binding.behavior.text = "关闭"

        if (!downloadType) { // 自助点击浏览模式下，立即判断是否刷新view
            binding.trialBrowse.tips.text = "恭喜提前获得奖励"
            binding.trialBrowse.trialAction.text = "返回继续体验"
            binding.trialBrowse.proceed.insertBottomLine()
            binding.trialBrowse.proceed.filterFastClickListener {
                showingTrialView = false
                binding.trialBrowse.root.visibility = View.GONE
            }
            binding.trialBrowse.message.text = "上滑或点击跳转到详情页或第三方应用"
            binding.trialBrowse.container.filterFastClickListener { }
        }

    }

    /**
     * In browse mode the failure view turns proceed into a retry-and-leave control. If the reward
     * is still unearned, it restarts the full 15-second count-down.
     */
    private fun refreshTrialFailedView() {

        if (!downloadType) { // 自助点击浏览模式下，提示任务失败
            binding.trialBrowse.tips.text = "任务失败，未完整浏览${trialTime}秒"
            binding.trialBrowse.trialAction.text = "再试一次"
            binding.trialBrowse.proceed.insertBottomLine()
            binding.trialBrowse.proceed.filterFastClickListener {
                showingTrialView = false
                binding.trialBrowse.root.visibility = View.GONE
                if (!completedStatus) {
                    completeRemainTime = completeTime
                    startCompleteCountDown()
                }
            }
            binding.trialBrowse.message.text = "上滑或点击跳转到详情页或第三方应用"
            binding.trialBrowse.container.filterFastClickListener { }
        }

    }

    /**
     * Pauses the reward count-down without resetting completeRemainTime. The dialog quotes the
     * seconds left, and a later ad click resumes from that point.
     */
    private fun showMaterialRetainView() {

        releaseCountDownTimer(completeCountDownTimer)

        showingRetainView = true

        binding.retain.root.visibility = View.VISIBLE

        binding.retain.tips.text = "继续观看${completeRemainTime}秒或下载应用\n即可领奖，确定要退出吗？"
        binding.retain.close.text = "坚持退出"
        binding.retain.close.filterFastClickListener {
            handleHideRetainView()
        }
    }

    /**
     * Back mirrors the skip button, except that an open trial overlay is dismissed first instead
     * of closing the page.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (completedStatus) {
            handleActivityFinish()
        } else {
            if (showingTrialView) {
                handleHideTrialView()
            } else if (!showedRetainView) {
                showedRetainView = true
                showMaterialRetainView()
            } else {
                handleActivityFinish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        handleActivityResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        handleActivityDestroy()
    }

    private fun handleActivityResume() {
        listFlowMedia?.resume()
        if (taskAvailable) listFlowTask?.handleActivityResume()
        // A browse trial succeeds only if the user stayed away at least trialTime * 1000 = 10000
        // ms. For example, returning after 12 s rewards, while returning after 7 s shows the
        // failed view. The flag is cleared so later resumes do not judge again.
        if (trialStatus) {
            if (System.currentTimeMillis() - trialStartTime >= trialTime * 1000) {
                if (showingTrialView) {
                    completedStatus = true
                    handleMediaRewardListener()
                    refreshTrialSuccessView()
                }
            } else {
                refreshTrialFailedView()
            }
            trialStatus = false
        }
    }

    /**
     * Cancels both timers and destroys the task so no callback touches the views after the page is
     * gone.
     */
    private fun handleActivityDestroy() {
        // 销毁定时任务
        installCountDownTimer?.cancel()
        installCountDownTimer = null
        completeCountDownTimer?.cancel()
        completeCountDownTimer = null

        binding.video.removeAllViews()

        listFlowTask?.destroy()
        listFlowTask = null
    }

    /**
     * An unearned close still reports the reward listener, with false. An earned one was already
     * reported when completion happened, so it is not reported twice.
     */
    private fun handleActivityFinish() {
        if (!completedStatus) handleMediaRewardListener()
        listFlowMedia?.invokeMediaCloseListener()
        finish() // 完成关闭
    }

    /**
     * Counts down from completeRemainTime, not completeTime, so a restart after a pause continues
     * where it stopped.
     */
    private fun startCompleteCountDown() {

        releaseCountDownTimer(completeCountDownTimer)

        completeCountDownTimer = object : CountDownTimer(completeRemainTime * 1000L, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 14500 ms left gives 14 + 1 = 15, so the label never shows 0 while
                // time remains.
                completeRemainTime = millisUntilFinished.div(1000).toInt().plus(1) // 整除+1，舍弃毫秒位，即补位
                binding.tooltip.text = completeRemainTime.toString() + "秒后可领奖"
            }

            // Marks completion and reports the reward with true; the tooltip and skip button
            // switch to the closing state.
            override fun onFinish() {
                completedStatus = true
                handleMediaRewardListener()
                releaseCountDownTimer(completeCountDownTimer)
                binding.tooltip.text = "奖励已领取"
                binding.behavior.text = "关闭"
            }
        }
        completeCountDownTimer?.start()
    }

    /**
     * Ten-second limit on the install overlay. When it ends, the overlay closes and the reward
     * count-down resumes.
     */
    private fun startInstallCountDown() {
        releaseCountDownTimer(installCountDownTimer)
        installCountDownTimer = object : CountDownTimer(installRemainTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                installRemainTime = millisUntilFinished.div(1000).toInt().plus(1) // 整除+1，舍弃毫秒位，即补位
                binding.trialInstall.prompt.text = installRemainTime.toString() + "秒后自动放弃"
            }
            override fun onFinish() {
                releaseCountDownTimer(installCountDownTimer)
                binding.trialInstall.prompt.text = ""
                handleHideTrialView()
            }
        }
        installCountDownTimer?.start()
    }

    /**
     * Only cancels the timer; the field keeps its reference until a start method replaces it or
     * destroy clears it.
     */
    private fun releaseCountDownTimer(countDownTimer: CountDownTimer?) {
        countDownTimer?.cancel()
    }

    /**
     * Hides both overlays, since only one can be showing, and stops the install timer. The reward
     * count-down resumes only when the reward is unearned and there is no task.
     */
    private fun handleHideTrialView() {
        showingTrialView = false

        binding.trialBrowse.root.visibility = View.GONE
        binding.trialInstall.root.visibility = View.GONE

        binding.tooltip.text = completeRemainTime.toString() + "s"

        releaseCountDownTimer(installCountDownTimer)

        if (!completedStatus && !taskAvailable) startCompleteCountDown()
    }

    /**
     * Pressing the retain dialog's close button closes the page without the reward.
     */
    private fun handleHideRetainView() {
        showingRetainView = false
        binding.retain.root.visibility = View.GONE
        handleActivityFinish()
    }

    /**
     * Seconds the user browses the advertiser's page for the reward at once: the list-flow task's
     * default view time.
     */
    private fun computeTrialTime() = 10

    /**
     * Seconds of the count-down to the reward, as long as a reward video's.
     */
    private fun computeCompleteTime() = 15

    /**
     * Passes the current completedStatus, so the same call reports both earned and unearned
     * results.
     */
    private fun handleMediaRewardListener() {
        listFlowMedia?.invokeMediaRewardListener(completedStatus)
    }

    /**
     * Called on every progress callback, so the guard keeps the handler from being re-attached on
     * each tick.
     */
    fun insertDownloadCancelListener() {
        if (insertDownloadListener) return
        insertDownloadListener = true
        binding.mobMediaActionView.setOnClickListener {
            listFlowMedia?.handleCancelDownloadAction()
        }
    }

    /**
     * Paired with insertDownloadCancelListener; the guard makes repeated stop callbacks run this
     * only once.
     */
    fun releaseDownloadCancelListener() {
        if (!insertDownloadListener) return
        insertDownloadListener = false
        binding.mobMediaActionView.isClickable = false
    }
}
