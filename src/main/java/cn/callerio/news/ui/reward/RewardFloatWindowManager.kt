/*
 * Keeps one reward circle, one reading-time float and one drama float for the whole app, and
 * decides which reward scene they run for each resumed activity. The init block hooks the float
 * window manager's resume step, which maps the activity to a scene and attaches the circle and
 * reading float. It also subscribes to config, resume and task events, which re-check the
 * registration reward and reload the reading float's task config. showRewardScene,
 * refreshRewardScene and showRewardOnActivity record a target scene first and run it only while
 * the circle is attached. Reward hand-outs are offered to interceptors before falling back to
 * score banners.
 */
package cn.callerio.news.ui.reward

import android.app.Activity
import android.graphics.Rect
import android.view.View

import androidx.core.view.ViewCompat

import cn.callerio.news.MyApp
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.utils.ActivityTracker
import cn.callerio.news.basic.utils.AppLifecycleManager
import cn.callerio.news.basic.utils.lifecycle.SimpleActivityLifecycleCallbacks
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.model.AcceptRewardInfo
import cn.callerio.news.model.BonusComplete
import cn.callerio.news.model.config.AppVersionConfig
import cn.callerio.news.model.event.AppVersionConfigEvent
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.ui.drama.DramaDetailActivity
import cn.callerio.news.ui.drama.DramaHomeTabFragment
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.ui.homearticle.fragment.HomeFragment
import cn.callerio.news.ui.reward.impl.FloatDramaFloatView
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.reward.impl.RewardViewHelper
import cn.callerio.news.ui.reward.impl.RewardViewV2
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.window.FloatWindowManager
import cn.callerio.news.window.ResumeInterceptor

import com.blankj.utilcode.util.ActivityUtils

import java.lang.ref.SoftReference

/** The reward scene of the page that the activity hosts, where that page has one. */
private fun MoreActivity.getRewardScene(): RewardScene? = when (val page = supportFragmentManager.findFragmentById(android.R.id.content)) {
    is HomeFragment -> page.getRewardScene()
    is DramaHomeTabFragment -> page.getRewardScene()
    else -> null
}

object RewardFloatWindowManager {
    val context: BaseApplication = BaseApplication.getInstance()
    /**
     * These views are built once on the application context and attached to each resumed activity
     * by the float window manager.
     */
    private val rewardView = RewardViewV2(context)
    private val withdrawWindowView = FloatTaskTimeWindowView(context)
    private val dramaFloatView = FloatDramaFloatView(context)
    /**
     * handleAcceptReward asks these in order. They are held softly, so a collected interceptor is
     * simply skipped.
     */
    private var primaryInterceptor: SoftReference<RewardInterceptor>? = null
    private var secondaryInterceptor: SoftReference<RewardInterceptor>? = null

    /**
     * Acts only when the config belongs to the signed-in user and is_register is 1. Otherwise it
     * returns with no effect.
     */
    private fun showRegisterReward(config: AppVersionConfig) {
        if (config.user_id != MyApp.getUser().userId) return
        if (config.is_register != 1) return

        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            ActivityRunner.runOnActivity(activity) {
                // Nothing is shown until a target scene has been recorded through
                // setTargetRewardScene.
                val targetRewardScene = rewardView.getTargetRewardScene() ?: return@runOnActivity
                // Only the article page, and a home page that has a scene, get the reward. Any
                // other top activity is left alone.
                when (it) {
                    is ContentCommonActivity -> {
                        showRewardOnActivity(it, targetRewardScene)
                    }

                    is HomeActivity -> {
                        if (it.getRewardHelper() != null) {
                            showRewardOnActivity(it, targetRewardScene)
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-runs the registration check against the cached config, if there is one, and always
     * reloads the reading float's task config.
     */
    private fun onConfigRefreshEvent(event: ConfigRefreshEvent) {
        SplashHelper.getConfig()?.let {
            showRegisterReward(it)
        }
        withdrawWindowView.requestTaskConfig()
    }

    private fun onActivityResumeEvent(event: ActivityResumeEvent) {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            val it = activity as? HomeActivity
            // A home activity passes its own scene. Any other top activity passes null, which
            // showRewardOnActivity turns into DisabledScene.
            showRewardOnActivity(activity, it?.getRewardHelper())
        }
        withdrawWindowView.requestTaskConfig()
    }

    private fun onAppVersionEvent(event: AppVersionConfigEvent) {
        showRegisterReward(event.config)
    }

    private fun onTaskRewardRefresh(event: TaskCenterRewardRefreshEvent) {
        withdrawWindowView.requestTaskConfig()
    }

    /**
     * Runs once, when the object is first used. It hooks the resume step and the pause callback,
     * subscribes to four bus events, and applies the current config on the top activity.
     */
    init {
        FloatWindowManager.getInstance().addInterceptor(object : ResumeInterceptor() {
            override fun onResumedIntercept(manager: FloatWindowManager, activity: Activity) {
                // Activities under the stub package prefix are checked by class name before the
                // type checks. A null result, such as a page without a scene, is treated as
                // disabled below.
                val rewardScene: RewardScene? = when {
                    activity.javaClass.name.startsWith("com.bytedance.android.dy.sdk.stub") -> {
                        if (SplashHelper.isRewardHidden()) {
                            RewardScene.DisabledScene
                        } else {
                            RewardScene.NewUserScene.dramaVideoScene
                        }
                    }

                    else -> when (activity) {
                        is HomeActivity -> activity.getRewardHelper()
                        is MoreActivity -> activity.getRewardScene()
                        is DramaDetailActivity -> RewardScene.NewUserScene.dramaVideoScene
                        is ContentCommonActivity -> when {
                            // The article page gets its scene only when the reward switch is on
                            // and the reward is not hidden.
                            isRewardAvailable() -> RewardScene.NewUserScene.articleDetailScene
                            else -> RewardScene.DisabledScene
                        }

                        else -> RewardScene.DisabledScene
                    }
                }
                // Both floats are attached on every resume. The flag is true only for a new-user
                // scene, so a null or disabled scene gives false.
                manager.attachView(activity, getSharedRewardView(), (rewardScene ?: RewardScene.DisabledScene) is RewardScene.NewUserScene)
                manager.attachView(activity, getWithdrawWindowView(), (rewardScene ?: RewardScene.DisabledScene) is RewardScene.NewUserScene)
                // The circle runs the new-user scene found for the page (the article page sets none of its own).
                if (rewardScene is RewardScene.NewUserScene) rewardView.setRewardScene(rewardScene)
                // The reading float runs only while a new-user scene is in place and pauses
                // otherwise.
                timeReading(rewardScene is RewardScene.NewUserScene)
            }
        })
        // The reading float's timing stops when the page that it shows over pauses.
        AppLifecycleManager.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityPaused(activity: Activity) = withdrawWindowView.pauseAnimation()
        })
        // Each bus event is routed to one of the private handlers above.
        EventBus.getInstance().subscribe(ConfigRefreshEvent::class.java) { onConfigRefreshEvent(it) }
        EventBus.getInstance().subscribe(ActivityResumeEvent::class.java) { onActivityResumeEvent(it) }
        EventBus.getInstance().subscribe(AppVersionConfigEvent::class.java) { onAppVersionEvent(it) }
        EventBus.getInstance().subscribe(TaskCenterRewardRefreshEvent::class.java) { onTaskRewardRefresh(it) }
        // The config is applied here at start-up, so a due registration reward is shown without
        // waiting for an event.
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            ActivityRunner.runOnActivity(activity) {
                applyConfig(SplashHelper.getConfig())
            }
        }
    }

    @JvmStatic
    fun applyConfig(config: AppVersionConfig) {
        showRegisterReward(config)
    }

    @JvmStatic
    fun getSharedRewardView(): RewardViewV2 {
        return rewardView
    }

    @JvmStatic
    fun getWithdrawWindowView(): FloatTaskTimeWindowView {
        return withdrawWindowView
    }

    fun getRewardView(): RewardViewV2 {
        return rewardView
    }

    fun getRewardScene(): RewardScene {
        return rewardView.getRewardScene()
    }

    /**
     * True for the article page, or for the home page while its home fragment is shown. A null or
     * any other activity gives false.
     */
    fun isRewardPageActive() = ActivityTracker.getCurrentActivity().let {
        when (it) {
            is ContentCommonActivity -> true
            is HomeActivity -> it.isHomeFragmentShown()
            else -> false
        }
    }

    fun isRewardAvailable(): Boolean {
        return SplashHelper.isRewardSwitchOn() && !SplashHelper.isRewardHidden()
    }

    /**
     * Needs a logged-in user, the red-packet flag, and read_circle_red equal to 1 in the cached
     * config.
     */
    fun isReadRedPacketActive() = when {
        !MyApp.isLogin() -> false
        !MyApp.isRedPacket() -> false
        else -> SplashHelper.getConfig().read_red.read_circle_red == 1
    }

    /**
     * Needs a logged-in user and golden_egg_circle equal to 1 in the cached config.
     */
    fun isGoldenEggActive() = when {
        !MyApp.isLogin() -> false
        else -> SplashHelper.getConfig().golden_egg_circle == 1
    }

    @JvmStatic
    fun setRewardEnabled(enabled: Boolean = false) {
    }

    fun refreshRewardState() {
        isRewardAvailable()
    }

    fun refreshWithdrawWindow(state: Int) {
        if (isRewardAvailable()) {
            withdrawWindowView.requestTaskConfig()
        }
    }

    fun hideDramaFloat() {
        if (isRewardAvailable()) {
            // The task config is requested only while firstRequestConfig is still set, and only
            // when the reward is available.
            if (dramaFloatView.firstRequestConfig) {
                dramaFloatView.requestTaskConfig()
            }
        }
    }

    @JvmStatic
    fun resumeDramaFloat() {
        if (isRewardAvailable()) {
            // The playing flag is set before the timer is resumed or paused, so both stay in step.
            dramaFloatView.videoPlaying = true
            dramaFloatView.resumeRewardTimer()
        }
    }

    fun pauseDramaFloat() {
        if (isRewardAvailable()) {
            dramaFloatView.videoPlaying = false
            dramaFloatView.pauseRewardTimer()
        }
    }

    fun removeWithdrawWindow() {
        FloatWindowManager.getInstance().detachView(withdrawWindowView)
    }


    fun addRewardCallback(rewardCallback: RewardCallback) {
        RewardScene.listeners.add(rewardCallback)
    }

    fun removeRewardCallback(rewardCallback: RewardCallback) {
        RewardScene.listeners.remove(rewardCallback)
    }

    fun showRedPacketTip(totalRed: String) {
        val tip = BonusComplete.CircleTip("2", null, null, null, null, totalRed)
        // The tip is posted, so it is applied on the view's message queue rather than in the
        // caller's frame.
        rewardView.post {
            showCircleTip(tip)
        }
    }

    private fun showCircleTip(model: BonusComplete.CircleTip) {
        rewardView.showCircleTip(model)
    }

    /**
     * The target scene is recorded even while the circle is detached, so a later attach or refresh
     * can use it. The run itself starts only when the circle is attached, and lasts
     * getTriggerDuration().
     */
    fun showRewardScene(scene: RewardScene?) {
        if (scene == null) return
        rewardView.setTargetRewardScene(scene)
        if (!FloatWindowManager.getInstance().isAttached(rewardView)) {
            return
        }
        rewardView.setRewardScene(scene)
        rewardView.startReward(scene.getTriggerDuration())
    }

    fun refreshRewardScene(scene: RewardScene?) {
        // A null argument keeps the current target. For example, refreshRewardScene(null) after
        // showRewardScene(s) re-applies s and refreshes the circle when it is attached.
        val targetRewardScene = scene ?: rewardView.getTargetRewardScene()
        rewardView.setTargetRewardScene(targetRewardScene)
        if (!FloatWindowManager.getInstance().isAttached(rewardView)) {
            return
        }
        if (targetRewardScene != null) {
            rewardView.setRewardScene(targetRewardScene)
        }
        rewardView.refresh()
    }

    fun showCircleText(text: String) {
        val tip = BonusComplete.CircleTip("1", text)
        rewardView.post {
            applyCircleTip(tip)
        }
    }

    private fun applyCircleTip(model: BonusComplete.CircleTip) {
        rewardView.showCircleTip(model)
    }

    fun showFloatText(text: CharSequence, flag: Boolean = true, runnable: Runnable? = null) {
        val task = Runnable {
            // Errors while the banner is shown are logged instead of escaping the posted runnable.
            try {
                ScoreBannerHelper.showFloatText(rewardView, text, flag, runnable)
            } catch (e: Exception) {
                LogUtils.error("RewardFloatWindowManager", e)
            }
        }
        // The text is posted at once if the circle is attached. Otherwise a one-shot listener
        // posts it on the next attach.
        if (ViewCompat.isAttachedToWindow(rewardView)) {
            rewardView.post(task)
        } else {
            // Wait until the view is attached before posting the text
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first keeps later attaches from showing the same text
                    // again.
                    rewardView.removeOnAttachStateChangeListener(this)
                    rewardView.post(task)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            }
            rewardView.addOnAttachStateChangeListener(listener)
        }
    }


    fun handleAcceptReward(info: AcceptRewardInfo): Boolean {
        // The circle's bounds come from its location. For example, a circle at (100, 200) sized 80
        // by 80 gives a Rect of (100, 200, 180, 280).
        val point = RewardViewHelper.getViewLocation(rewardView)
        val rect = Rect(
            point.x, point.y,
            point.x + rewardView.getWidth(), point.y + rewardView.getHeight()
        )

        // The primary interceptor goes first. The secondary is asked only when the primary is
        // missing, cleared or declines.
        if (primaryInterceptor?.get()?.showReward(rect, info) == true) {
            return true
        } else if (secondaryInterceptor?.get()?.showReward(rect, info) == true) {
            return true
        }

        // With no interceptor taking the reward, the score and red-packet banners are drawn on the
        // circle when info.showBanner is set.
        if (info.showBanner) {
            ScoreBannerHelper.showScoreBanner(
                rewardView,
                info.userScoreTitle,
                info.getUserScoreStr(),
                info.userScoreUnit
            )
            ScoreBannerHelper.showRedPacketBanner(
                rewardView,
                info.score,
                info.redPacketStr
            )
        }
        // False tells the caller that no interceptor handled the reward, whether or not banners
        // were shown.
        return false
    }

    fun showRewardOnActivity(originActivity: Activity, scene: RewardScene?) {
        // The target keeps the raw scene, including null, while the shown scene falls back to
        // DisabledScene.
        rewardView.setTargetRewardScene(scene)
        val shownScene = scene ?: RewardScene.DisabledScene
        rewardView.setRewardScene(shownScene)
        // A disabled scene is refreshed immediately. Attaching waits for ActivityRunner on the
        // given activity.
        if (shownScene is RewardScene.DisabledScene) {
            rewardView.refresh();
        }
        ActivityRunner.runOnActivity(originActivity) {
            val windowManager = FloatWindowManager.getInstance()
            // The flags use the raw scene, so a null scene gives false just as a disabled one
            // does.
            windowManager.attachView(it, rewardView, scene is RewardScene.NewUserScene)
            windowManager.attachView(it, withdrawWindowView, scene is RewardScene.NewUserScene)
            timeReading(scene is RewardScene.NewUserScene)
        }
    }

    /** The reading float times while it shows over a new-user page, and reports each run to the task. */
    private fun timeReading(shown: Boolean) {
        // The start is posted to the view's queue, while a pause happens at once.
        if (shown) withdrawWindowView.post { withdrawWindowView.resumeOrStartAnimation() } else withdrawWindowView.pauseAnimation()
    }
}
