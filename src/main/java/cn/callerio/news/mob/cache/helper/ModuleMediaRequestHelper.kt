package cn.callerio.news.mob.cache.helper

import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.utils.ToastUtils

/**
 * Tells the user that an ad could not be had.
 */
object ModuleMediaRequestHelper {

    fun handleMediaRequestFailedToast(positionId: String, code: Int, message: String) {
        LogUtils.e("ModuleMediaRequestHelper", "media request failed: PositionId=$positionId, Code=$code, Message=$message")
        ToastUtils.showToast("视频加载失败，请稍后再试~")
    }
}
