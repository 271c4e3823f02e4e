/*
 * Shows a non-cancelable bottom dialog in which an animation plays over a card with the article's
 * title, picture, share count and earnings; it also plays a sound, records in preferences that the
 * guide was shown, and tracks the window exposure. The animation loops over its first frames until
 * the root is tapped. The tap then plays it once from frame 35 to the end. The update listener
 * shrinks and fades the card over frames 35–42, hides the card and clears the dim after frame 42,
 * and the dialog dismisses when playback ends.
 */
package cn.callerio.news.ui.reward.dialog

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.ext.orDefault
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.SpannableBuilder
import cn.callerio.news.databinding.LayoutRewardGuide2Binding
import cn.callerio.news.extensions.setFastClickListener
import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerWindowParam
import cn.callerio.news.utils.AndroidSound
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * Made by [newInstance], which assigns the article that onCreate reads.
 */
class RewardGuideDialog protected constructor() : BaseDialog(null, 0) {
    /**
     * Inflated with the activity's inflater on first access, which is the initBottomDialog call in
     * onCreate, so the activity must already be attached.
     */
    private val bindingLazy = lazy { LayoutRewardGuide2Binding.inflate(LayoutInflater.from(activity)) }
    private val binding get() = bindingLazy.value

    /**
     * Reading this in onCreate throws if the dialog was not built through newInstance.
     */
    private lateinit var article: Article

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBottomDialog(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Looping with the frame cap at 30 keeps the idle loop before frame 35, where the
        // shrink-and-fade stage begins.
        binding.animationView.repeatCount = Animation.INFINITE
        binding.animationView.setMaxFrame(30)
        binding.animationView.addAnimatorUpdateListener {
            binding.title.visibility = if (binding.animationView.frame > 42) View.GONE else View.VISIBLE
            // The article card is shown or hidden together with the title, so both disappear once
            // the frame passes 42.
            binding.articleInfoLayout.visibility = if (binding.title.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            val animationView = binding.animationView
            // 第 35~42 帧之间内容区逐渐缩小并淡出
            val progress = when {
                animationView.frame <= 35 -> 0f
                // Example: frame 38 gives (38 - 35) / 7 ≈ 0.43, so the card is drawn at about 0.57
                // scale and alpha.
                animationView.frame >= 42 -> 1f
                else -> (animationView.frame - 35f) / 7
            }
            val dimAmout = if (binding.animationView.frame > 42) 0f else 0.8f
            window?.apply {
                // Skips the write when the dim already matches; otherwise the window attributes
                // would be applied again on every frame.
                if (attributes?.dimAmount == dimAmout) {
                    return@apply
                }
                attributes?.dimAmount = dimAmout
                // Assigning attributes back to the window is what applies the changed dimAmount.
                attributes = attributes
            }
            binding.contentLayout.scaleX = 1 - progress
            binding.contentLayout.scaleY = binding.contentLayout.scaleX
            binding.contentLayout.alpha = 1 - progress
        }
        binding.root.setFastClickListener {
            SensorLayerElementClickParam(
                "new_user_read_guide_share_layer",
                "new_user_read_guide_share_layer",
                "新人阅读引导分享蒙层"
            ).track()
            // Clears the listener so a second tap cannot restart the exit sequence.
            binding.root.setOnClickListener(null)
            // Plays once, starting from the shrink stage, and lifts the frame cap so playback runs
            // through the final frame.
            binding.animationView.repeatCount = 0
            binding.animationView.setFrame(35)
            binding.animationView.setMaxFrame(Int.MAX_VALUE)
            binding.animationView.addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The dialog closes only after the exit animation has finished.
                    dismiss()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })
            binding.animationView.playAnimation()
        }

        binding.animationView.setAnimationFromUrl("https://cdn.example/zip/220429966BE96B67.zip")
        binding.animationView.playAnimation()
        binding.title.text = article.share_guide_title.orDefault { "分享领金币" }
        binding.articleTitle.text = article.title
        val article = article
        binding.shareInfo.text = SpannableBuilder.build {
            // The shown count is offset by 328, so shareNum 12 displays 340; a null money displays
            // 1000.
            append("总分享: ${article.shareNum + 328}   总收益: ")
            append("${article.money ?: 1000}元") {
                foregroundColor(Color.parseColor("#FD4232"))
            }
        }
        ImageLoader.getInstance().load(binding.articlePicture, article.thumb)

        AndroidSound.getInstance().play(R.raw.reward_share_guide_dialog_voice)

        // Marks the guide as shown as soon as the dialog is created, whether or not the user taps.
        YouthSpUtils.getArticleRewardShareGuide2().put(true)

        SensorLayerWindowParam(
            "new_user_read_guide_share_layer",
            "新人阅读引导分享蒙层"
        ).track()
    }

    companion object {
        /**
         * Sets the article before the dialog is shown, which onCreate depends on.
         */
        fun newInstance(article: Article) = RewardGuideDialog().also { it.article = article }
    }
}
