/*
 * The rules of a reward task as parsed from JSON: the action needed to claim, a daily cap, a
 * lowest price, the wait between claims, reward bounds, trial time and allowed apps, plus a nested
 * media config. The class has a no-argument constructor, so field initializers supply the defaults
 * when a key is missing.
 */
package cn.callerio.news.mob.config.bean

import cn.callerio.news.model.YouthMediaConfig

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class YLHRewardTaskConfig : Serializable {
    
    /**
     * 领取奖励需要的动作
     */
    @SerializedName("reward_action")
    var rewardAction: String? = null
        /**
         * The private setter lets outside code only read the action, while Gson can still fill it
         * by reflection.
         */
        private set
    
    /**
     * Stays null when the JSON omits it, so readers must check for null.
     */
    @SerializedName("youth_media_config")
    var youthMediaConfig: YouthMediaConfig? = null
    
    /**
     * 每一天领取次数的上限
     * 默认为 3
     */
    @SerializedName("day_limit_times")
    var dayLimitTimes: Int = 3
    
    /**
     * 最低价格
     * 默认为  80
     */
    @SerializedName("lowest_price")
    var lowestPrice: Double = 80.0
    
    /**
     * 下次领取的间隔时间
     * 默认为  180
     */
    @SerializedName("limit_time_interval")
    var limitTimeInterval: Int = 180
    
    /**
     * 奖励领取激励
     * 默认为  24
     */
    @SerializedName("reward_ratio")
    val rewardRatio: Int = 24
    
    /**
     * 限定领取的最大值
     * 默认为  10000
     */
    @SerializedName("max_reward_score")
    val maxRewardScore: Int = 10000
    
    /**
     * 限定领取的最小值
     * 默认为  880
     */
    @SerializedName("min_reward_score")
    val minRewardScore: Int = 880
    
    /**
     * 试玩时长
     * 默认为  15
     */
    @SerializedName("trial_time")
    val trialTime: Int = 15
    
    /**
     * 做任务的奖励分数
     * 默认为  12800
     */
    @SerializedName("do_task_reward_score")
    val doTaskRewardScore: Int = 12800
    
    /**
     * 默认为  200
     */
    @SerializedName("only_claim_minimum")
    val onlyClaimMinimum: Int = 200
    
    /**
     * 可用推荐应用列表
     */
    @SerializedName("available_task_apps")
    val availableTaskApps: List<String> = ArrayList()
}
