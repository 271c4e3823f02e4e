package cn.callerio.news.ui.home.dailywithdraw

import android.app.Activity
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.model.taskcenter.VideoWithdraw
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * The daily withdraw by watching videos. The sign info tells whether one is open today (its
 * video_withdraw); each video that the drama and short-video pages play counts towards it, and the
 * home page tells of it once a day.
 */
object DailyWithdrawHelper {
    private var videoWithdraw: VideoWithdraw? = null

    /** Asks the backend again whether a daily withdraw is open for the user. */
    @JvmStatic
    fun refresh(activity: Activity) {
        if (!UserUtil.isLogin()) {
            videoWithdraw = null
            return
        }
        ApiService.getInstance().getSignInfo().compose(RxSchedulers.io_main())
            .subscribeResponse(onSuccess = { videoWithdraw = it.items?.video_withdraw })
    }

    /** On the home page: tells of an open daily withdraw, once a day. */
    @JvmStatic
    fun checkAndShow(activity: Activity) {
        val withdraw = videoWithdraw ?: return
        if (YouthSpUtils.dailyWithdrawShownTime.isToday(false)) return
        YouthSpUtils.dailyWithdrawShownTime.record()
        ToastUtils.showToast("今日可提现${withdraw.withdraw_money}元，看视频即可提现")
    }

    /** A video [id] was played: it counts towards the open daily withdraw; [onDone] runs after. */
    @JvmStatic
    fun check(activity: Activity, id: String?, onDone: () -> Unit) {
        val withdraw = videoWithdraw ?: return onDone()
        ApiService.getInstance().videoWithdrawReward(id).compose(RxSchedulers.io_main()).subscribeResponse(onSuccess = {
            if (it.items?.is_withdraw() == true) {
                videoWithdraw = null
                ToastUtils.showToast("今日${withdraw.withdraw_money}元已可提现，去任务中心领取")
            }
            onDone()
        }, onError = { onDone() })
    }

    @JvmStatic
    fun showWithdraw(activity: Activity, id: String?, onDone: () -> Unit) = check(activity, id, onDone)
}
