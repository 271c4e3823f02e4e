package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/** The user marked an article as not interesting, with the reason picked and its detail. */
class SensorNotInterestedParam(article: Article, val reason: String?, val reason_desc: String?) :
        SensorBaseParam("notInterested") {
    val article_id: String? = article.id
    val article_title: String? = article.title
    val scene_id: String? = article.scene_id
}
