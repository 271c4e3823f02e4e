/*
 * Shows a task-center reward dialog with a two-part styled message in view i and a progress
 * animation on g that fills and then pulses without end. onCreate wires clicks: c only dismisses,
 * while h navigates using the fields of taskInfo and then dismisses. startAnimations chains the
 * fill and the pulse in one AnimatorSet kept in animatorSet, so that onDetachedFromWindow can
 * cancel it. During the fill, crossing 450 swaps the image in f once, guarded by its tag.
 */
package cn.callerio.news.ui.taskcenter.dialog

import cn.callerio.news.basic.utils.ColorResProvider
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import cn.callerio.news.R
import cn.callerio.news.basic.utils.ScreenUtils
import cn.callerio.news.databinding.DialogTaskShareRewardBinding
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.ui.homearticle.dialog.BaseDialog
import com.blankj.utilcode.util.SpanUtils

/**
 * 任务中心分享奖励弹窗
 */
class TaskShareRewardDialog(activity: Activity, val taskInfo: TaskCenterItemInfo) :
    BaseDialog(activity) {

    /**
     * Inflated on first access in onCreate; later accesses reuse it.
     */
    private val binding by lazy {
        DialogTaskShareRewardBinding.inflate(layoutInflater)
    }

    private var pulseAnimator: ValueAnimator? = null
    private var shimmerAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mContentView = binding.root
        initDialog(mContentView)
        setClickListener()
        // 初始化进度条
        binding.g.progress = 0
        // 设置文字内容
        val spanBuilder = SpanUtils.with(binding.i)
        spanBuilder.append("98%的用户都在“转发赚钱”\n")
        spanBuilder.append("").setForegroundColor(ColorResProvider.getColor(R.color.color_FF002F)).append("你也能拿钱啦")
        // create() applies the built text to binding.i; without it the view keeps its layout text.
        spanBuilder.create()
        
        // 跳转按钮点击事件
        binding.h.setOnClickListener { view -> onJumpClick(view) }
        
        // 开始动画序列
        startAnimations()
    }

    private fun setClickListener() {
        // 关闭按钮点击事件
        binding.c.setOnClickListener { view -> onCloseClick(view) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Navigation is started before dismiss, while the dialog's activity is still the host passed
     * to NavHelper.
     */
    private fun onJumpClick(view: View) {
        // 按任务配置跳转
        NavHelper.navigate(
            activity,
            NavInfo.getInfo(
                taskInfo.jumpType,
                taskInfo.action,
                taskInfo.url,
                taskInfo.title,
                "",
                taskInfo.param,
                taskInfo.title_num,
                taskInfo.youthMediaConfig
            ),
        )
        dismiss()
    }

    private fun startAnimations() {
        // 创建主动画集合
        val mainAnimatorSet = AnimatorSet().also { animatorSet = it }
        
        // 1. 进度条加载动画（0-1500ms）
        val progressAnimator = ObjectAnimator.ofInt(binding.g, "progress", 0, 800).apply {
            // With AccelerateInterpolator progress follows the square of elapsed time, so 450 of
            // 800 (0.5625) is reached at about 0.75 of 1500ms, near 1125ms.
            duration = 1500L
            interpolator = AccelerateInterpolator()
            // The tag check limits the icon swap to the first frame above 450 instead of every
            // later update.
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                // 当进度大于450时显示check图标
                if (progress > 450 && binding.f.tag != true) {
                    binding.f.tag = true
                    binding.f.setImageResource(R.drawable.icon_dialog_task_share_reward_check)
                }
            }
        }
        
        // 2. 呼吸效果动画（强度变化）
        // 创建脉冲动画的关键帧
        val pulseKeyframe1 = Keyframe.ofInt(0f, 800).apply { interpolator = AccelerateInterpolator() }
        // The keyframes dip from 800 to 600 at the midpoint and return to 800, so each cycle
        // starts and ends where the fill stopped and no jump shows.
        val pulseKeyframe2 = Keyframe.ofInt(0.5f, 600).apply { interpolator = DecelerateInterpolator() } // 降低强度
        val pulseKeyframe3 = Keyframe.ofInt(1f, 800).apply { interpolator = AccelerateInterpolator() }
        
        val breathAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.g,
            PropertyValuesHolder.ofKeyframe("progress", pulseKeyframe1, pulseKeyframe2, pulseKeyframe3)
        ).apply {
            duration = 1000L // 一个呼吸周期的时长
            // With INFINITE repeats the set never finishes on its own; only the cancel in
            // onDetachedFromWindow stops it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        
        // 按顺序执行动画
        mainAnimatorSet.playSequentially(progressAnimator, breathAnimator)
        // playSequentially starts the pulse only after the fill ends, so it takes over at 800.
        mainAnimatorSet.start()
    }



    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the endless pulse, which would otherwise keep updating g
        // after the dialog is gone.
        super.onDetachedFromWindow()
        // 停止并清理所有动画
        animatorSet?.cancel()
        pulseAnimator?.apply {
            pause()
            removeAllUpdateListeners()
            removeAllListeners()
        }
        
        shimmerAnimator?.apply {
            pause()
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }
}
