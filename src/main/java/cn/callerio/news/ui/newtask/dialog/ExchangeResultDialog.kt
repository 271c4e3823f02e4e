/*
 * Shows the outcome of an exchange: a resultType of 1 reveals the success layout with an amount
 * and a sound, and any other value reveals the failure layout stating the missing coins. The
 * companion show sets resultType and result before showing, and onCreate reads both, so they must
 * be set before the dialog is created. The submit button hides the dialog and then either opens
 * the home page or requests a mixed media ad through the base class. On a successful ad callback
 * it dismisses, asks the server for the reward, shows a reward toast dialog and posts a refresh
 * event, while failures make the dialog visible again.
 */
package cn.callerio.news.ui.newtask.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import cn.callerio.news.R
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.config.FeatureSwitch
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.view.dialog.LoadingDialog
import cn.callerio.news.databinding.DialogNewTaskExchangeBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.mob.cache.helper.ModuleMediaRequestHelper
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.helper.ModuleMediaSceneHelper
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.DisposableConsumer
import cn.callerio.news.network.model.RequestHelper
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.newtask.ExchangeResult
import cn.callerio.news.ui.taskcenter.dialog.RewardToastDialog
import cn.callerio.news.utils.AndroidSound
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils

/**
 * 兑换结果弹窗
 */
class ExchangeResultDialog(context: Context) : BaseMobMediaDialog(context) {

    /**
     * Read only in onCreate for tracking and in updateViews; 1 selects the success layout, and any
     * other value, including the default 0, selects the failure layout.
     */
    var resultType = 0
    /**
     * A null value is tolerated: the string templates then render "null", giving for example
     * "null元", and onVideoAdClick treats it like a missing video ad and opens the home page.
     */
    var result: ExchangeResult? = null


    companion object {
        /**
         * Both properties are assigned before show() because onCreate, which runs during the first
         * show, builds the views from them; the dismiss listener set here does nothing.
         */
        fun show(activity: Activity, type: Int, items: ExchangeResult?) {
            val dialog = ExchangeResultDialog(activity)
            dialog.resultType = type
            dialog.result = items
            dialog.setOnDismissListener { }
            dialog.show()
        }
    }


    /**
     * Inflated on first access in onCreate, and the same binding then backs updateViews and both
     * click handlers.
     */
    private val binding by lazy {
        DialogNewTaskExchangeBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reports the pop-up exposure once per creation, with resultType sent as text, so "1" for
        // success and for example "0" for failure.
        SensorPopWindowParam(
            null, "watch_ad_video_receive_coin_pop", "看广告视频领金币弹窗", "$resultType", null, null, null
        ).track()

        val root = binding.root
        // initDialog comes from the base class, and the views are filled only after it has
        // received the root.
        initDialog(root)
        updateViews()
    }

    /**
     * Also hides the dialog, so every tap on the submit button hides it before any ad or
     * navigation step runs.
     */
    private fun trackReceiveClick() {
        SensorElementClickParam(
            "watch_ad_video_receive_coin_pop", "watch_ad_video_receive_coin",
            "看广告领金币"
        ).track()
        window?.decorView?.isVisible = false
    }

    /**
     * Both branches set the visibility of the toggled views explicitly; for example, resultType 1
     * hides drawFailedTitle, drawFailedDesText and topImg.
     */
    private fun updateViews() {
        if (resultType == 1) {
            binding.drawSuccessTitle.isVisible = true
            binding.drawFailedTitle.isVisible = false
            binding.drawFailedDesText.isVisible = false
            binding.topImg.isVisible = false
            binding.drawSuccessTopLay.isVisible = true
            binding.drawSuccessContentLay.isVisible = true

            // The sound plays only in the success branch, once each time the dialog is created.
            AndroidSound.getInstance().play()

            ImageLoader.getInstance().load(
                binding.drawSuccessBg, "http://res.assets.example/app-res/img_biaoti_zaici.webp"
            )
            binding.drawSuccessText.text = "${result?.money}元"
            binding.drawSuccessLabel.text = "+${result?.money}元"
            binding.drawSuccessRed.setText(result?.red)
        } else {
            binding.drawSuccessContentLay.isVisible = false
            binding.drawSuccessTopLay.isVisible = false
            binding.drawSuccessTitle.isVisible = false
            binding.drawFailedTitle.isVisible = true
            binding.drawFailedDesText.isVisible = true
            binding.topImg.isVisible = true

            ImageLoader.getInstance().load(
                binding.topImg, "http://res.assets.example/app-res/img_caishen.png"
            )
            binding.topImgBg.isVisible = true
            ImageLoader.getInstance().load(
                binding.topImgBg, "http://res.assets.example/app-res/img_guang.png"
            )

            // diff_score is placed inside HTML so it renders in the given colour; with a null
            // result the text shows "null" in place of the number.
            binding.drawFailedDesText.text = StringUtils.fromHtmlSafe("还需要<font color='#FF5539'>${result?.diff_score}</font>金币兑换")

        }
        // A middle image supplied with the result overrides the bundled default, and a null or
        // empty value falls back to the fixed asset.
        if (result?.middle_img.isNotNullOrEmpty()) {
            ImageLoader.getInstance().load(
                binding.middleImg, result?.middle_img
            )
        } else {
            ImageLoader.getInstance().load(
                binding.middleImg, "http://res.assets.example/app-res/img_20yuan.webp"
            )
        }

        binding.submitButton.text = StringUtils.fromHtmlSafe(result?.button)
        // The handlers are attached here, so they exist only after onCreate has run.
        binding.submitButton.setOnClickListener { onVideoAdClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }

    }

    @Suppress("UNUSED_PARAMETER")
    private fun onVideoAdClick(view: View) {
        trackReceiveClick()
        // Without a video ad, the button sends the user to the home page and dismisses the dialog
        // after navigation starts.
        if (result?.video_ad == null) {
            NavHelper.openHomePage(activity)
            dismiss()
            return
        }
        // The scene click is reported before the ids are checked, so it is sent even when the
        // request is skipped.
        ModuleMediaSceneHelper.reportMediaSceneClickEvent("Mixed", result?.video_ad?.media_with_scene_config)
        val sceneId = result?.video_ad?.media_with_scene_config?.sceneId
        val positionId = result?.video_ad?.media_with_scene_config?.mixedPositionId

        // If either id is missing, the dialog closes and nothing more happens, although the click
        // was already tracked and reported.
        if (sceneId == null || positionId == null) {
            dismiss()
            return
        }
        // The first lambda handles a failed load: it re-shows the hidden dialog and lets the
        // helper choose a toast for the code and message.
        requestMobMixedMedia(
            sceneId, positionId, true, false, { code, message: String ->
                window?.decorView?.isVisible = true
                ModuleMediaRequestHelper.handleMediaRequestFailedToast(positionId, code, message)
            }, { isSuccess, isReward: Boolean, extra: YouthMediaExtra? ->
                if (isSuccess && extra != null) {
                    // The dialog is dismissed before the reward request, so the loading and reward
                    // dialogs are built on activity rather than on this dialog.
                    dismiss()
                    // The loading dialog is null when the switch is off, and the safe calls below
                    // then skip showing and dismissing it.
                    val loadingDialog =
                        if (FeatureSwitch.isEnabled()) LoadingDialog.create(activity) else null

                    // The ad extra and the cached mixed-media entry for the same positionId are
                    // sent as JSON together with the two reward actions.
                    val rewardSubscribe =
                        ApiService.getInstance().getDialogReward(result?.video_ad?.reward_action, result?.video_ad?.send_reward_action,
                            null, null, null,
                            JsonUtils2.toJson(extra),
                            null,
                            JsonUtils2.toJson(peekMobMixedMediaCache(positionId))
                        )
                    RequestHelper.request(rewardSubscribe, DisposableConsumer {
                        loadingDialog?.showLoading("奖励发放中")
                    }, {
                        val info = it.items

                        RewardToastDialog(
                            activity, info.score, info.red_packet,
                            null, true, false, false
                        ).show()

                        // The event is posted only after a successful reward response; the error
                        // path posts nothing.
                        EventBus.getInstance().post(TaskCenterRewardRefreshEvent())
                    }, {
                        // The error's code is appended to the toast so the failure can be told
                        // apart.
                        YouthToastUtils.showToast("视频广告奖励发放失败！\nErrorCode=${it.code}")
                    }, {
                        loadingDialog?.dismiss()
                    })
                } else {
                    // Reverses the hiding done in trackReceiveClick, so the user can retry or
                    // close.
                    window?.decorView?.isVisible = true
                    ToastUtils.toast(R.string.play_reward_video_tips)
                }
            })

    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        // Closing skips all tracking and ad logic.
        dismiss()
    }


}
