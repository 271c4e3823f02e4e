/*
 * Receives the outcome of a rewarded media play for the little-video tab. On success it runs the
 * fragment's retry runnable at once and requests a surprise red packet, sending the media extra as
 * JSON. A valid response opens a task-center dialog, and that dialog's block updates the account
 * totals, the score text and a reward dialog. On failure it shows a toast and schedules the same
 * retry runnable to run one minute later.
 */
package cn.callerio.news.ui.littlevideo

import android.app.Activity
import android.content.DialogInterface
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.extensions.StringExtensions
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoRewardDialog
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialogParam
import cn.callerio.news.utils.ToastUtils
import io.reactivex.functions.Consumer

/**
 * Implementing the function type lets an instance be passed wherever a (Boolean, Boolean,
 * YouthMediaExtra?) -> Unit callback is expected.
 */
internal class SurpriseRewardCallback(private val fragment: LittleVideoTabFragment) : (Boolean, Boolean, YouthMediaExtra?) -> Unit {

    override fun invoke(success: Boolean, isVerified: Boolean, extra: YouthMediaExtra?) {
        if (success) {
            fragment.retryRunnable.run()
            fragment.compositeDisposable
                .add(ApiService.getInstance()
                    .surpriseRedPacket("small_video_urprise_red", "", mediaExtra = JsonUtils2.toJson(extra))
                    .subscribe(Consumer<BaseResponseModel<*>> { t ->
                        if (StringExtensions.isValid(t.items)) {
                            TaskCenterDialog.show(fragment.requireActivity() as Activity, TaskCenterDialogParam("little_video_surprise_red_pop", closeEvent = "little_video_surprise_red_close_button", taskEvent = "little_video_surprise_red_task_button"),
                                t.items as HttpDialogRewardInfo) {
                                val items = t.items as HttpDialogRewardInfo
                                // Null totals default to 0, and a null score or red packet
                                // defaults to "0" for the score text.
                                UserCenterHelper.updateUserAccount(items.total_red ?: 0, items.total_score ?: 0)
                                fragment.updateScoreText(score = items.score ?: "0", amount = items.red_packet ?: "0")
                                val dialog = ShortVideoRewardDialog(fragment.requireContext(), items.score, items.red_packet)
                                // Closing the reward dialog triggers a refresh of the user's
                                // score.
                                dialog.setOnDismissListener(DialogInterface.OnDismissListener { fragment.refreshUserScore() })
                                dialog.show()
                                if (!MyApp.isLogin()) {
                                    fragment.trackEvent("surpriseReward")
                                }
                            }

                        } else {
                            ToastUtils.showToast("奖励获取失败，请稍后重试！")
                        }
                    }, Consumer<Throwable> { throwable ->
                        LogUtils.e("LittleVideoTabFragment", throwable)
                        ToastUtils.showToast("服务器异常，请稍后重试！")
                    }))
        } else {
            ToastUtils.showToast(R.string.play_reward_video_fail_award)
            // The retry is posted on the surprise reward view with a delay of 1000 * 60 = 60000
            // ms, so it runs only while that view can process posted messages.
            fragment.binding.surpriseRewardView
                .postDelayed(fragment.retryRunnable, (1000 * 60).toLong())
        }

    }
}
