/*
 * Extracts details of a loaded YLH list-flow ad into a shared params map for reporting. It tags
 * the map with the platform, then walks by reflection from the ad object to an inner target object
 * and from there to a JSONObject. That JSON and a field configuration from
 * MobMediaConstants.mobDissectCollect go to MobAssistParseHelper.handleParseFieldsYLH, which fills
 * params. Any stage that finds nothing, or any thrown exception, sets link_action_type to
 * "UNKNOWN" and a fail_reason naming the stage.
 */
package com.youth.media.youLiangHui.parse

import com.qq.e.ads.nativ.NativeUnifiedADData
import com.youth.mob.basic.analysis.MobMediaAnalysisHelper
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.toJson
import com.youth.mob.basic.manager.assist.MobAssistParseHelper
import com.youth.mob.basic.property.PrivateMobLogger
import java.util.concurrent.ConcurrentHashMap

object YLHParserListFlow {

    /** 类目标 */
    private val classTarget = YLHParserListFlow::class.java.simpleName

    fun handleParseListFlow(
        mediaObject: NativeUnifiedADData?,
        params: ConcurrentHashMap<String, Any>
    ) {
        // 写入媒体平台
        params["media_platform"] = "YLH"

        // 判断是否为Null
        if (mediaObject == null) {
            params["link_action_type"] = "UNKNOWN"
            params["fail_reason"] = "广告对象为Null"
            return
        }

        // 解析广告信息
        runCatching {

            PrivateMobLogger.e(
                classTarget,
                "开始解析优量汇信息流广告"
            )

            // 获取媒体对象(Instance)
            val adObject = MobMediaAnalysisHelper.loadObjectWithFieldClass(
                targetObj = mediaObject,
                fieldClassPath = "com.qq.e.ads.nativ.NativeUnifiedADData"
            ) ?: run {
                params["link_action_type"] = "UNKNOWN"
                params["fail_reason"] = "优量汇信息流广告解析异常(Instance)"
                return@handleParseListFlow
            }

            // 获取媒体对象(Target)
            val adTarget = MobMediaAnalysisHelper.loadObjectWithFieldClass(
                targetObj = adObject,
                fieldClassPath = "com.qq.e.comm.plugin.at"
            ) ?: MobMediaAnalysisHelper.loadObjectWithFieldClass(
                targetObj = adObject,
                fieldClassPath = "com.qq.e.comm.plugin.pr"
            ) ?: MobMediaAnalysisHelper.loadObjectWithFieldClass(
                targetObj = adObject,
                fieldClassPath = "com.qq.e.comm.plugin.bt"
            )

            if (adTarget == null) {
                params["link_action_type"] = "UNKNOWN"
                params["fail_reason"] = "优量汇信息流广告解析异常(Target)"
                return@handleParseListFlow
            }

            // 获取媒体对象(Json)
            val adJson = MobMediaAnalysisHelper.loadObjectWithFieldClass(
                targetObj = adTarget,
                fieldClassPath = "org.json.JSONObject"
            )

            if (adJson == null) {
                params["link_action_type"] = "UNKNOWN"
                params["fail_reason"] = "优量汇信息流广告解析异常(Json)"
                return@handleParseListFlow
            }

            // 获取字段信息
            val jsonParamsYLH = MobMediaConstants.mobDissectCollect?.jsonParamsYLH

            // The configuration is read through a nullable mobDissectCollect, so a missing
            // collection also ends parsing with reason Field.
            if (jsonParamsYLH == null) {
                params["link_action_type"] = "UNKNOWN"
                params["fail_reason"] = "优量汇信息流广告解析异常(Field)"
                return@handleParseListFlow
            }

            // 开始获取数据
            MobAssistParseHelper.handleParseFieldsYLH(
                adJson = adJson,
                params = params,
                stringObfuscation = jsonParamsYLH
            )

            PrivateMobLogger.e(
                classTarget,
                "优量汇信息流广告解析结果: ${params.toJson()}"
            )

        }.onFailure {
            // Replaces any link_action_type already in the map; a null message appears as "null"
            // in the reason text.
            it.printStackTrace()
            params["link_action_type"] = "UNKNOWN"
            params["fail_reason"] = "优量汇信息流广告解析错误: Message=${it.message}"
            PrivateMobLogger.e(
                classTarget,
                "优量汇信息流广告解析异常: Message=${it.message}"
            )
        }.onSuccess {
            // Reached only after handleParseFieldsYLH returns normally, so this is the one log
            // path that follows a full parse.
            PrivateMobLogger.e(
                classTarget,
                "优量汇信息流广告解析结果: Result=${params.toJson()}"
            )
        }

    }
}
