package cn.callerio.news.utils

import cn.callerio.news.model.Article

/** The list cell each article gets: one image, three images, or a topic card. */
object ArticleUtils {
    const val TYPE_SMALL_IMAGE = 1
    const val TYPE_THREE_IMAGE = 2
    const val TYPE_TOPIC = 4

    /** Gives each article without an item type one from its images: three or more make a three-image cell. */
    @JvmStatic
    fun initArticleType(articles: ArrayList<Article>): ArrayList<Article> {
        for (article in articles) {
            article.item_type = itemType(article)
        }
        return articles
    }

    /** The article's item type, or the one its images give when it has none. */
    @JvmStatic
    fun itemType(article: Article): Int = when (article.item_type) {
        TYPE_THREE_IMAGE, TYPE_TOPIC -> article.item_type
        0 -> if ((article.extra?.size ?: 0) >= 3) TYPE_THREE_IMAGE else TYPE_SMALL_IMAGE
        else -> TYPE_SMALL_IMAGE
    }
}
