/*
 * Applies extras from the server configuration to MobMediaConstants and talks to the ad server
 * about the user's assist tasks. It fetches them, reports actions and completion, and calls
 * tracking URLs. The fetched list is cached in assistTasks, where null means fetch again, and
 * completing a task or changing user clears it. Network work runs on the SDK's background
 * executor, and callbacks are delivered on the main thread.
 */
package com.youth.mob.basic

import com.google.gson.reflect.TypeToken
import com.youth.mob.basic.bean.MobMediaConfig
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.mobGson
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.manager.assist.bean.MobAssistTask
import com.youth.mob.basic.network.MobMediaApiService
import okhttp3.Request

/** The configuration's extras, and the user's promotion tasks on the ad server. */
object MobMediaHelper {

    private val classTarget = MobMediaHelper::class.java.simpleName

    /**
     * The field is volatile because it is written on background threads and read from the caller's
     * thread.
     */
    @Volatile
    private var assistTasks: ArrayList<MobAssistTask>? = null

    /** Fetches the tasks again, for a user who changed. */
    fun requestMobAssistOption() {
        assistTasks = null
        requestMediaPromotionTasks(false) {}
    }

    fun handleMobMediaConfigData(config: MobMediaConfig?) {
        if (config == null) return
        MobMediaConstants.rewardRequestInterval = config.rewardRequestInterval
        MobMediaConstants.mobDissectCollect = config.mobDissectCollect
    }

    /** The user's open tasks; with check, the last answer is used when there is one. */
    fun requestMediaPromotionTasks(check: Boolean, successCallback: (ArrayList<MobAssistTask>) -> Unit) {
        val cached = assistTasks
        // With check and a cached list, the server is skipped. Without check, the list is always
        // fetched again.
        if (check && cached != null) {
            runMainThread { successCallback(cached) }
            return
        }
        runBackgroundThread {
            try {
                val data = MobMediaApiService.post("mob/assist/tasks", userParams())
                val tasks: ArrayList<MobAssistTask> =
                    data?.let { mobGson.fromJson(it, object : TypeToken<ArrayList<MobAssistTask>>() {}.type) } ?: arrayListOf()
                assistTasks = tasks
                runMainThread { successCallback(tasks) }
            } catch (e: Exception) {
                // On failure the error is only logged, and successCallback is never called.
                MobMediaLogger.e(classTarget, "获取激励任务失败: Exception=$e")
            }
        }
    }

    fun reportMediaAssistTaskAction(action: String, mobAssistTask: MobAssistTask) =
        MobMediaApiService.report(userParams() + mapOf("event" to "assist_action", "action" to action, "task_id" to mobAssistTask.taskId))

    fun reportMediaAssistTaskComplete(mobAssistTask: MobAssistTask, resultCallback: (Boolean, String) -> Unit) = runBackgroundThread {
        val error = try {
            MobMediaApiService.post("mob/assist/complete", userParams() + ("task_id" to mobAssistTask.taskId))
            // Clearing the cache after a completed task makes the next checked fetch ask the
            // server again.
            assistTasks = null
            ""
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        runMainThread { resultCallback(error.isEmpty(), error) }
    }

    /** Calls a third-party tracking address. */
    fun reportMediaAssistTrackUrl(trackUrl: String, resultCallback: ((Boolean, String) -> Unit)?) = runBackgroundThread {
        val error = try {
            MobMediaApiService.httpClient().newCall(Request.Builder().url(trackUrl).build()).execute().use {
                // An empty string means success. A non-2xx answer such as 404 yields "HTTP 404",
                // and use closes the response.
                if (it.isSuccessful) "" else "HTTP ${it.code}"
            }
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        runMainThread { resultCallback?.invoke(error.isEmpty(), error) }
    }

    /**
     * A missing partner user id is sent as an empty string.
     */
    private fun userParams() = mapOf(
        "app_id" to MobMediaConstants.mediaAppId,
        "user_id" to (MobMediaConstants.partnerUserId ?: ""),
    )
}
