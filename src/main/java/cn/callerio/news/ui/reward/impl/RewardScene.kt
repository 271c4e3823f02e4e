/*
 * Drives a rotating reward float window through a closed set of scenes. Each scene supplies its
 * countdown length, percent preference, trigger delay, rotation limit and page name. onPrepare
 * runs a manual-claim request and dialog flow, and shouldTrigger runs the request made after a
 * rotation completes. Both receive a RewardFloatWindowManager and call back into it to show text,
 * rewards or the scene again. Circle scenes, golden-egg scenes and new-user scenes call different
 * reward endpoints. They keep progress and manual-claim flags in YouthSpUtils preferences and keep
 * other shared state in companion objects, so every instance of a kind sees the same flags and
 * counters.
 */
package cn.callerio.news.ui.reward.impl

import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.ext.asFragmentActivity
import cn.callerio.news.basic.ext.isViewVisible
import cn.callerio.news.basic.ext.toSafeFloat
import cn.callerio.news.basic.ext.toSafeInt
import cn.callerio.news.basic.utils.ActivityTracker
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.videoMixedMediaPositionId
import cn.callerio.news.model.AcceptRewardInfo
import cn.callerio.news.model.BonusComplete
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.event.AppVersionConfigEvent
import cn.callerio.news.model.event.ArticleDetailCircleReward
import cn.callerio.news.model.event.UpdateEvent
import cn.callerio.news.model.event.UserWithdrawAccountChangeEvent
import cn.callerio.news.model.mob.bean.MediaSceneConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.reward.RewardCallback
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.dialog.GoldenEggRewardDialog
import cn.callerio.news.ui.reward.dialog.SmashGoldenEggDialog
import cn.callerio.news.ui.shortvideo2.ShortVideoFragment
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialogParam
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDoubleRewardDialog
import cn.callerio.news.utils.DateCacheUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.blankj.utilcode.util.ActivityUtils

import io.reactivex.disposables.Disposable

/**
 * 奖励悬浮窗场景
 */
sealed class RewardScene {

    /**
     * Base percent preference used by getAdjustedDuration; the egg and new-user scenes override
     * getPercentPref to use the egg percent preference instead.
     */
    private val percentPref = YouthSpUtils.REWARD_TIME_PERCENT
    /**
     * Stays empty in the base class; every subclass that reports a page overrides getPageName with
     * its own field.
     */
    private var pageName: String = ""

    /**
     * Returns the empty string unless overridden, so a scene without its own page name reports ""
     * to SensorsTracker.
     */
    open fun getPageName(): String? = pageName

    /**
     * 定时或者圆圈阅读的具体时间
     */
    abstract fun getDuration(): Long

    /**
     * 单次倒计时时间
     * [getDuration] 乘以 [getPercentPref] 的比例
     */
    fun getAdjustedDuration(): Long = (getDuration() * getPercentPref().get()).toLong()

    /**
     * By default the trigger delay equals the full duration. Circle and egg scenes return their
     * own nullable field instead, and DisabledScene returns 0.
     */
    open fun getTriggerDuration(): Long? = getDuration()

    /**
     * 旋转次数
     */
    private var rotateCount: Int = 1

    /**
     * Setting a count above getMaxRotateCount makes canTrigger fail. The circle error handlers use
     * this: with a maximum of 5 they set 6, and 6 <= 5 is false. GoldenEggScene and
     * ConfigurableScene override this to write their own counters rather than this field.
     */
    open fun setRotateCount(count: Int) {
        this.rotateCount = count
    }

    /**
     * Starts at 1 in the base field, so with the default maximum of Int.MAX_VALUE the
     * rotation-count check always passes.
     */
    open fun getRotateCount(): Int = rotateCount

    /**
     * GoldenEggScene, VideoEggScene and NewUserScene override this with
     * REWARD_TIME_PERCENT_FOR_EGG, which changes their single countdown length.
     */
    open fun getPercentPref() = percentPref

    /**
     * 最大旋转次数，配合 [canTrigger]
     */
    open fun getMaxRotateCount() = Int.MAX_VALUE

    /**
     * 是否可以触发
     *
     * 需要有时长，并且没有超过最大旋转次数
     */
    open fun canTrigger(): Boolean = getDuration() != 0L && getRotateCount() <= getMaxRotateCount()

    /**
     * 转完一圈后请求奖励，始终返回 false
     */
    open fun shouldTrigger(manager: RewardFloatWindowManager): Boolean = false

    /**
     * Does nothing by default; scenes with a manual claim flow replace it, and NewUserScene keeps
     * it empty.
     */
    open fun onPrepare(manager: RewardFloatWindowManager) {

    }

    /**
     * 倒序通知监听器进入当前场景
     */
    fun onEnter(manager: RewardFloatWindowManager) {

        // reversed() builds a new list, so the loop runs over a snapshot of the set. The most
        // recently registered listener hears first, and a callback that changes the set does not
        // disturb this loop.
        listeners.reversed().forEach {
            it.onEnter(manager, this)
        }

    }

    /**
     * 倒序通知监听器离开当前场景
     */
    fun onExit(manager: RewardFloatWindowManager) {
        // Same reverse order as onEnter, so exit notifications mirror enter notifications.
        listeners.reversed().forEach {
            it.onExit(manager, this)
        }
    }


    /**
     * Joins the default Any identity string, rotation count, maximum, current percent and
     * duration. For DisabledScene the output ends with ",1,2147483647,<percent>,360]".
     */
    override fun toString(): String {
        return "[" +
                super.toString() +
                "," +
                getRotateCount() +
                "," +
                getMaxRotateCount() +
                "," +
                getPercentPref().get() +
                "," +
                getDuration() +
                "]"
    }


    /**
     * 标记手动领取的场景，请求时附带 "1"
     */
    interface ManualTrigger

    /**
     * The listener set lives here, so it is shared by every scene instance across all subclasses.
     */
    companion object SceneRegistry {

        /**
         * LinkedHashSet keeps registration order, which onEnter and onExit reverse, and ignores a
         * second registration of the same callback. lazy creates the set on first access.
         */
        val listeners: MutableSet<RewardCallback> by lazy {
            LinkedHashSet()
        }
    }

    /**
     * Never triggers because canTrigger always returns false, yet it still reports a non-zero
     * duration of 360 and a trigger delay of 0.
     */
    object DisabledScene : RewardScene() {

        private const val CAN_TRIGGER = false
        private const val TRIGGER_DURATION = 0L
        /**
         * 6 * 60 = 360.
         */
        private const val DURATION = 6 * 60L

        override fun getDuration(): Long = DURATION

        override fun getTriggerDuration(): Long {
            return TRIGGER_DURATION
        }

        /**
         * Replaces the base check entirely, so neither duration nor rotation count can make this
         * scene trigger.
         */
        override fun canTrigger(): Boolean {
            return CAN_TRIGGER
        }
    }

    /**
     * 循环定时场景
     */
    abstract class CircleRewardScene : RewardScene() {

        /**
         * getTriggerDuration returns this field, so a circle scene that doesn't override it
         * reports null.
         */
        private var triggerDuration: Long? = null
        /**
         * Holds the in-flight manual request. Both manualRotateReward and the nested commonReward
         * store their disposable here, so onPrepare returns early while either is still running.
         */
        private var requestDisposable: Disposable? = null
        /**
         * Holds the in-flight automatic request; shouldTrigger returns early while it is active.
         */
        private var circleDisposable: Disposable? = null

        /**
         * Read on every call, so a new value that shouldTrigger stores from next_circle_time
         * applies to the next countdown.
         */
        override fun getDuration(): Long {
            return YouthSpUtils.REWARD_DURATION.get().toLong()
        }


        override fun getTriggerDuration(): Long? {
            return triggerDuration
        }

        /**
         * Manual claim flow. It requests the claimable reward, shows TaskCenterDoubleRewardDialog,
         * and on the dialog's callback posts commonReward with the chosen type. It then updates
         * shared prefs and asks the manager to show the reward and this scene again.
         */
        override fun onPrepare(manager: RewardFloatWindowManager) {
            // With no manual claim pending, only the encouragement text is shown and no request is
            // made.
            if (!needManualPref.get()) {
                RewardFloatWindowManager.showFloatText("阅读越多，奖励越多\n继续加油吧~", false)
                return
            }
            // isDisposed == false holds only when a disposable exists and is still active; null
            // means no request has started yet.
            if (requestDisposable?.isDisposed == false) {
                return
            }
            // The dialog needs a host activity; without a top activity no request is made at all.
            val topActivity = ActivityUtils.getTopActivity() ?: return
            // The trailing flag is "1" only for ManualTrigger scenes such as ConfigurableScene;
            // ArticleDetailScene sends null. On success, positionId is fixed to "40" and
            // random_score_max is set to twelve times random_score (5 gives 60, a missing score
            // gives 0) before the dialog is shown.
            ApiService.getInstance()
                .manualRotateReward(getActionParam(), if (this is ManualTrigger) "1" else null)
                .subscribeResponse(
                    onSubscribe = { disposable ->
                        requestDisposable = disposable
                    },
                    onSuccess = { response ->
                        val items = response.items ?: return@subscribeResponse
                        items.positionId = "40"
                        items.random_score_max = (items.random_score ?: 0) * 12
                        val taskCenterDoubleRewardDialog = TaskCenterDoubleRewardDialog(topActivity)
                        taskCenterDoubleRewardDialog.showReward(items) { type, extra ->
                            val action = items.action
                            // The params JSON carries the red values and random score from the
                            // first response plus the type picked in the dialog; the dialog's
                            // extra map is sent separately as JSON.
                            val params = JsonUtils2.toJson(
                                mapOf(
                                    "red" to items.red,
                                    "random_red" to items.random_red,
                                    "random_score" to items.random_score,
                                    "type" to type,
                                    "bottom_red" to items.bottom_red
                                )
                            )
                            // The float is refreshed and the scene re-shown right after the user
                            // picks an option, before the commonReward reply arrives.
                            onRewardDone?.run()
                            manager.showRewardScene(this@CircleRewardScene)
                            // Evaluated once here because ArticleDetailScene additionally records
                            // the date and posts ArticleDetailCircleReward after success.
                            val isArticleDetail = this@CircleRewardScene is ArticleDetailScene
                            // Storing this disposable in requestDisposable keeps onPrepare blocked
                            // until the second request also finishes.
                            ApiService.getInstance()
                                .commonReward(action, params, extra = JsonUtils2.toJson(extra))
                                .subscribeResponse(
                                    onSubscribe = { disposable ->
                                        requestDisposable = disposable
                                    },
                                    onSuccess = { rewardInfo ->
                                        if (isArticleDetail) {
                                            // Same date key and event that shouldTrigger uses, so
                                            // manual and automatic article rewards are recorded
                                            // the same way.
                                            DateCacheUtils.setDateShow("article_detail_reward_times")
                                            EventBus.getInstance().post(ArticleDetailCircleReward())
                                        }
                                        val isLastCircle = items.last_circle == "1"
                                        needManualPref.set(false)
                                        var rewardShown = false
                                        tipsLabelPref.set(rewardInfo.items.circle ?: "")
                                        onRewardDone?.run()
                                        if (isLastCircle) {
                                            // 最后一圈，关闭阅读转圈红包
                                            val config = SplashHelper.getAppConfig()
                                            // The same three steps (set read_circle_red to 2, post
                                            // AppVersionConfigEvent, save without the flag) also
                                            // run for error 50004 in both requests.
                                            config.read_red.read_circle_red = 2
                                            EventBus.getInstance().post(AppVersionConfigEvent(config))
                                            SplashHelper.saveAppConfig(false)
                                        } else {
                                            // items may be null here; the account update and the
                                            // reward display then run only when it is present.
                                            val info = rewardInfo.items
                                            if (info != null) {
                                                UserCenterHelper.updateUserAccount(info.total_red, info.total_score)
                                                // The boolean result from handleAcceptReward decides
                                                // below whether the dialog is closed or told the
                                                // reward finished. The second argument is true here
                                                // and false in shouldTrigger.
                                                rewardShown = manager.handleAcceptReward(
                                                    AcceptRewardInfo(
                                                        info.score_show == "1",
                                                        true,
                                                        info.score,
                                                        info.red_packet ?: "",
                                                        info.red_packet_str ?: "",
                                                        info.user_score_title ?: "",
                                                        info.user_score_str ?: "",
                                                        info.user_score_unit ?: ""
                                                    )
                                                )
                                            }
                                            // Re-shown only when this was not the last circle; on
                                            // the last circle the scene is not shown again from
                                            // here.
                                            manager.showRewardScene(this@CircleRewardScene)
                                        }
                                        if (rewardShown) {
                                            // The dialog is closed when the manager displayed the
                                            // reward; otherwise onRewardFinished is called on it.
                                            taskCenterDoubleRewardDialog.closeDialog()
                                        } else {
                                            taskCenterDoubleRewardDialog.onRewardFinished()
                                        }
                                    },
                                    onError = {
                                        onRewardDone?.run()
                                    }
                                )
                        }
                        SensorsTracker.trackEvent(getPageName(), "new_circle_red_packet", "新人转圈红包", "1")
                    },
                    onError = { error ->
                        when (error.code) {
                            // Pushes the rotation count past the maximum so canTrigger fails for
                            // this instance, then shows the server message.
                            50003 -> {
                                setRotateCount(getMaxRotateCount() + 1)
                                ToastUtils.showToast(error.msg)
                            }
                            // Applies the same config change as the last-circle branch.
                            50004 -> {
                                val config = SplashHelper.getAppConfig()
                                config.read_red.read_circle_red = 2
                                EventBus.getInstance().post(AppVersionConfigEvent(config))
                                SplashHelper.saveAppConfig(false)
                            }
                            // This code is ignored in the manual flow; the automatic flow handles
                            // it instead.
                            50005 -> {
                            }
                            // Clears the manual flag, then calls shouldTrigger directly so the
                            // automatic reward request runs; its return value is ignored.
                            50010 -> {
                                needManualPref.set(false)
                                shouldTrigger(manager)
                            }
                            else -> ToastUtils.showToast(error.msg)
                        }
                    },
                )
        }

        /**
         * Automatic reward request after a finished rotation. It bumps today's rotate count, posts
         * acceptRotateReward, stores the next duration and label, refreshes the float, and passes
         * the reward to the manager.
         */
        override fun shouldTrigger(manager: RewardFloatWindowManager): Boolean {
            // Skips the call while an earlier acceptRotateReward is still running, so the counter
            // below is not bumped twice.
            if (circleDisposable?.isDisposed == false) {
                return false
            }
            val manualFlag = if (this is ManualTrigger) "1" else null
            val rotateCountPref = YouthSpUtils.REWARD_TODAY_ROTATE_COUNT
            // Incremented before the request, so the daily counter grows even if the request then
            // fails.
            rotateCountPref.set(rotateCountPref.get() + 1)
            val isArticleDetail = this is ArticleDetailScene
            ApiService.getInstance()
                .acceptRotateReward(getActionParam(), manualFlag)
                .subscribeResponse(
                    onSubscribe = { disposable ->
                        circleDisposable = disposable
                    },
                    onSuccess = { response ->
                        val items = response.items
                        if (isArticleDetail) {
                            // Date marker and event are the same as in the manual branch of
                            // onPrepare.
                            DateCacheUtils.setDateShow("article_detail_reward_times")
                            EventBus.getInstance().post(ArticleDetailCircleReward())
                        }
                        // 服务端返回的下一圈时长单位为秒
                        items.next_circle_time?.let {
                            // A value of 30 is stored as 30000; when next_circle_time is absent
                            // the previous duration stays.
                            YouthSpUtils.REWARD_DURATION.set(it * 1000L)
                        }
                        tipsLabelPref.set(items.circle ?: "")
                        onRewardDone?.run()
                        UserCenterHelper.updateUserAccount(items.total_red, items.total_score)
                        val info = AcceptRewardInfo(
                            items.score_show == "1",
                            false,
                            items.score ?: "",
                            items.red_packet ?: "",
                            items.red_packet_str ?: "",
                            items.user_score_title ?: "",
                            items.user_score_str ?: "",
                            items.user_score_unit ?: ""
                        )
                        manager.handleAcceptReward(info)
                    },
                    onError = { error ->
                        when (error.code) {
                            // Same handling as in onPrepare: the count is set to max + 1 so this
                            // scene stops triggering.
                            50003 -> {
                                setRotateCount(getMaxRotateCount() + 1)
                                ToastUtils.showToast(error.msg)
                            }
                            // Same config change as the last-circle branch in onPrepare.
                            50004 -> {
                                val config = SplashHelper.getAppConfig()
                                config.read_red.read_circle_red = 2
                                EventBus.getInstance().post(AppVersionConfigEvent(config))
                                SplashHelper.saveAppConfig(false)
                            }
                            // Marks a manual claim as pending, which makes canTrigger return false
                            // and makes the next onPrepare run the manual flow. The float is then
                            // refreshed.
                            50005 -> {
                                needManualPref.set(true)
                                onRewardDone?.run()
                            }
                            // No action for this code in the automatic flow; onPrepare handles it
                            // by calling back into here.
                            50010 -> {
                            }
                            else -> ToastUtils.showToast(error.msg)
                        }
                    },
                )
            // Always false: the reward is handled asynchronously in the callbacks above, not
            // through the return value.
            return false
        }

        /**
         * A pending manual claim blocks rotation before the duration and count checks run.
         */
        override fun canTrigger(): Boolean {
            return (needManualPref.get().not()) && super.canTrigger()
        }

        /**
         * 这个key 会被上传上去的
         */
        abstract fun getActionParam(): String?

        companion object {
            // Shared by all circle scenes and run after each change in reward state: the float
            // shows the new state.
            var onRewardDone: Runnable? = Runnable { RewardFloatWindowManager.refreshRewardScene(null) }
                private set
            // Shared by every circle scene: true means a manual claim is pending. It is set true
            // on error 50005 in shouldTrigger, and set false after a manual reward succeeds or on
            // error 50010.
            var needManualPref = YouthSpUtils.REWARD_NEED_MANUAL
                private set
            // Receives the circle label from each successful reward, or "" when the response has
            // none.
            var tipsLabelPref = YouthSpUtils.REWARD_TIPS_LABEL
                private set

        }

    }

    /**
     * Sends "1" as the manual flag because it implements ManualTrigger. Its own counters both
     * start at 0, so the rotation check 0 <= 0 passes until setRotateCount(1) makes it 1 <= 0 and
     * fail.
     */
    class ConfigurableScene : CircleRewardScene(), ManualTrigger {

        /**
         * Exposed read-only through id.
         */
        private var key: String? = null

        /**
         * Shadows the base counter; the overridden setRotateCount and getRotateCount use this
         * field instead.
         */
        private var rotateCount: Int = 0


        private var maxRotateCount: Int = 0

        private var actionParam: String? = null

        /**
         * Shadows the base pageName; getPageName returns this nullable value.
         */
        private var pageName: String? = null

        private var triggerDuration: Long? = null

        val id: String?
            get() = key

        override fun setRotateCount(count: Int) {
            this.rotateCount = count
        }

        override fun getRotateCount(): Int = rotateCount

        /**
         * 最大旋转次数，配合 [canTrigger]
         */
        override fun getMaxRotateCount() = maxRotateCount

        /**
         * 这个key 会被上传上去的
         */
        override fun getActionParam(): String? = actionParam

        override fun getPageName(): String? = pageName

        override fun getTriggerDuration(): Long? = triggerDuration
    }


    /**
     * 文章详情场景
     */
    class ArticleDetailScene(private val id: String) : CircleRewardScene() {

        private val pageName = "article_detail_page"
        /**
         * Read once from the app config when the scene is constructed, so later config changes
         * don't affect an existing instance.
         */
        private val maxRotateCount = SplashHelper.getAppConfig().read_red.article_max_circle
        /**
         * Converted with toTriggerDuration once, at construction, from the app config value.
         */
        private val triggerDuration =
            toTriggerDuration(SplashHelper.getAppConfig().read_red.article_trigger_duration)

        override fun getPageName(): String = pageName

        override fun getTriggerDuration(): Long? {
            return triggerDuration
        }

        override fun getMaxRotateCount(): Int {
            return maxRotateCount
        }

        /**
         * The article id is the action key sent with both the rotate and the manual reward
         * requests.
         */
        override fun getActionParam(): String = id
    }

    /**
     * 转圈砸金蛋场景
     */
    class GoldenEggScene(
        private val contentItem: String,
        private var currentRotateCount: Int,
        private val maxRotateCount: Int
    ) : RewardScene(), ManualTrigger {

        /**
         * getTriggerDuration returns this field.
         */
        private var triggerDuration: Long? = null

        /**
         * Writes the counter passed in the constructor, so the base rotateCount field is not used
         * by this scene.
         */
        override fun setRotateCount(count: Int) {
            this.currentRotateCount = count
        }

        override fun getRotateCount(): Int = currentRotateCount

        override fun getMaxRotateCount() = maxRotateCount

        private val pageName = "little_video_page"
        /**
         * Egg countdown percent, shared by name with VideoEggScene and NewUserScene.
         */
        private val timePercentPref = YouthSpUtils.REWARD_TIME_PERCENT_FOR_EGG

        /**
         * Read on each call; onPrepare overwrites it from next_reward_duration after a successful
         * reward.
         */
        override fun getDuration(): Long {
            return YouthSpUtils.REWARD_TIME_DURATION_FOR_EGG.get().toLong()
        }

        /**
         * A pending manual egg claim blocks rotation regardless of duration or count.
         */
        override fun canTrigger(): Boolean {
            return (isManualRequired().not()) && super.canTrigger()
        }


        override fun getPercentPref() = timePercentPref

        override fun getPageName(): String = pageName

        override fun getTriggerDuration(): Long? = triggerDuration

        /**
         * Covers both acceptEggReward and the nested commonReward in onPrepare, so a repeat
         * onPrepare during either returns early.
         */
        private var requestDisposable: Disposable? = null

        /**
         * Same preference that VideoEggScene reads, so both egg scene kinds see one manual-claim
         * state.
         */
        fun isManualRequired(): Boolean {
            return YouthSpUtils.REWARD_NEED_MANUAL_FOR_EGG.get()
        }

        /**
         * Manual egg flow. It requests the egg with the locked media cache, shows
         * SmashGoldenEggDialog, then sends commonReward with the dialog's extra. Afterwards it
         * updates account, config and progress, and shows TaskCenterDialog, whose callback ends
         * the manual state.
         */
        override fun onPrepare(manager: RewardFloatWindowManager) {
            if (isManualRequired().not()) {
                RewardFloatWindowManager.showFloatText("阅读越多，奖励越多\n继续加油吧~", false)
                return
            }
            if (requestDisposable?.isDisposed == false) {
                return
            }
            // Nothing happens when there is no top activity or when asFragmentActivity yields
            // null.
            val topActivity = ActivityUtils.getTopActivity()?.asFragmentActivity() ?: return
            // Before any response has been stored, the scene id is "" and the position comes from
            // ModuleMediaConfigHelper.
            val sceneId = mediaConfig?.media_scene_id ?: ""
            val positionId = mediaConfig?.media_mixed_position_id
                ?: ModuleMediaConfigHelper.loadSmallVideoRewardPositionId()
            val mixedCache = JsonUtils2.toJson(ModuleMediaCacheManager.lockedMobMixedMediaCache(sceneId, positionId))
            // On success, scoreText becomes "+" plus the score when score_label is one of the two
            // listed labels; a score of 10 gives "+10", and any other label gives "". mediaConfig
            // is then replaced for the next request.
            ApiService.getInstance()
                .acceptEggReward(mixedCache)
                .subscribeResponse(
                    onSubscribe = { disposable ->
                        requestDisposable = disposable
                    },
                    onSuccess = { response ->
                        SensorsTracker.trackEvent(getPageName(), "circle_smash_golden_eggs_icon", "转圈砸金蛋")
                        scoreText = if (arrayOf("最少", "至少").contains(response.items.score_label)) {
                            "+" + response.items.score
                        } else {
                            ""
                        }
                        onEggDone?.run()
                        mediaConfig = response.items.youthMediaConfig
                        SmashGoldenEggDialog(topActivity, response.items, "") { extra ->
                            ApiService.getInstance()
                                .commonReward(response.items.action, extra = JsonUtils2.toJson(extra))
                                .subscribeResponse(
                                    onSubscribe = { disposable ->
                                        requestDisposable = disposable
                                    },
                                    onSuccess = { result ->
                                        val items = result.items
                                        val user = UserUtil.getUser()
                                        if (user != null) {
                                            // New totals are the current user values plus this
                                            // reward, each converted with toSafeInt; a score of
                                            // 100 plus 20 gives 120. The account is not updated
                                            // when no user is stored.
                                            UserCenterHelper.updateUserAccount(
                                                user.red_packet.toSafeInt() + items.red_packet.toSafeInt(),
                                                user.score.toSafeInt() + items.score.toSafeInt()
                                            )
                                        }
                                        if (items.hide_golden_egg == 1) {
                                            // Sets golden_egg_circle to 0, then broadcasts and
                                            // saves the config.
                                            val config = SplashHelper.getAppConfig()
                                            config.golden_egg_circle = 0
                                            EventBus.getInstance().post(AppVersionConfigEvent(config))
                                            SplashHelper.saveAppConfig(false)
                                        }
                                        val nextDuration = items.next_reward_duration
                                        val nextMaxProgress = items.next_reward_max_progress
                                        if (nextDuration != null && nextMaxProgress != null) {
                                            // Duration and maximum progress are updated only as a
                                            // pair; if either is missing, both keep their old
                                            // values.
                                            YouthSpUtils.REWARD_TIME_DURATION_FOR_EGG.set(nextDuration.toLong())
                                            YouthSpUtils.REWARD_MAX_PROGRESS_FOR_EGG.set(nextMaxProgress)
                                        }
                                        progressText = "$currentProgressGlobal/$rotateMaxProgressGlobal"
                                        onEggDone?.run()
                                        TaskCenterDialog.showReward(
                                            topActivity,
                                            TaskCenterDialogParam(
                                                "${items.dialogType}_reward_pop",
                                                "公共奖励弹窗",
                                                buttonName = "common_reward_btn"
                                            ),
                                            items
                                        ) {
                                            // The manual state is cleared only in this callback,
                                            // so canTrigger stays false until it runs.
                                            YouthSpUtils.REWARD_NEED_MANUAL_FOR_EGG.set(false)
                                            onEggDone?.run()
                                            manager.showRewardScene(this@GoldenEggScene)
                                        }
                                    },
                                    onError = { exception ->
                                        ToastUtils.showToast(exception.msg)
                                    }
                                )
                        }.show()
                    },
                    onError = { error ->
                        ToastUtils.showToast(error.msg)
                    }
                )
        }

        /**
         * The progress cycle: with a maximum of 3, calls move progress 1→2→3; at 3 the next call
         * resets it to 1 and demands a manual claim. The check is >=, as in VideoEggScene, so
         * progress above a lowered maximum also resets.
         */
        override fun shouldTrigger(manager: RewardFloatWindowManager): Boolean {
            // 进度到达上限后重置，并要求手动领取
            if (currentProgressGlobal >= rotateMaxProgressGlobal) {
                // Reset to 1, not 0, so the displayed progress after a full cycle reads "1/max".
                currentProgressGlobal = 1
                YouthSpUtils.REWARD_NEED_MANUAL_FOR_EGG.set(true)
            } else {
                currentProgressGlobal += 1
                YouthSpUtils.REWARD_NEED_MANUAL_FOR_EGG.set(false)
            }
            progressText = "$currentProgressGlobal/$rotateMaxProgressGlobal"
            // Media cache is attached only when this call just switched to a manual claim, which
            // happens in the reset branch.
            val mixedCache = if (isManualRequired()) {
                val sceneId = mediaConfig?.media_scene_id ?: ""
                val positionId = mediaConfig?.media_mixed_position_id
                    ?: ModuleMediaConfigHelper.loadSmallVideoRewardPositionId()
                ModuleMediaCacheManager.lockedMobMixedMediaCache(sceneId, positionId)
            } else {
                null
            }
            // Updates only scoreText and refreshes; no dialog is shown here. On error scoreText is
            // cleared.
            ApiService.getInstance()
                .acceptEggReward(JsonUtils2.toJson(mixedCache))
                .subscribeResponse(
                    onSuccess = { response ->
                        scoreText = if (arrayOf("最少", "至少").contains(response.items.score_label)) {
                            "+" + response.items.score
                        } else {
                            ""
                        }
                        onEggDone?.run()
                    },
                    onError = {
                        scoreText = ""
                        onEggDone?.run()
                    }
                )
            // Always false; the result only changes shared text through the callbacks.
            return false
        }

        companion object {
            /**
             * Run after each change to progress or score text. While it is null, every ?.run()
             * call does nothing.
             */
            var onEggDone: Runnable? = null
                private set
            /**
             * Shared by all GoldenEggScene instances and replaced by each successful egg response
             * in onPrepare.
             */
            private var mediaConfig: YouthMediaConfig? = null
            /**
             * Each read and write goes through the preference, which VideoEggScene also uses, so
             * both share one progress counter.
             */
            private var currentProgressGlobal: Int by YouthSpUtils.REWARD_CURRENT_PROGRESS_FOR_EGG.delegate()
            /**
             * Read through the preference, so a maximum that onPrepare writes via
             * REWARD_MAX_PROGRESS_FOR_EGG is seen on the next read.
             */
            private val rotateMaxProgressGlobal: Int by YouthSpUtils.REWARD_MAX_PROGRESS_FOR_EGG.delegate()
            private var progressText: String = ""
            private var scoreText: String = ""

            /**
             * Builds the progress text from stored values when the companion is first used, so it
             * is set before any reward call.
             */
            init {
                progressText = "$currentProgressGlobal/$rotateMaxProgressGlobal"
                onEggDone?.run()
            }

        }

    }

    /**
     * 视频页金蛋场景
     */
    class VideoEggScene private constructor(
        private val currentPageName: String,
        private val triggerDuration: Long? = null
    ) : RewardScene() {

        /**
         * Guards the UpdateEvent subscription so it is created at most once per scene instance.
         */
        private var updateDisposable: Disposable? = null
        /**
         * Holds the in-flight egg or commonReward request; onPrepare returns early while it is
         * active.
         */
        private var requestDisposable: Disposable? = null
        private val timePercentPref = YouthSpUtils.REWARD_TIME_PERCENT_FOR_EGG

        override fun getDuration(): Long {
            return YouthSpUtils.REWARD_TIME_DURATION_FOR_EGG.get().toLong()
        }

        override fun getPageName(): String = currentPageName

        override fun getTriggerDuration(): Long? {
            return triggerDuration
        }

        /**
         * Reads the same preference as GoldenEggScene, so a manual claim required by one blocks
         * the other.
         */
        fun isManualRequired(): Boolean {
            return YouthSpUtils.REWARD_NEED_MANUAL_FOR_EGG.get()
        }

        override fun canTrigger(): Boolean {
            return (isManualRequired().not()) && super.canTrigger()
        }

        override fun getPercentPref() = timePercentPref

        /**
         * Unlike the other scenes, this returns silently without showing any text when no manual
         * claim is pending.
         */
        override fun onPrepare(manager: RewardFloatWindowManager) {
            if (isManualRequired().not()) {
                return
            }
            if (requestDisposable?.isDisposed == false) {
                return
            }
            val topActivity = ActivityUtils.getTopActivity()?.asFragmentActivity() ?: return
            // The position id comes from the videoMixedMediaPositionId extension on the stored
            // config, which also receives whether that config is null.
            val config = mediaSceneConfig
            val jsonParams = JsonUtils2.toJson(
                ModuleMediaCacheManager.peekYouthMediaExtra(config.videoMixedMediaPositionId(config == null))
            )
            // Each subscription also stamps ShortVideoFragment.lastAutoClickTime with the current
            // time.
            ApiService.getInstance()
                .acceptEggReward(jsonParams)
                .subscribeResponse(
                    onSubscribe = { disposable ->
                        requestDisposable = disposable
                        ShortVideoFragment.lastAutoClickTime = System.currentTimeMillis()
                    },
                    onSuccess = { response ->
                        SensorsTracker.trackEvent(getPageName(), "circle_smash_golden_eggs_icon", "转圈砸金蛋")
                        scoreText = if (arrayOf("最少", "至少").contains(response.items.score_label)) {
                            "+" + response.items.score
                        } else {
                            ""
                        }
                        onEggDone?.run()
                        mediaSceneConfig = response.items.mediaSceneConfig
                        if (updateDisposable == null) {
                            // Tied to the activity lifecycle passed here. On each UpdateEvent it
                            // logs the preData JSON and rebuilds scoreText from the response
                            // captured when this subscription was made, not from later responses.
                            updateDisposable = EventBus.getInstance()
                                .subscribe(topActivity.lifecycle, UpdateEvent::class.java) { event ->
                                    val preData = event?.preData?.let { JsonUtils2.toJson(it) }
                                    LogUtils.debug("RewardScene", preData.toString())
                                    scoreText = if (arrayOf("最少", "至少").contains(response.items.score_label)) {
                                        "+" + response.items.score
                                    } else {
                                        ""
                                    }
                                    onEggDone?.run()
                                }
                        }
                        SmashGoldenEggDialog(topActivity, response.items, getPageName()) { extra ->
                            ApiService.getInstance()
                                .commonReward(response.items.action, extra = JsonUtils2.toJson(extra))
                                .subscribeResponse(
                                    onSubscribe = { disposable ->
                                        requestDisposable = disposable
                                        ShortVideoFragment.lastAutoClickTime = System.currentTimeMillis()
                                    },
                                    onSuccess = { result ->
                                        val user = UserUtil.getUser()
                                        if (user != null) {
                                            UserCenterHelper.updateUserAccount(
                                                user.red_packet.toSafeInt() + result.items.red_packet.toSafeInt(),
                                                user.score.toSafeInt() + result.items.score.toSafeInt()
                                            )
                                        }
                                        if (result.items.hide_golden_egg == 1) {
                                            val appConfig = SplashHelper.getAppConfig()
                                            appConfig.golden_egg_circle = 0
                                            EventBus.getInstance().post(AppVersionConfigEvent(appConfig))
                                            SplashHelper.saveAppConfig(false)
                                        }
                                        val nextDuration = result.items.next_reward_duration
                                        if (nextDuration != null) {
                                            // Only next_reward_duration is required here. The
                                            // maximum is then reloaded from the app config rather
                                            // than taken from the response as in GoldenEggScene.
                                            YouthSpUtils.REWARD_TIME_DURATION_FOR_EGG.set(nextDuration.toLong())
                                            maxProgress = SplashHelper.getAppConfig().reward_max_progress_for_egg
                                        }
                                        progressText = "$currentProgressGlobal/$maxProgress"
                                        onEggDone?.run()
                                        val rewardDialog = GoldenEggRewardDialog(
                                            topActivity,
                                            result.items.red_packet.toSafeInt(),
                                            result.items.score.toSafeInt()
                                        )
                                        rewardDialog.setOnDismissListener {
                                            // Clears the manual state, refreshes and re-shows the
                                            // scene only when the reward dialog is dismissed.
                                            YouthSpUtils.REWARD_NEED_MANUAL_FOR_EGG.set(false)
                                            onEggDone?.run()
                                            manager.showRewardScene(this@VideoEggScene)
                                        }
                                        rewardDialog.show()
                                    },
                                    onError = { exception ->
                                        ToastUtils.showToast(exception.msg)
                                    }
                                )
                        }.show()
                    },
                    onError = { errorResponse ->
                        ToastUtils.showToast(errorResponse.msg)
                    }
                )
        }

        /**
         * Same cycle as GoldenEggScene, but the maximum comes from the in-memory maxProgress. With
         * a maximum of 3, progress goes 1→2→3; the next call resets it to 1 and sets the manual
         * flag.
         */
        override fun shouldTrigger(manager: RewardFloatWindowManager): Boolean {
            // 进度到达上限后重置，并要求手动领取
            if (currentProgressGlobal >= maxProgress) {
                currentProgressGlobal = 1
                YouthSpUtils.REWARD_NEED_MANUAL_FOR_EGG.set(true)
            } else {
                currentProgressGlobal += 1
                YouthSpUtils.REWARD_NEED_MANUAL_FOR_EGG.set(false)
            }
            progressText = "$currentProgressGlobal/$maxProgress"
            // Media extra is attached only when the reset branch just required a manual claim;
            // otherwise null is serialized.
            val extra = if (isManualRequired()) {
                val config = mediaSceneConfig
                ModuleMediaCacheManager.peekYouthMediaExtra(config.videoMixedMediaPositionId(config == null))
            } else {
                null
            }
            ApiService.getInstance()
                .acceptEggReward(JsonUtils2.toJson(extra))
                .subscribeResponse(
                    onSuccess = { response ->
                        scoreText = if (arrayOf("最少", "至少").contains(response.items.score_label)) {
                            "+" + response.items.score
                        } else {
                            ""
                        }
                        onEggDone?.run()
                    },
                    onError = {
                        scoreText = ""
                        onEggDone?.run()
                    }
                )
            // Always false; only scoreText and the refresh callback change asynchronously.
            return false
        }

        companion object {
            /**
             * Publicly assignable here, unlike in GoldenEggScene; each refresh in this class goes
             * through ?.run().
             */
            var onEggDone: Runnable? = null
            private var mediaSceneConfig: MediaSceneConfig? = null
            /**
             * The short and drama instances are private and the little-video one is public. Only
             * the little-video instance has a trigger delay, 200; the others report null.
             */
            private val shortVideoScene = VideoEggScene("short_video_page")
            private val dramaVideoScene = VideoEggScene("drama_video_page")
            val littleVideoScene = VideoEggScene("little_video_page", 200L)
            /**
             * Delegates to the same progress preference as GoldenEggScene.
             */
            private var currentProgressGlobal: Int by YouthSpUtils.REWARD_CURRENT_PROGRESS_FOR_EGG.delegate()
            /**
             * Read from the app config when the companion initializes, and again after a reward
             * that carries next_reward_duration.
             */
            private var maxProgress: Int = SplashHelper.getAppConfig().reward_max_progress_for_egg
            private var progressText: String = ""
            private var scoreText: String = ""

            /**
             * Sets the progress text from the stored progress and the loaded maximum on first use
             * of the companion.
             */
            init {
                progressText = "$currentProgressGlobal/$maxProgress"
                onEggDone?.run()
            }
        }

    }

    /**
     * 新人场景
     */
    class NewUserScene private constructor(
        private val currentPageName: String,
        private val triggerDuration: Long? = null
    ) : RewardScene() {

        /**
         * Int.MAX_VALUE, so with the base counter the rotation-count check always passes.
         */
        private val maxRotateCount: Int = Int.MAX_VALUE
        private val timePercentPref = YouthSpUtils.REWARD_TIME_PERCENT_FOR_EGG

        /**
         * Read from the app config on each call; a value of 0 makes canTrigger fail at its first
         * check.
         */
        override fun getDuration(): Long {
            return SplashHelper.getAppConfig().new_user_circle_time.toLong()
        }

        override fun getPageName(): String = currentPageName

        override fun getTriggerDuration(): Long? {
            return triggerDuration
        }

        /**
         * The bonus is shared by all NewUserScene instances through the companion, and these
         * getters return "" when there is no bonus.
         */
        fun getRed(): String = bonusComplete?.red ?: ""

        fun getScore(): String = bonusComplete?.score ?: ""

        fun getBonusComplete(): BonusComplete? = bonusComplete

        override fun getMaxRotateCount() = maxRotateCount

        /**
         * The checks run in order: base duration and count, rotateState idle, bonus not at max, no
         * dialog owned by the current activity, and float view visible. Each failure logs a
         * numbered reason and returns false.
         */
        override fun canTrigger(): Boolean {
            if (!super.canTrigger()) {
                LogUtils.debug(
                    "RewardScene",
                    "NewTaskScene 无法旋转1(${getDuration()},${getRotateCount()},${getMaxRotateCount()})"
                )
                return false
            }
            // rotateState is 0 when idle, 1 while completeNewUserBonus is in flight, and 2 after
            // success. Only 0 lets the scene rotate.
            if (rotateState != 0) {
                LogUtils.debug("RewardScene", "NewTaskScene 无法旋转2($rotateState)")
                return false
            }
            // Once the server marks the bonus as at its maximum with "1", rotation stops until an
            // activity resume clears the bonus.
            if (bonusComplete?.max == "1") {
                LogUtils.debug("RewardScene", "NewTaskScene 无法旋转3(${JsonUtils2.toJson(bonusComplete)})")
                return false
            }
            // 当前页面有弹窗时不旋转
            val activity = ActivityTracker.getCurrentActivity()
            // Only dialogs whose owner is the current activity block rotation; dialogs of other
            // activities are ignored.
            val ownDialog = DialogManager.getShowingDialogs().firstOrNull { it.owner == activity }
            if (ownDialog != null) {
                LogUtils.debug("RewardScene", "NewTaskScene 无法旋转4(${DialogManager.getShowingDialogs()})")
                return false
            }
            // Rotation also requires the shared reward view to be visible.
            if (!RewardFloatWindowManager.getSharedRewardView().isViewVisible()) {
                LogUtils.debug("RewardScene", "NewTaskScene 无法旋转5")
                return false
            }
            return true
        }

        override fun getPercentPref() = timePercentPref

        /**
         * Sets rotateState to 1 before the request so canTrigger blocks further rotations while it
         * runs. Success stores the bonus, posts the account change and either shows the max notice
         * or re-shows the scene.
         */
        override fun shouldTrigger(manager: RewardFloatWindowManager): Boolean {
            rotateState = 1
            ApiService.getInstance()
                .completeNewUserBonus()
                .subscribeResponse(
                    onSuccess = { response ->
                        rotateState = 2
                        bonusComplete = response.items
                        val event = UserWithdrawAccountChangeEvent(
                            response.items?.total_red.toSafeFloat(),
                            response.items?.show_login == "1"
                        )
                        EventBus.getInstance().post(event)
                        UserCenterHelper.updateUserAccount(null, response.items?.total_score?.toIntOrNull())
                        if (bonusComplete?.max == "1") {
                            manager.showFloatText(bonusComplete?.max_notice.toString())
                        } else {
                            // Re-shows whichever scene the manager currently holds, which need not
                            // be this instance.
                            manager.showRewardScene(manager.getRewardScene())
                        }
                    },
                    onError = { error ->
                        rotateState = 0
                        if (error.code != 199998) {
                            ToastUtils.showToast(error.msg)
                        } else {
                            // Keeps the text before the first "，" and appends the login hint;
                            // "A，B" becomes "A\n请您登录后继续使用".
                            val first = error.msg.split("，").firstOrNull()
                            ToastUtils.showToast((first ?: "您的账号已在其他设备登录") + "\n请您登录后继续使用")
                        }
                    }
                )
            // Always false; the state changes happen asynchronously in the callbacks.
            return false
        }

        override fun onPrepare(manager: RewardFloatWindowManager) {
        }

        companion object {
            /**
             * Shared by every NewUserScene instance and reset to 0 on error and on each activity
             * resume.
             */
            var rotateState: Int = 0
            private var bonusComplete: BonusComplete? = null
            /**
             * Five prebuilt instances share this companion's state. Home and article detail use a
             * trigger delay of 5000, little video uses 800, and the others report null.
             */
            val homePageScene = NewUserScene("home_page", 5000L)
            val shortVideoScene = NewUserScene("short_video_page")
            val littleVideoScene = NewUserScene("little_video_page", 800L)
            val dramaVideoScene = NewUserScene("drama_video_page")
            val articleDetailScene = NewUserScene("article_detail_page", 5000L)

            init {
                // Registered once, when the companion first initializes. Any activity resume sets
                // rotateState back to 0 and clears the bonus, so the next page may rotate again.
                EventBus.getInstance().subscribe(ActivityResumeEvent::class.java) {
                    rotateState = 0
                    bonusComplete = null
                }
            }

        }

    }

}
