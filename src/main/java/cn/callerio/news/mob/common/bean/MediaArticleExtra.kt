package cn.callerio.news.mob.common.bean

/** 文章的统计信息，随广告请求一同上报 */
data class MediaArticleExtra(
    val content_keywords: String,
    val cat_name: String,
    val last_week_read_duration: Int,
    val last_week_read_days: Int,
    val user_tag: String
)
