/*
 * Sends one commonReward request and reports its success or failure to the callback as a Boolean.
 */
package cn.callerio.news.mob.helper

import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse

/**
 * Claims the reward of a followed ad promotion under the configured media-click action.
 */
object ModuleMediaPromotionHelper {

    /**
     * The amount overrides any "score" key already in params, because the right side of Map plus
     * wins; for example, params {score: 1} with amount 5 sends score "5".
     */
    fun requestMediaClickReward(params: Map<String, String>, amount: Int, callback: (Boolean) -> Unit) {
        ApiService.getInstance()
            .commonReward(ModuleMediaConfigHelper.getMediaClickRewardAction(), JsonUtils2.toJson(params + ("score" to "$amount")), null)
            .subscribeResponse(onSuccess = { callback(true) }, onError = { callback(false) })
    }
}
