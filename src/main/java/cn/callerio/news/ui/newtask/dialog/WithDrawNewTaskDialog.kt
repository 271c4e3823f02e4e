/*
 * Shows a withdrawal task dialog for new users that the user cannot cancel. bindData fills it from
 * item: the amount, two HTML titles and a percentage progress bar. Pressing receive calls
 * requestReward. For a type 81 item with a media config, that plays a mixed media ad through the
 * base class. After a successful ad, the ad's extras go as JSON to the server to claim the reward.
 */
package cn.callerio.news.ui.newtask.dialog

import android.content.Context
import android.os.Bundle

import cn.callerio.news.basic.ext.FloatExt
import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.databinding.DialogWithDrawNewTaskBinding
import cn.callerio.news.model.NewWithDrawItem
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils

/**
 * Desc 提现新手任务弹窗
 */
class WithDrawNewTaskDialog protected constructor(context: Context)
    : BaseMobMediaDialog(context) {

    // 奖励回调
    val rewardCallback: (() -> Unit)? = null

    companion object {

    }

    private val binding: DialogWithDrawNewTaskBinding by lazy {
        DialogWithDrawNewTaskBinding.inflate(layoutInflater)
    }
    /**
     * bindData reads this in onCreate, so it must be assigned before show(), or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: NewWithDrawItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SensorPopWindowParam(
            null, "withdraw_task_pop", "提现任务弹窗", null, null, null, ""
        ).track()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initDialog(binding.root)
        bindData()
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.receive.setOnClickListener {
            requestReward()
        }

    }

    fun bindData() {
        binding.money.text = "${item.money}"
        binding.topTitle.setText(StringUtils.fromHtmlSafe(item.top_title))
        binding.bottomTitle.setText(StringUtils.fromHtmlSafe(item.bottom_title))
        val totalProgress = FloatExt.toInt(item.title_total, 1)
        val currentProgress = FloatExt.toInt(item.title_num)
        // Integer percentage that truncates; for example, 3 of 8 gives 300 / 8 = 37.
        val progress = currentProgress * 100 / totalProgress
        binding.progress.setProgress1(progress)
    }

    private fun requestReward() {
        // Any other item type, or a missing media config, just closes the dialog with no ad and no
        // reward request.
        if (item.type !=81 || item.youthMediaConfig == null) {
            dismiss()
            return
        }
        // Missing scene or position ids are passed on as empty strings instead of null.
        val media_scene_id = item.youthMediaConfig?.media_scene_id ?: ""
        val media_mixed_position_id = item.youthMediaConfig?.media_mixed_position_id ?: ""
        requestMobMixedMedia(
            media_scene_id,
            media_mixed_position_id,
            isMultiReward = true,
            forceMediaAd = true,
            ext = null
        ) { success, isJump, extras ->
            if (success) {
                // The dialog stays open in this path. A server response where isSuccess is true
                // runs rewardCallback, and any other response shows a failure toast.
                ApiService.getInstance().receiveWithdrawTaskReward(JsonUtils2.toJson(extras)).subscribeResponse(
                    onSuccess = {
                        if (it.isSuccess()) {
                            rewardCallback?.invoke()
                        } else {
                            ToastUtils.showToast("发放奖励失败，请稍后再试")
                        }
                    },
                    onError = {
                        ToastUtils.showToast(it.message)
                    }
                )
            }else {
                // Any result where success is false, such as an ad that did not complete, shows
                // the reward video tip instead of requesting the reward.
                ToastUtils.showRewardVideoTips()
            }
        }
    }

}
