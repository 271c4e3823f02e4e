/*
 * Binds one task-center feed row and runs its button flow. bind fills in the icon, title,
 * description and an action label whose look depends on the status, and wires the label's click. A
 * click turns the task's param into an event bundle for TTAdSdk, then calls
 * handleListFlowMediaClick, which starts an install or browse check through ModuleImproveManager.
 * When that check calls back, handleCompleteTask requests the reward and marks the row done. Each
 * async step compares boundItem by identity with the item captured at click time, so a reused row
 * keeps its new task's state.
 */
package cn.callerio.news.ui.newtask.holder

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import cn.callerio.news.R
import cn.callerio.news.basic.ext.toInt
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.ColorResProvider
import cn.callerio.news.databinding.ItemTaskcenterListTaskListFlowBinding
import cn.callerio.news.extensions.isPackageNameAvailable
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.helper.ModuleImproveManager
import cn.callerio.news.mob.helper.ModuleMediaPromotionHelper
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.ui.homearticle.adapter.BaseViewHolder
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 任务中心信息流
 */
class TaskCenterListFlowHolder(
        val context: Context,
        val binding: ItemTaskcenterListTaskListFlowBinding,
) : BaseViewHolder(binding.root) {

    /**
     * The item this row shows now. bind sets it, and handleCompleteTask and its reward callback
     * compare it by reference to tell whether the row was rebound while work was pending.
     */
    private var boundItem: TaskCenterItemInfo? = null

    fun bind(item: TaskCenterItemInfo) {
        boundItem = item
        // The gray circle backdrop is set before the image load, so the icon slot has a
        // placeholder look.
        binding.ivTaskIcon.setBackgroundResource(R.drawable.sig_circle_gray)
        ImageLoader.getInstance().loadImage(binding.ivTaskIcon, item.icon, false)
        binding.tvTaskTitle.text = StringUtils.fromHtmlSafe(item.title)
        binding.tvTaskDesc.text = StringUtils.fromHtmlSafe(item.desc)
        binding.tvTaskState.paint.isFakeBoldText = false
        binding.tvTaskState.text = if (!TextUtils.isEmpty(item.but)) item.but else ""
        // Rows are reused, so any view animation left from an earlier bind is cleared before the
        // status branch decides whether to start a new pulse.
        binding.tvTaskState.clearAnimation()

        binding.tvTaskState.setOnClickListener {
            // The item's param string is parsed into a key/value map, and the event is built only
            // from that map.
            val responseParams = JsonUtils.getResponseParams(item.param)
            // A param without package_name, app_name or event_token ends the click here, before
            // any event is sent.
            val packageName = responseParams["package_name"] ?: return@setOnClickListener
            val appName = responseParams["app_name"] ?: return@setOnClickListener
            val eventToken = responseParams["event_token"] ?: return@setOnClickListener
            val intent = Bundle().apply {
                // event_id goes through the toInt extension, while event_type is fixed at 101 for
                // every click.
                putInt("event_id", responseParams["event_id"].toInt())
                putInt("event_type", 101)
                putString("app_name", appName)
                putString("package_name", packageName)
                putString("event_token", eventToken)
            }
            TTAdSdk.getAdManager().handleEvent(intent)
            // An empty open callback is passed, so only the completion step matters when the check
            // finishes.
            handleListFlowMediaClick(context, packageName, appName) {}
        }
        binding.tvTaskState.paint.isFakeBoldText = false
        binding.tvTaskState.text = if (!TextUtils.isEmpty(item.but)) item.but else ""
        binding.tvTaskState.clearAnimation()
        // -1, 0 and 666 get full opacity and 2 gets 0.5, all with red bold text on the common
        // button. 666 switches to the pulsing type1_new style only when next_time is zero or less.
        // For example, status 666 with next_time 30 stays plain red.
        when (item.status) {
            -1, 0, 2, 666 -> {
                binding.tvTaskState.alpha = if (item.status == 2) 0.5f else 1f
                binding.tvTaskState.setTextColor(ColorResProvider.getColor(R.color.color_FF4322))
                binding.tvTaskState.setBackgroundResource(R.drawable.bg_common_btn)
                binding.tvTaskState.paint.isFakeBoldText = true
                if (item.next_time <= 0 && 666 == item.status) {
                    binding.tvTaskState.setTextColor(ColorResProvider.getColor(R.color.color_C20A00))
                    binding.tvTaskState.setBackgroundResource(R.drawable.bg_task_btn_type1_new)
                    binding.tvTaskState.paint.isFakeBoldText = true
                    AnimUtils.animScale(binding.tvTaskState, 1000L, ValueAnimator.INFINITE, 1f, 0.9f, 1f)
                }
                if (item.status == 0 || 666 == item.status) {
                    binding.tvTaskState.alpha = 1f
                }
            }
            // Status 1 uses the same pulsing style as a ready 666, repeating a 1000 ms scale of 1,
            // 0.9, 1 without end.
            1 -> {
                binding.tvTaskState.alpha = 1f
                binding.tvTaskState.paint.isFakeBoldText = true
                binding.tvTaskState.setTextColor(ColorResProvider.getColor(R.color.color_C20A00))
                binding.tvTaskState.setBackgroundResource(R.drawable.bg_task_btn_type1_new)
                AnimUtils.animScale(binding.tvTaskState, 1000L, ValueAnimator.INFINITE, 1f, 0.9f, 1f)
            }
            4 -> {
                binding.tvTaskState.alpha = 1f
                binding.tvTaskState.setTextColor(ColorResProvider.getColor(R.color.color_FF9900))
                binding.tvTaskState.setBackgroundResource(R.drawable.bg_task_btn_type4)
            }
            else -> {
                // Any other status, such as 3, gets ff4444 text on bg_task_btn_type1, with bold
                // off from the reset above and no pulse.
                binding.tvTaskState.alpha = 1f
                binding.tvTaskState.setTextColor(ColorResProvider.getColor(R.color.color_ff4444))
                binding.tvTaskState.setBackgroundResource(R.drawable.bg_task_btn_type1)
            }
        }
    }

    fun handleListFlowMediaClick(context: Context, packageName: String?, appName: String?, improveOpenCallback: (() -> Unit)?) {
        // Captured now so that completion, which can arrive after the row is rebound, still refers
        // to the clicked item.
        val requestItem = boundItem
        val improveCompleteCallback: () -> Unit = {
            improveOpenCallback?.invoke()
            handleCompleteTask(context, packageName, appName, requestItem)
        }
        // A usable package name leads to the install check keyed by that package; otherwise a
        // browse check with the configured reward time runs. Both end in the same callback, which
        // runs the caller's callback before completion.
        if (packageName.isPackageNameAvailable()) {
            ModuleImproveManager.startInstallMediaPromotionCheck(packageName!!, improveCompleteCallback)
        } else {
            ModuleImproveManager.startMediaPromotionCheck(ModuleMediaConfigHelper.getMediaBrowseRewardTime(), improveCompleteCallback)
        }
    }

    private fun handleCompleteTask(context: Context, packageName: String?, appName: String?, requestItem: TaskCenterItemInfo?) {
        val rewardAmount = ModuleMediaConfigHelper.getMediaInstallRewardAmount()
        // Package and app names default to empty strings, so the request map never holds null.
        val jsonObject = hashMapOf<String, String>()
        jsonObject["package_name"] = packageName ?: ""
        jsonObject["app_name"] = appName ?: ""
        ModuleMediaPromotionHelper.requestMediaClickReward(jsonObject, rewardAmount) { success: Boolean ->
            if (success) {
                // The stored click-reward count grows on every success, even if the row has since
                // been rebound, because the identity check comes after it.
                val mediaClickRewardCount = YouthSpUtils.mediaClickRewardCount
                mediaClickRewardCount.set(mediaClickRewardCount.get() + 1)
                if (boundItem !== requestItem) return@requestMediaClickReward
                binding.tvTaskState.text = "已完成"
                binding.tvTaskState.alpha = 0.5F
                binding.tvTaskState.setTextColor(ColorResProvider.getColor(R.color.color_FF4322))
                binding.tvTaskState.setBackgroundResource(R.drawable.bg_common_btn)
                binding.tvTaskState.paint.isFakeBoldText = true
            }
        }
        // Runs right after the request is made, not in its callback, so the label reads 已完成
        // whether or not the reward succeeds; only success applies the dimmed style. A row rebound
        // to another task since the click keeps that task's state.
        if (boundItem !== requestItem) return
        binding.tvTaskState.text = "已完成"
        // Both row layouts stop taking clicks once the task is shown as done.
        binding.layoutTaskContent.isClickable = false
        binding.layoutTaskItem.isClickable = false
    }
}
