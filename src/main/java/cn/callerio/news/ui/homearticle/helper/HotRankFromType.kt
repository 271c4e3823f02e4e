package cn.callerio.news.ui.homearticle.helper

/** Where the hot rank page was opened from. */
enum class HotRankFromType {
    SEARCH, TOPIC
}
