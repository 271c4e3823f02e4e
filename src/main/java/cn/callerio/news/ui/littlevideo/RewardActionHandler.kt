/*
 * Handles the actions of the little-video reward widget for its owning fragment. A tap either
 * collects a waiting gold egg or opens a jump target. When the progress ring fills, a reward is
 * requested from the server, and the response updates the widget's timer, title, egg and score.
 * Every path first checks login state. The response is kept in rewardBean for later taps. The
 * network subscription is added to the fragment's compositeDisposable, so it is released along
 * with the fragment's other subscriptions.
 */
package cn.callerio.news.ui.littlevideo

import android.app.Activity
import android.os.Bundle
import cn.callerio.news.MyApp
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.RewardBean
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.homearticle.dialog.LoginDialogHelper
import cn.callerio.news.ui.reward.RecordDetailFragment
import cn.callerio.news.ui.reward.impl.RewardActions
import cn.callerio.news.ui.reward.impl.ShortVideoRewardView
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.functions.Consumer

class RewardActionHandler internal constructor(private val fragment: LittleVideoTabFragment) : RewardActions {

    /**
     * This holds the last non-null reward response and stays null until onProgressComplete first
     * succeeds. Its circle_jump takes priority over the splash info's in onRewardClick.
     */
    private var rewardBean: RewardBean? = null

    /**
     * The checks run in order: logged out shows the login dialog; a detached fragment, where
     * activity is null, does nothing; a waiting egg is collected; otherwise the first available
     * jump target is opened.
     */
    override fun onRewardClick() {
        if (!MyApp.isLogin()) {
            LoginDialogHelper.show(fragment.requireActivity(), null, null, "ks_short_video", "首页快手短视频")
            return
        }
        val activity = fragment.activity ?: return
        val egg = ShortVideoRewardView.egg()
        if (egg != null && egg.isWaitReceive) {
            // A waiting share-reward egg is not collected by a click
            if (ShortVideoRewardView.egg()?.isShareReward == true) {
                return
            }
            SensorsTracker.track("little_video_page", "circle_egg_icon", "转圈金蛋")
            fragment.collectCircleEgg()
        } else {
            // Jump priority is the cached reward response, then the splash configuration, then the
            // record detail screen.
            if (rewardBean?.circle_jump != null) {
                NavHelper.navigate(activity as Activity, rewardBean?.circle_jump)
            } else if (SplashHelper.getSplashInfo().circle_jump != null) {
                NavHelper.navigate(activity as Activity, SplashHelper.getSplashInfo().circle_jump)
            } else {
                // The final fallback opens RecordDetailFragment with indexCheck set to 1.
                val arguments = Bundle()
                arguments.putInt("indexCheck", 1)
                MoreActivity.startFragment(activity as Activity, RecordDetailFragment::class.java, arguments)
            }
        }
    }

    override fun onProgressComplete() {
        // A logged-out user sees the login dialog on the first completion only, because the flag
        // is stored as true before showing it. Later logged-out completions just restart the
        // progress ring and send no request.
        if (!MyApp.isLogin() && !YouthSpUtils.SHORT_VIDEO_REWARD_LOGIN_DIALOG.getBoolean(false)) {
            YouthSpUtils.SHORT_VIDEO_REWARD_LOGIN_DIALOG.markTrue()
            LoginDialogHelper.show(fragment.requireActivity(), null, { onLoginCancelled(fragment) }, "ks_short_video", "首页快手短视频")
            return
        } else if (!MyApp.isLogin()) {
            fragment.binding.rewardView.restartProgress()
            return
        }
        // Without a content item, the method stops before any event or request.
        val id = fragment.binding.rewardView.getContentItem() ?: return
        fragment.sendRewardEvent("onProgressCompleteBean", id)
        fragment.logEvent("onProgressCompleteBean", id)
        val egg = ShortVideoRewardView.egg()
        // This is computed from the egg on screen before the request. It is true only when that
        // egg has a next gold egg and completeCount has reached completeTotal: 3 of 3 gives true,
        // 2 of 3 gives false. It becomes isWaitReceive of the new egg.
        val hasNextReward = egg?.hasNextGoldEgg() == true && egg.completeCount >= egg.completeTotal
        val disposable = ApiService.getInstance()
            .fetchReward(id)
            .subscribe(Consumer<BaseResponseModel<*>> { item ->
                val rewardBean = item.getItems() as RewardBean? ?: return@Consumer
                this@RewardActionHandler.rewardBean = rewardBean
                if (rewardBean.max_littlevideo == 1) {
                    fragment.setLastRewardTime(System.currentTimeMillis())
                }
                // reward_timer_num is in seconds, so 15 becomes a 15000 ms timer. The
                // multiplication is done in Int before the conversion to Long.
                fragment.binding.rewardView.setTimer(duration = (rewardBean.reward_timer_num * 1000).toLong())
                fragment.binding.rewardView.setTitle(rewardBean.times_title)
                if (rewardBean.complete == 1) {
                    fragment.sendRewardEvent("onRewardComplete", id)
                }
                // A missing timer_reward falls back to type 0, a default title, an empty
                // description, score 0 and no media config.
                val egg = RewardGoldEgg(rewardBean.has_timer_reward,
                    rewardBean.timer_num,
                    rewardBean.timer_total,
                    rewardBean.continue_double,
                    rewardBean.timer_reward?.type ?: 0,
                    rewardBean.timer_reward?.title ?: "恭喜获得金蛋奖励",
                    rewardBean.timer_reward?.desc ?: "",
                    rewardBean.timer_reward?.score ?: 0,
                    isWaitReceive = hasNextReward,
                    doubleLeft = rewardBean.double_left,
                    isDouble = rewardBean.is_double,
                    youthMediaConfig = rewardBean.timer_reward?.youthMediaConfig)
                // The new egg is shown first, and then the progress ring is reset for the next
                // cycle.
                ShortVideoRewardView.showEgg(egg)
                fragment.binding.rewardView.reset()
                fragment.trackEvent("onRewardComplete")
                // Show the earned score only when it is present and not "0"
                if (!(rewardBean.read_score?.isEmpty() ?: true) && rewardBean.read_score.toString() != "0") {
                    val readScore = rewardBean.read_score ?: ""
                    val score_title = (rewardBean.user_score_title ?: "")
                    val score_str = rewardBean.user_score_str ?: ""
                    val score_unit = rewardBean.user_score_unit ?: ""
                    // The double-reward flag comes from the bean, and the score is shown in its
                    // visible mode only when score_show equals "1". Afterward the fragment
                    // refreshes the user's total score.
                    fragment.binding.rewardView.showScore(readScore,
                        score_title,
                        score_str,
                        score_unit,
                        rewardBean.isDoubleReward(),
                        rewardBean.score_show == "1")
                    fragment.refreshUserScore()
                }
            }, Consumer<Throwable> { })
        fragment.compositeDisposable.add(disposable)
    }

    /**
     * The cancel is tracked only if the user is still logged out when the dialog's cancel callback
     * fires.
     */
    private fun onLoginCancelled(fragment: LittleVideoTabFragment) {
        if (!MyApp.isLogin()) {
            fragment.trackEvent("loginCancel")
        }
    }

    override fun onWxLogin() {
        // Both the fragment and this handler are passed to the WeChat login callback.
        ZqModel.getLoginModel().wxLogin(RewardLoginCallback(fragment, this))
    }
}
