package cn.callerio.news.ui.newtask

import cn.callerio.news.model.mob.bean.MediaSceneConfig

/**
 * The reward video offered after an exchange: its ad scene and the reward it grants.
 */
data class VideoAd(
    val media_with_scene_config: MediaSceneConfig?,
    val reward_action: String?,
    val send_reward_action: String?,
)
