package com.youth.mob.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the ad SDK's own ad server (com.youth.mob), which can't be had here: an HTTP server
 * on this machine's loopback serving what MobMediaApiService asks for, in the shapes the SDK's beans
 * read. The SDK configuration, the position strategies and the promotion tasks come from
 * mob_media.json and what is inserted; completed tasks and the reports received are kept in memory.
 * An unknown position or task is refused with a code and message.
 */
class MobMediaServer(dataFile: File = File("stubs/com/youth/mob/server/mob_media.json")) {
    private class Refusal(val code: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val config = data.getAsJsonObject("config")
    private val positions = data.getAsJsonObject("positions")
    private val tasks = data.getAsJsonArray("tasks")
    private val completed = mutableSetOf<Pair<String, String>>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The reports received, each as its form fields. */
    val reports = mutableListOf<Map<String, String>>()

    /** The base URL to point MobMediaApiService.baseUrl at. */
    val url get() = "http://127.0.0.1:${http.address.port}/"

    fun start() = apply {
        http.createContext("/") { handle(it) }
        http.start()
    }

    fun stop() = http.stop(0)

    /** Replaces the platforms the SDK is told to start: name to app id. */
    @Synchronized
    fun insertPlatforms(vararg platforms: Pair<String, String>) {
        config.add("mobPlatformConfigs", JsonArray().apply {
            platforms.forEach { (name, appId) -> add(JsonObject().apply { addProperty("platformName", name); addProperty("platformAppId", appId) }) }
        })
    }

    /** Adds a position with one group of slots tried in order, each a platform and slot type. */
    @Synchronized
    fun insertPosition(positionId: String, vararg slots: Pair<String, String>, mixed: Boolean = false) {
        positions.add(positionId, JsonObject().apply {
            addProperty("groupId", "g-$positionId")
            addProperty("policyId", "p-$positionId")
            addProperty("mixedMediaType", mixed)
            addProperty("mediaCacheTimeout", 1800)
            add("tacticsConfigs", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("tacticsId", "t-$positionId")
                    add("slotConfigs", JsonArray().apply {
                        slots.forEachIndexed { i, (platform, type) ->
                            add(JsonObject().apply {
                                addProperty("slotId", "${100 + i}")
                                addProperty("slotType", type)
                                addProperty("slotPrice", 1000)
                                addProperty("slotPlatform", platform)
                            })
                        }
                    })
                })
            })
        })
    }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val p = ex.requestBody.readBytes().decodeToString().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val answer = try {
            mapOf("code" to 0, "message" to "", "data" to answer(ex.requestURI.path.trim('/'), p))
        } catch (e: Refusal) {
            mapOf("code" to e.code, "message" to e.message)
        }
        val bytes = gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(path: String, p: Map<String, String>): Any? {
        if (p["app_id"].isNullOrEmpty()) throw Refusal(40001, "缺少app_id")
        val user = p["user_id"].orEmpty()
        return when (path) {
            "mob/config" -> config
            "mob/position" -> positions.getAsJsonObject(p["position_id"])?.deepCopy()?.apply { addProperty("positionId", p["position_id"]) }
                ?: throw Refusal(40004, "广告位不存在: ${p["position_id"]}")
            "mob/report" -> reports.add(p).let { null }
            "mob/assist/tasks" -> tasks.filterNot { user to it.asJsonObject["taskId"].asString in completed }
            "mob/assist/complete" -> {
                val task = p["task_id"].orEmpty()
                if (tasks.none { it.asJsonObject["taskId"].asString == task }) throw Refusal(40005, "任务不存在: $task")
                if (!completed.add(user to task)) throw Refusal(40006, "任务已完成: $task")
                null
            }
            else -> throw Refusal(40400, "未知接口: $path")
        }
    }
}
