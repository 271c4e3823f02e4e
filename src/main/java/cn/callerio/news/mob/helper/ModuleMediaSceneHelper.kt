package cn.callerio.news.mob.helper

import cn.callerio.news.mob.extension.positionSceneId
import cn.callerio.news.mob.extension.positionSceneName
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.mob.bean.MediaSceneConfig
import cn.callerio.news.service.point.sensors.SensorsTracker

/** 广告场景：场景点击上报与插屏广告请求开关 */
object ModuleMediaSceneHelper {

    /** 新人红包找回的激励视频配置，用过即清空 */
    var newUserReclaimRedVideo: YouthMediaConfig? = null

    /** 首页是否已启动（HomeActivity 创建时置位，销毁时清除） */
    var isHomeActivityStart = false

    /** 是否允许请求插屏广告：沉浸式广告展示期间关闭 */
    @Volatile
    var canRequestInterstitial = true
        private set

    fun setCanRequestInterstitial(can: Boolean) {
        canRequestInterstitial = can
    }

    /** 上报广告场景的点击 */
    fun reportMediaSceneClickEvent(type: String, config: MediaSceneConfig?) =
        SensorsTracker.track("MediaSceneClick", mapOf("scene_id" to config.positionSceneId(type), "scene_name" to config.positionSceneName(type)))
}
