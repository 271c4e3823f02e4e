/*
 * Shows a seven-day check-in dialog built from a SignConfig. refreshViews paints every day tile
 * and the action buttons from that config. A button click goes through handleButtonClick, which
 * may first request ad media, and then through requestSign, which calls the reward API. After a
 * non-retry reward the config is fetched again and refreshViews repaints the same views. The
 * companion's show applies the home-page gates, fetches the sign list and builds the dialog only
 * on success; on failure it resets shownToday and posts the guide event.
 */
package cn.callerio.news.ui.newtask.dialog

import com.blankj.utilcode.util.TimeUtils
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.ColorResProvider
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.config.AppConfig
import cn.callerio.news.databinding.DialogCheckInBinding
import cn.callerio.news.extensions.StringExtensions
import cn.callerio.news.helper.LoginTypeHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.event.TaskCenterCheckAmountGuideShowEvent
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.newtask.SignConfig
import cn.callerio.news.ui.newtask.SignDay
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterDialogParam
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * The constructor takes a SignConfig that is already loaded; signConfig is reassigned after a
 * successful non-retry sign, so later clicks read the new button configs.
 */
class CheckInDialog(context: Context, signConfig: SignConfig) : BaseMobMediaDialog(context) {

    /**
     * The four view lists below read mBinding while they are initialised, so inflation happens
     * when the dialog object is constructed, before onCreate runs.
     */
    private val mBinding: DialogCheckInBinding by lazy { DialogCheckInBinding.inflate(layoutInflater) }


    var signConfig: SignConfig = signConfig
    /**
     * Day tiles are in day order, and index i pairs with signDays[i], so signDays needs at least
     * seven entries or refreshViews throws on the missing index.
     */
    private val sign = arrayListOf(
        mBinding.day1Layout,
        mBinding.day2Layout,
        mBinding.day3Layout,
        mBinding.day4Layout,
        mBinding.day5Layout,
        mBinding.day6Layout,
        mBinding.day7Layout
    )

    /**
     * Coin-amount labels, indexed in step with sign.
     */
    private val signCoin = arrayListOf(
        mBinding.day1Coin,
        mBinding.day2Coin,
        mBinding.day3Coin,
        mBinding.day4Coin,
        mBinding.day5Coin,
        mBinding.day6Coin,
        mBinding.day7Coin
    )

    /**
     * Day-title labels, indexed in step with sign.
     */
    private val signDate = arrayListOf(
        mBinding.day1Title,
        mBinding.day2Title,
        mBinding.day3Title,
        mBinding.day4Title,
        mBinding.day5Title,
        mBinding.day6Title,
        mBinding.day7Title
    )

    /**
     * Day icons, indexed in step with sign.
     */
    private val signIcons = arrayListOf(
        mBinding.day1Icon,
        mBinding.day2Icon,
        mBinding.day3Icon,
        mBinding.day4Icon,
        mBinding.day5Icon,
        mBinding.day6Icon,
        mBinding.day7Icon
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The pop-window exposure is tracked on every onCreate, before the views are filled.
        SensorPopWindowParam(null, "new_user_sign_pop", "签到弹窗", null, null, null, null).track()

        val root: View = mBinding.root
        initDialog(root)
        refreshViews()

        // Whatever closes the dialog (the close button, a retry sign or withdraw navigation), both
        // events are posted so the task center can refresh rewards and show its amount guide.
        setOnDismissListener {
            EventBus.getInstance().post(TaskCenterRewardRefreshEvent())
            EventBus.getInstance().post(TaskCenterCheckAmountGuideShowEvent())
        }
    }

    private fun refreshViews() {
        mBinding.closeBtn.setOnClickListener { closeDialog(it) }
        // The title is parsed as HTML, so markup in the config text renders as styling.
        mBinding.dialogTitle.text = StringUtils.fromHtmlSafe(signConfig.title)
        for (i in sign.indices) {
            val k = i + 1
            val sign: SignDay = signConfig.signDays[i]
            // Opacity, colours and background are reset on every pass because refreshViews
            // repaints the same views after a re-fetch; without the reset, a tile dimmed before
            // would stay dimmed.
            this.sign[i].alpha = 1f
            signDate[i].text = "${sign.title}"
            signCoin[i].text = sign.score
            ImageLoader.getInstance().loadImageDefault(
                signIcons[i],
                sign.icon,
                R.drawable.coin_47_47
            )
            signCoin[i].setTextColor(ColorResProvider.getColor(R.color.white))
            signDate[i].setTextColor(ColorResProvider.getColor(R.color.white))
            this.sign[i].setBackgroundResource(R.drawable.bg_user_sign_red)
            // Status 2 keeps the red background at half opacity, and status 0 switches to the
            // normal background with orange text; any other value, e.g. 1, stays red with white
            // text at full opacity.
            if (sign.status == 2) {
                this.sign[i].alpha = 0.5f
            } else if (sign.status == 0) {
                this.sign[i].setBackgroundResource(R.drawable.bg_user_sign_normal)
                signCoin[i].setTextColor(ColorResProvider.getColor(R.color.color_F96F30))
                signDate[i].setTextColor(ColorResProvider.getColor(R.color.color_F96F30))
            }
            // Only the seventh tile has a top tip, and it is hidden when the tip is null or empty.
            if (k == 7) {
                mBinding.day7TopTips.visibility =
                    if (StringExtensions.isNotNullOrEmpty(sign.tip)) android.view.View.VISIBLE else View.GONE
                mBinding.day7TopTips.text = sign.tip
            }
        }
        // Without a sign button, the buttons keep their layout defaults or whatever an earlier
        // pass set.
        if (signConfig.buttonSign == null) {
            return
        }
        val buttonBreak = signConfig.buttonBreak
        // With a break option, sign1 signs and sign2 breaks, both with retry false; otherwise only
        // sign2 shows, with retry true, so the dialog closes after the reward.
        if (buttonBreak != null) { //补签
            mBinding.sign1Btn.visibility = View.VISIBLE
            mBinding.sign1Btn.text = "${signConfig.buttonSign?.title}"
            mBinding.sign2Btn.text = "${buttonBreak.title}"
            mBinding.sign2Btn.visibility = View.VISIBLE
            mBinding.sign1Btn.setOnClickListener { onSignButtonClick(it) }
            mBinding.sign2Btn.setOnClickListener { onBreakButtonClick(it) }
        } else { //正常签到
            mBinding.sign1Btn.visibility = View.GONE
            mBinding.sign2Btn.visibility = View.VISIBLE
            mBinding.sign2Btn.text = "${signConfig.buttonSign?.title}"
            mBinding.sign2Btn.setOnClickListener { onSignRetryClick(it) }
        }
    }

    private fun closeDialog(view: View?) {
        dismiss()
    }

    private fun onSignButtonClick(view: View?) {
        handleButtonClick(false, signConfig.buttonSign)
    }

    private fun onBreakButtonClick(view: View?) {
        handleButtonClick(false, signConfig.buttonBreak)
    }

    private fun onSignRetryClick(view: View?) {

        handleButtonClick(true, signConfig.buttonSign)
    }

    /**
     * Checks run in order: a null info does nothing; the withdraw action navigates and dismisses
     * without a reward; an empty reward_action does nothing; otherwise a media position id leads
     * to a media request first, else the sign goes ahead with null extra.
     */
    private fun handleButtonClick(retry: Boolean, info: TaskCenterItemInfo?) {
        if (info == null) {
            return
        }
        if (info.action == "open_withdraw_page") {
            NavHelper.openWithdrawPage(activity)
            dismiss()
            return
        }
        if (info.reward_action.isNullOrEmpty()) {
            return
        }
        if (info.youthMediaConfig != null && StringExtensions.isNotNullOrEmpty(info.youthMediaConfig?.media_mixed_position_id)) {

            // The sign is requested only when hasMedia is true, and the media extra is passed on
            // as a string; a failed request is only logged.
            requestMobMixedMedia(
                "",
                info.youthMediaConfig?.media_mixed_position_id,
                true,
                onFailed = { code, msg ->
                    LogUtils.e("", "code = $code, msg=$msg")
                }
            ) { hasMedia, hasUnClick, extra ->
                if (hasMedia)
                    requestSign(
                        retry,
                        info.reward_action ?: "",
                        StringExtensions.toExtraString(extra)
                    )
                else
                    ToastUtils.showMediaRewardTips()
            }
        } else {
            requestSign(retry, info.reward_action ?: "", null)
        }
        return
    }

    /**
     * The endpoint is chosen by action: "next_video" uses getNextVideoReward and any other value
     * uses getTaskReward.
     */
    private fun requestSign(retry: Boolean, actionV2: String, extra: String?) {

        val disposable = (if (actionV2 == "next_video")
            ApiService.getInstance().getNextVideoReward(
                actionV2,
                extra = extra
            )
        else
            ApiService.getInstance().getTaskReward(
                actionV2,
                extra = extra
            )).subscribe({
            if (it.items != null) {
                // A null extra gives a coin toast and a non-null extra gives the reward dialog; a
                // score of 0 or less shows neither. Example: a score of "30" with a null extra
                // shows "+30金币".
                if (extra == null && LoginTypeHelper.parseInt((it.items as HttpDialogRewardInfo).score) > 0) {
                    ToastUtils.showCoinToast("+" + (it.items as HttpDialogRewardInfo).score + "金币")
                } else if (extra != null && LoginTypeHelper.parseInt((it.items as HttpDialogRewardInfo).score) > 0) {
                    val data = HttpDialogRewardInfo()
                    TaskCenterDialog.show(
                        activity, TaskCenterDialogParam(
                            data.dialogType + "_reward_pop",
                            "公共奖励弹窗",
                            buttonName = "common_reward_btn"
                        ), it.items as HttpDialogRewardInfo, null
                    )
                }
                // Retry closes the dialog; otherwise the list is fetched again and repainted, and
                // a failed fetch is only logged, so the old config stays on screen.
                if (retry) {
                    dismiss()
                } else
                    ApiService.getInstance().getNewSignList().subscribe(
                        { t ->

                            if (t.success && t.items != null) {
                                signConfig = t.items as SignConfig
                                refreshViews()
                            }
                        },
                        { t ->
                            Log.e("CheckInDialog", "getNewSignList -->" + t.message)
                        })
            } else {
                // A response without items shows the failure toast and neither dismisses nor
                // refreshes.
                ToastUtils.showToast("签到奖励领取失败，请稍后重试~")
            }
        }, {
            // A network error is only logged; the dialog stays open.
            Log.e("CheckInDialog", "getNewSignList -->" + it.message)
        })
        // The subscription is kept in the base dialog's compositeDisposable. The click event below
        // is tracked as soon as the request is made, whatever its result.
        compositeDisposable.add(disposable)
        //点击 "立即领今日打款"
        SensorElementClickParam(
            "new_user_sign_pop",
            "new_user_sign_withdrawal_now",
            "立即领今日打款"
        ).track()
    }

    /**
     * Only delegates to the base dismiss; the dismiss listener set in onCreate still runs.
     */
    override fun dismiss() {
        super.dismiss()
    }

    companion object {

        /**
         * Set true before the sign list is fetched and reset to false by either failure path, so
         * it stays true only when a show was attempted and the dialog was built.
         */
        var shownToday = false

        /** A login flow (the new-user red packet's) is about to show the dialog: taken as shown today. */
        fun setLoginTriggered(triggered: Boolean) {
            shownToday = triggered
        }

        /**
         * 首页弹窗的对外调用
         */
        fun show(context: Context, home: Boolean = false, isFetchMedia: Boolean = false) {

            // The splash check applies to every caller, home or not.
            if (SplashHelper.shouldSkipDialog()) {
                return
            }

            // Only home calls are gated by registration day and the stored count; other callers
            // skip both gates.
            if (home) {
                LogUtils.debug("CheckInDialog", "首页尝试展示弹窗")
                //注册当天不弹
                if (TimeUtils.isToday(AppConfig.getRegisterTime())) {
                    LogUtils.debug("CheckInDialog", "注册当天不展示")
                    return
                }
                LogUtils.debug("CheckInDialog", "展示过首页弹窗")
                if (YouthSpUtils.NEW_TASK_HOME_CHECK_IN_COUNT.get() >= 1) {
                    LogUtils.debug("CheckInDialog", "当天展示过，不再展示首页弹窗")
                    return
                }
            }
            // The count is written before the request and is not rolled back on failure, so a
            // later home call stops at the count check even if this fetch fails.
            YouthSpUtils.NEW_TASK_HOME_CHECK_IN_COUNT.put(1)
            shownToday = true

            ApiService.getInstance().getNewSignList()
                .subscribe({
                    onShowSignListLoaded(context, it)
                }, {
                    onShowSignListError(it)
                })
        }

        /**
         * A request error resets shownToday and posts the guide event, so the task center can
         * still show its guide without this dialog.
         */
        private fun onShowSignListError(it: Throwable) {
            shownToday = false
            EventBus.getInstance().post(TaskCenterCheckAmountGuideShowEvent())
            Log.e("CheckInDialog", "getNewSignList -->" + it.message)
        }

        /**
         * The dialog is built only when the response reports success and has items; any other
         * response takes the same reset-and-post path as an error.
         */
        private fun onShowSignListLoaded(mContext: Context, it: BaseResponseModel<*>) {
            if (it.success && it.items != null) {
                CheckInDialog(mContext, it.items as SignConfig).show()
            } else {
                shownToday = false
                EventBus.getInstance().post(TaskCenterCheckAmountGuideShowEvent())
            }
        }
    }
}
