/*
 * Handles a failed ad request by logging its position, code and message and showing the user a
 * generic retry toast.
 */
package cn.callerio.news.mob.cache.helper

import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.utils.ToastUtils

/** 点推广告请求结果的处理 */
object ModuleMediaRequestHelper {

    /** 广告请求失败时提示用户 */
    fun handleMediaRequestFailedToast(positionId: String?, code: Int, message: String?) {
        LogUtils.e("ModuleMediaRequestHelper", "广告请求失败: Pid=$positionId, Code=$code, Message=$message")
        ToastUtils.showToast("广告加载失败，请稍后再试")
    }
}
