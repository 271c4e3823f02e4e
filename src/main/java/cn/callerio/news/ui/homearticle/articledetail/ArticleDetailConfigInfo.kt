package cn.callerio.news.ui.homearticle.articledetail

/** An article's reading statistics of the user, as the ad requests carry them. */
class ArticleDetailConfigInfo(
    var content_keywords: String? = null,
    var cat_name: String? = null,
    var last_week_read_duration: Int = 0,
    var last_week_read_days: Int = 0,
    var user_tag: String? = null
)
