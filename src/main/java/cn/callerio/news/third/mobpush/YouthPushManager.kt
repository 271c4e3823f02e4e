package cn.callerio.news.third.mobpush

import com.blankj.utilcode.util.ProcessUtils
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.YouthRomUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.log.YouthLogger
import cn.callerio.news.config.ContentLookFrom
import cn.callerio.news.config.SPKey
import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPushMessageArriveParam
import cn.callerio.news.third.jpush.bean.PushBean
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.splash.helper.LauncherHelper
import cn.callerio.news.utils.badge.BadgeUtil
import cn.callerio.news.utils.badge.ChannelUtils
import cn.callerio.news.utils.sputils.YouthSpUtils


import java.text.SimpleDateFormat
import java.util.Date

class YouthPushManager private constructor() {
    private fun getContext(): Application? {
        return MyApp.getAppContext()
    }

    fun init() {
        //判断进程
        if (!ProcessUtils.isMainProcess()) {
            YouthLogger.d(PUSH_TAG, "非主进程,跳过初始化")
            return
        }
        YouthLogger.d(PUSH_TAG, "个推开始初始化")
        getOppoPermission()
    }

    fun stopPush() {
        val config = SplashHelper.getAppConfig()
        if (config.normal_version == 0) {
            Log.e("normal", "this is not a normal version")
        }
    }

    fun resumePush() {}
    fun dealPushResponse(intent: Intent?) {
    }

    fun bindAliasAndTag() {
        if (!LauncherHelper.isAgreed()) {
            return
        }
        val userId = MyApp.getUser().userId
    }

    fun toNotifyMessageReceive(messageId: String, messageTitle: String) {
        SensorsTracker.track(
            SensorPushMessageArriveParam(
                4,
                messageId,
                messageTitle,
                ContentLookFrom.getSensorName("inner_push")
            )
        )
        notificationUpdateBadge()
    }

    /**
     * 控制badge显示
     */
    private val isEnableBadge: Boolean
        private get() = AppConfigHelper.isShowBadge()

    /**
     * 清理角标
     */
    fun clearBadge() {
        if (!isEnableBadge) {
            YouthLogger.d("YouthBadge", "clearBadge,Badge disable")
            return
        }
        YouthLogger.d("YouthBadge", "clearBadge")
        YouthThreadUtils.runOnUiThread(Runnable { BadgeUtil.resetBadgeNum(MyApp.getAppContext()) })
        // The launcher badge is reset every time, but the stored count is zeroed and tracked only
        // when it was non-zero. Repeated clears are reported once.
        var badge = YouthSpUtils.getPushBadgeNum().value
        if (badge != 0) {
            badge = 0
            YouthSpUtils.getPushBadgeNum().value = badge
            SensorRedBadgeParam("2").track()
        }
    }

    /**
     * 后台运行一段时间增加badge数字
     */
    fun addBadgeNumPeriod() {
        if (!isEnableBadge) {
            YouthLogger.d("YouthBadge", "addBadgeNumPeriod Badge disable")
            return
        }
        //新用户安装6小时内不展示
        if (System.currentTimeMillis() - SPKey.getOpenTime() < 6L * 60L * 60L * 1000L) {
            YouthLogger.d("YouthBadge", "新用户安装6小时内不展示")
            return
        }
        YouthLogger.d("YouthBadge", "addBadgeNumPeriod")
        //判断上次提示的时间,如果小于12小时
        val nowTime = System.currentTimeMillis()
        val gap = YouthSpUtils.getPushBadgeModifyTime().differentMillisOrNull(nowTime)
        // A null gap means no earlier modify time was read, so the update goes ahead. 12h is
        // 43,200,000 ms.
        if (gap != null && gap < 12L * 60L * 60L * 1000L) {
            YouthLogger.d("YouthBadge", "距离上次提示小于12小时,跳过本次更新")
            return
        }
        // The timestamp is stored before addBadgeNum. On a device that isn't supported, the
        // 12-hour wait still restarts even though no number was added.
        YouthSpUtils.getPushBadgeModifyTime().updateTimestamp()
        addBadgeNum()
    }

    /**
     * 收到通知时更新角标数字
     */
    fun notificationUpdateBadge() {
        if (!isEnableBadge) {
            YouthLogger.d("YouthBadge", "notificationUpdateBadge:Badge disable")
            return
        }
        val d = Date()
        val sdf = SimpleDateFormat("HH")
        val sdfFormat = sdf.format(d)
        // "HH" gives 0–23 in the device's default time zone, so hours 0–11 use the morning slot
        // and 12–23 the afternoon slot. Notifications therefore add at most one per half-day.
        val h = sdfFormat.toInt()
        YouthLogger.d("YouthBadge", "notificationUpdateBadge time now is:" + h)
        if (h < 12) {
            //上午
            if (YouthSpUtils.getPushBadgeNotificationMorningTime().isToday(false)) {
                YouthLogger.d("YouthBadge", "当天上午已经更新")
            } else {
                // The slot is marked as used after addBadgeNum even if the device isn't supported,
                // so a later arrival in the same half-day won't retry.
                addBadgeNum()
                YouthSpUtils.getPushBadgeNotificationMorningTime().updateTimestamp()
            }
        } else {
            //下午
            if (YouthSpUtils.getPushBadgeNotificationEveningTime().isToday(false)) {
                YouthLogger.d("YouthBadge", "当天下午已经更新")
            } else {
                addBadgeNum()
                YouthSpUtils.getPushBadgeNotificationEveningTime().updateTimestamp()
            }
        }
    }

    /**
     * 增加badge数字
     */
    private fun addBadgeNum() {
        if (isSupportBadge) {
            val badge = YouthSpUtils.getPushBadgeNum()
            // Read-modify-write on the stored count, with no locking here. The displayed number is
            // the value after the increment, e.g. 2 becomes 3.
            badge.value = badge.value + 1
            val badgeNum = badge.value
            YouthLogger.d("YouthBadge", "addBadgeNum:$badgeNum")
            // BadgeUtil is called on the UI thread; only the stored count is updated on the
            // calling thread.
            YouthThreadUtils.runOnUiThread { BadgeUtil.setBadgeNum(MyApp.getAppContext(), badgeNum) }
            SensorRedBadgeParam("1").track()
        } else {
            YouthLogger.d("YouthBadge", "addBadgeNum device not support")
        }
    }

    /**
     * 针对 华为 荣耀 vivo支持
     */
    private val isSupportBadge: Boolean
        private get() = (ChannelUtils.isBrandHuaWei() || ChannelUtils.isBrandHonor()
                || ChannelUtils.isEmuiOrOhosVersion()
                || YouthRomUtils.isVivo())

    private fun getOppoPermission() {
        if (!YouthRomUtils.isOppo()) {
            return
        }
        YouthLogger.d(PUSH_TAG, "getOppoPermission")
    }

    private object Holder {
        /**
         * Created on first access to Holder, and JVM class initialisation makes this a single
         * instance across threads.
         */
        val INSTANCE = YouthPushManager()
    }

    companion object {
        private const val PUSH_TAG = "YouthPushManager"

        @JvmStatic
        fun getInstance(): YouthPushManager {
            return Holder.INSTANCE
        }

        @JvmStatic
        fun parsePushBean(messageId: String, content: String?): PushBean? {
            //简单处理下content
            val data = PushBean.getData(content, "inner_push") ?: return null
            // The given messageId replaces whatever msgId PushBean.getData produced.
            data.msgId = messageId
            return data
        }

        @JvmStatic
        fun getPushData(data: Uri): PushBean? {
            return try {
                val pushBean = PushBean()
                // Any present but non-numeric value makes Integer.valueOf or toLong throw. The
                // catch then turns the whole bean into null rather than a partial bean. Absent
                // numeric parameters become -1, and absent text parameters become "".
                pushBean.action = Integer.valueOf((data.getQueryParameter("action") ?: "-1"))
                pushBean.content = data.getQueryParameter("content") ?: ""
                pushBean.msgId = data.getQueryParameter("msgId") ?: ""
                pushBean.push_title = data.getQueryParameter("push_title") ?: ""
                pushBean.push_content = data.getQueryParameter("push_content") ?: ""
                pushBean.custom_msg_type = Integer.valueOf((data.getQueryParameter("custom_msg_type") ?: "-1"))
                pushBean.is_ring = Integer.valueOf((data.getQueryParameter("is_ring") ?: "-1"))
                pushBean.is_vibrate = Integer.valueOf((data.getQueryParameter("is_vibrate") ?: "-1"))
                pushBean.show_type = Integer.valueOf((data.getQueryParameter("show_type") ?: "-1"))
                pushBean.login_require = Integer.valueOf((data.getQueryParameter("login_require") ?: "-1"))
                pushBean.out_time = (data.getQueryParameter("out_time") ?: "-1").toLong()
                pushBean.invite_code = data.getQueryParameter("invite_code") ?: ""
                pushBean.scene_id = data.getQueryParameter("scene_id") ?: ""
                pushBean.sensor = data.getQueryParameter("sensor") ?: ""
                pushBean
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 桌面红点通知 神策自定义
     */
    open class SensorRedBadgeParam(windowType: String? = null) :
        SensorBaseParam("deskRedDotNotice", "桌面红点通知") {
        var window_type: String? = windowType
    }
}
