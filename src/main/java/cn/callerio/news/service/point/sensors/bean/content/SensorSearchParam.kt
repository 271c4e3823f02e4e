package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * A search answered: its word, whether it found an answer, and whether it came from a tapped
 * entry (local) or a hot word.
 */
class SensorSearchParam(article: Article, val keyword: String?, val is_success: Boolean, val is_local: Boolean,
                        val is_hot: Boolean) : SensorBaseParam("search") {
    val article_id: String? = article.id
}
