package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/** An article was marked as not of interest. */
class SensorNotInterestedParam(
    @Transient val article: Article?,
    val reason: String?,
    val desc: String?,
    val article_id: String? = article?.id
) : SensorBaseParam("NotInterested")
