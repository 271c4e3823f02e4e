/*
 * Shows an animation loaded from a URL, and every exit path runs through dismissTips. That method
 * shows the reward float window on the host activity, records that the upgrade tips were shown,
 * optionally navigates to the home page, and then dismisses. A load failure or a tap on the
 * animation passes true. The close button passes false, so it never navigates.
 */
package cn.callerio.news.ui.reward.dialog

import android.content.Context
import android.os.Bundle
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.databinding.LayoutRewardUpgradeBinding
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.ui.homearticle.dialog.BaseDialog
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.utils.sputils.YouthSpUtils

class RewardUpgradeDialog protected constructor(context: Context) : BaseDialog(context, 0) {
    private val bindingLazy = lazy { LayoutRewardUpgradeBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Load failures reported later go through this listener, while exceptions thrown by the
        // call itself are caught by runCatching below; both end the dialog the same way a tap on
        // the animation does.
        binding.animationView.setFailureListener { e ->
            LogUtils.error("RewardUpgradeTips", e)
            dismissTips(true)
        }
        runCatching {
            binding.animationView.setAnimationFromUrl("http://res.example/app_icon/red_packet/lot_reward_guild.json")
        }
            .onFailure { e ->
                LogUtils.error("RewardUpgradeTips", e)
                dismissTips(true)
            }
        binding.closeView.setOnClickListener {
            dismissTips(false)
        }
        binding.animationView.setOnClickListener {
            dismissTips(true)
        }
    }

    /**
     * @param siteLeaderboard 是否跳转到首页
     */
    private fun dismissTips(siteLeaderboard: Boolean) {
        RewardFloatWindowManager.showRewardOnActivity(activity, null)
        // Set on every exit path, including load failure.
        YouthSpUtils.getSHOWED_REWARD_UPGRADE_TIPS().put(true)
        // When the host is ContentCommonActivity, navigation is skipped even if the flag is true.
        if (siteLeaderboard && activity !is ContentCommonActivity) {
            NavHelper.navigate(activity, NavInfo.getNativeInfo("to_home_page"))
        }
        this.dismiss()
    }

    override fun isSingleIns(): Boolean {
        return true
    }
}
