/*
 * Tracks a reward task attached to a native ad and reports its outcome once through an
 * IMobTaskStatusListener. initialize reads task_action and its label from the ad's extras.
 * handleTaskStatusChanged checks the ad's current state and either reports download or install
 * completion or starts a view timer. handleActivityResume stops that timer, adds the elapsed time
 * and reports whether viewDuration is reached. After any completion, rewardStatus blocks further
 * reports, and destroy drops the ad and listener references.
 */
package com.youth.mob.basic.task

import android.os.SystemClock
import com.qq.e.ads.nativ.NativeUnifiedADData

class MobListFlowTask {

    @ListFlowTaskActionType
    var taskAction: String? = null

    var taskActionName: String? = null

    var available: Boolean = false

    // default 10s.
    var viewDuration: Long = 10000L
    
    /**
     * startTime is zero while no view is being timed; viewedTime adds up across several
     * navigate-and-resume cycles.
     */
    private var startTime = 0L
    private var viewedTime = 0L

    private var rewardStatus = false

    private var nativeUnifiedADData: NativeUnifiedADData? = null
    private var taskStatusListener: IMobTaskStatusListener? = null

    fun initialize(unifiedADData: NativeUnifiedADData) {
        nativeUnifiedADData = unifiedADData
        // A missing or non-String task_action counts as NONE, which leaves available false.
        taskAction = unifiedADData.extraInfo["task_action"] as? String ?: ListFlowTaskActionType.NONE
        // This must come after the taskAction assignment, because the default label is chosen from
        // taskAction.
        taskActionName = unifiedADData.extraInfo["task_action_name"] as? String ?: loadMediaTaskActionName()
        available = taskAction != ListFlowTaskActionType.NONE
    }

    private fun loadMediaTaskActionName(): String {
        return when (taskAction) {
            ListFlowTaskActionType.DOWNLOAD -> "立即下载"
            ListFlowTaskActionType.INSTALL -> "立即安装"
            ListFlowTaskActionType.DRAMA -> "观看短剧"
            else -> "立即浏览"
        }
    }

    fun insertMobTaskStatusListener(taskStatusListener: IMobTaskStatusListener?) {
        this.taskStatusListener = taskStatusListener
    }

    fun handleTaskStatusChanged() {
        if (rewardStatus) {
            return
        }

        val adData = nativeUnifiedADData ?: return
        // A null extras map or a missing key gives an empty string, which matches neither navigate
        // type.
        val navigateAction = adData.extraInfo?.get("navigation_action") as String? ?: ""

        when (taskAction) {
            ListFlowTaskActionType.DOWNLOAD -> {
                // app status 8: download finished
                if ((nativeUnifiedADData?.appStatus ?: 0) == 8) {
                    taskStatusListener?.downloadCompleted()
                    rewardStatus = true
                } else if (ListFlowTaskNavigateType.NAVIGATE == navigateAction) {
                    taskStatusListener?.downloadCompleted()
                    rewardStatus = true
                }
            }
            ListFlowTaskActionType.INSTALL -> {
                // app status 1: installed
                if (nativeUnifiedADData!!.appStatus == 1) {
                    taskStatusListener?.installCompleted()
                    rewardStatus = true
                }
            }
            ListFlowTaskActionType.VIEW -> {
                if (ListFlowTaskNavigateType.NAVIGATE == navigateAction) {
                    // Each NAVIGATE restarts the timer, so an earlier start that was never closed
                    // by a resume is overwritten rather than added.
                    startTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                if (ListFlowTaskNavigateType.NAVIGATE == navigateAction) {
                    startTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    fun handleActivityResume() {
        if (rewardStatus) {
            return
        }

        val taskActionType = taskAction

        // Timing applies to VIEW and to any action outside NONE, INSTALL and DOWNLOAD, such as
        // DRAMA, which matches the two branches that start the timer.
        if (taskActionType == ListFlowTaskActionType.VIEW
            || (ListFlowTaskActionType.NONE != taskActionType
                    && ListFlowTaskActionType.INSTALL != taskActionType
                    && ListFlowTaskActionType.DOWNLOAD != taskActionType)) {
            if (startTime > 0L) {
                // Example: with viewDuration 10000, a 6000 ms visit reports viewIncompleted(6000),
                // and a later 4500 ms visit brings the total to 10500 and reports viewCompleted.
                val totalPlayDuration = SystemClock.elapsedRealtime() - startTime
                viewedTime += totalPlayDuration
                startTime = 0
                if (viewedTime >= viewDuration) {
                    taskStatusListener?.viewCompleted()
                    rewardStatus = true
                } else {
                    taskStatusListener?.viewIncompleted(viewedTime)
                }
            }
        }
    }

    fun destroy() {
        taskStatusListener = null
        nativeUnifiedADData = null
    }
}
