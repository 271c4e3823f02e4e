/*
 * Serializes the whole task data object to JSON and reports it with the given state under the
 * action "promote_media_value".
 */
package cn.callerio.news.mob.module.promote.manager

import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData
import cn.callerio.news.service.point.PointReporter

/** 推广应用价值：上报合作方任务的状态 */
object PromoteMediaValueManager {

    fun reportPartnerTaskState(data: PromoteMediaValueData, state: String) =
        PointReporter.reportAction("promote_media_value", state, JsonUtils2.toJson(data))
}
