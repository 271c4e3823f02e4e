package cn.callerio.news.mob.agent.bean

/**
 * The ad-page float's task: browse [browsePageTime] s for [browseRewardScore] coins
 * ([browseRewardAction], [browsePageTaskStatus] 2 when claimed today), and click the ad and
 * browse [clickAdBrowseTime] s for [clickAdRewardScore] more ([rewardAction], [clickAdRewardAction]).
 */
data class AiAgentParams(
    val browsePageTime: Int = 10,
    val browseRewardScore: String? = null,
    val browseRewardAction: String? = null,
    val browsePageTaskStatus: Int = 0,
    val clickAdBrowseTime: Int = 15,
    val clickAdRewardScore: String? = null,
    val rewardAction: String? = null,
    val clickAdRewardAction: String? = null,
)
