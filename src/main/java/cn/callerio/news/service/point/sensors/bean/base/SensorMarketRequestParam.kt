package cn.callerio.news.service.point.sensors.bean.base

/** The trial-task market was asked for tasks. */
class SensorMarketRequestParam(
    val task_count: Int
) : SensorBaseParam("MarketRequest")
