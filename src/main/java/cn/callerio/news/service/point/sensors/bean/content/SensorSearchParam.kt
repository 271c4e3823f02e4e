package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/** A search was made. */
class SensorSearchParam(
    @Transient val article: Article?,
    val keyword: String?,
    val success: Boolean,
    val is_local: Boolean,
    val is_hot: Boolean
) : SensorBaseParam("Search")
