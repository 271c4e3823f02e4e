/*
 * Offers a reward for a five-star store review. The rate tap copies the suggested review text,
 * stamps lastCopyTime and opens the store's comment page. When the window regains focus with
 * lastCopyTime set, submitAction checks the elapsed time and either requests the reward from the
 * server or shows a toast. A successful reward shows the score and dismisses the dialog, while a
 * failure only shows the server message and leaves the dialog open. The companion create builds
 * the dialog and shows it at once.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.network.bean.YouthResponse
import cn.callerio.news.basic.utils.ClipboardUtils
import cn.callerio.news.basic.utils.SpanAppender
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.databinding.DialogOpenRatingBinding
import cn.callerio.news.model.PositiveReviewPopup
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.ApiException
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.PointReporter
import cn.callerio.news.ui.homearticle.dialog.BaseDialog
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.appRating.MarketUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.component.common.utils.DeviceScreenUtils

/**
 * 5星好评
 */
class PositiveReviewDialog(
    activity: Activity,
    val popup: PositiveReviewPopup?
) : BaseDialog(activity) {

    /**
     * Zero until the first rate tap; only onRateClick sets it, so copying alone never arms the
     * reward.
     */
    var lastCopyTime = 0L

    private val binding by lazy {
        DialogOpenRatingBinding.inflate(layoutInflater)
    }

    // 跳转评分后至少 8 秒才发放奖励
    val submitAction: () -> Unit = {
        when (SystemClock.elapsedRealtime() - lastCopyTime > 8000) {
            true -> claimReward()
            false -> ToastUtils.toast("请认真完成，提交评价哦~")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        binding.run {
            close.setOnClickListener {
                onCloseClick(it)
            }

            content.text = popup?.review_content ?: ""
            reward.text = SpannableBuilder().also { sb ->
                sb.appendText("五星好评送")
                // The score falls back to 0 when popup is null; the colour string is read as ARGB,
                // so it is opaque yellow.
                sb.appendSpan(SpanAppender.of("${popup?.score ?: 0}金币").color(Color.parseColor("#FFFFFF00")))
            }

            copy.setOnClickListener {
                onCopyClick(it)
            }

            rate.setOnClickListener {
                onRateClick(it)
            }

            vent.setOnClickListener {
                onNeedVentClick(it)
            }
        }

        // Stores that the dialog has been shown and reports a show event each time onCreate runs.
        YouthSpUtils.openRatingDialogShowed.set(true)
        PointReporter.track("PositiveReviewShow")
    }

    /** Back from the market page after the rate tap, the review is taken as submitted. */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // lastCopyTime is not reset here, so every focus gain after a rate tap runs submitAction
        // again.
        if (hasFocus && lastCopyTime > 0) submitAction()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onCopyClick(v: View) {
        ClipboardUtils.copy(binding.content.text.toString(), DeviceScreenUtils.getStr(R.string.str_copy_suc))
    }

    private fun onRateClick(v: View) {
        lastCopyTime = SystemClock.elapsedRealtime()
        ClipboardUtils.copy(binding.content.text.toString(), DeviceScreenUtils.getStr(R.string.str_copy_suc))
        MarketUtils.openAppMarketComments(activity, "com.example.app")
    }

    private fun onNeedVentClick(v: View) {
        NavHelper.navigate(activity, popup?.need_vent)
    }

    private fun claimReward() {
        val observable = ApiService.getInstance().getTaskReward(popup?.reward_action)
            .compose(RxSchedulers.io_main())
        observable.subscribeResponse(onSuccess = this::onRewardSuccess, onError = this::onRewardError)
    }

    private fun onRewardSuccess(it: YouthResponse<*>) {
        // Reads the granted score from the response items, which are cast to HttpDialogRewardInfo.
        ToastUtils.showRewardScoreToast("恭喜获得", (it.items as HttpDialogRewardInfo).score)
        dismiss()
    }

    private fun onRewardError(it: ApiException) {
        ToastUtils.showToast(it.msg)
    }

    companion object {
        fun create(activity: Activity, popup: PositiveReviewPopup?): PositiveReviewDialog {
            return PositiveReviewDialog(activity, popup).also { it.show() }
        }
    }
}
