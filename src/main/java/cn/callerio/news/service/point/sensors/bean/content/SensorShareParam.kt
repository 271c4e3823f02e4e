package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/** An article was shared. */
class SensorShareParam(
    @Transient val article: Article?,
    val share_way: String?,
    val source: Any?,
    val share_id: Any?,
    val article_id: String? = article?.id
) : SensorBaseParam("Share")
