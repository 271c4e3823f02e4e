/*
 * Holds shared ad-scene state: the home page flag and the interstitial switch. requestSpecificMob
 * checks that switch, maps the scene name to a position id, and shows the loaded interstitial on
 * the given activity. The ad is destroyed on failure, on close, or when it arrives after the
 * activity began finishing.
 */
package cn.callerio.news.mob.helper

import android.app.Activity
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.positionSceneId
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.extension.positionSceneName
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.mob.bean.MediaSceneConfig
import cn.callerio.news.service.point.sensors.SensorsTracker
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.type.interstitial.MobInterstitialMedia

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

    /** 人机验证检查：本机没有验证服务，不拦截 */
    fun humanVerifyCheck(activity: Activity) {}

    /** 按场景名请求并展示一次场景广告（如 "exit_drama_detail"：退出短剧详情的插屏广告） */
    fun requestSpecificMob(activity: Activity, scene: String) {
        if (activity.isFinishing) return
        // The request is tracked before the switch check, so a scene is counted even when the
        // interstitial is blocked or has no position id.
        SensorsTracker.track("MediaSceneRequest", mapOf("scene" to scene))
        if (!canRequestInterstitial) return
        val positionId = when (scene) {
            "exit_drama_detail" -> ModuleMediaConfigHelper.loadDramaUnlockInterstitialPositionId()
            else -> null
        }
        // A null, empty or "0" position id means no ad for this scene; any scene other than
        // "exit_drama_detail" maps to null and stops here.
        if (positionId.isNullOrEmpty() || positionId == "0") return
        val media = MobInterstitialMedia(positionId)
        media.setMediaRequestFailedListener { code, message ->
            LogUtils.e("ModuleMediaSceneHelper", "场景广告请求失败: Scene=$scene, Code=$code, Message=$message")
            media.destroy()
        }
        media.setMediaShowListener { media.reportMediaShow(scene) }
        media.setMediaClickListener { media.reportMediaClick(scene) }
        media.setMediaCloseListener { media.destroy() }
        // The activity is checked again on success because it may have started finishing while the
        // ad loaded; in that case the ad is destroyed instead of shown.
        media.setMediaRequestSuccessListener { if (!activity.isFinishing) media.show(activity) else media.destroy() }
        media.loadInterstitialMedia(activity, SlotRequestParams())
    }

    /** 上报广告场景的点击 */
    fun reportMediaSceneClickEvent(type: String, config: MediaSceneConfig?) =
        SensorsTracker.track("MediaSceneClick", mapOf("scene_id" to config.positionSceneId(type), "scene_name" to config.positionSceneName(type)))
}
