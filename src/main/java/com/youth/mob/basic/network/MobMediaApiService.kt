package com.youth.mob.basic.network

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.helper.runBackgroundThread
import java.io.IOException
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The SDK's HTTP access to its ad server: form posts answered with {"code", "message", "data"}.
 * The app may hand in the dispatcher and connection pool of its own HTTP client.
 */
object MobMediaApiService {

    /** Base address of the ad server: a setting, pointed by the start and the tests at the server. */
    @Volatile
    var baseUrl = ""

    private var dispatcher: Dispatcher? = null
    private var connectionPool: ConnectionPool? = null

    @Volatile
    private var client: OkHttpClient? = null

    fun insertMediaHttpDispatcher(dispatcher: Dispatcher) {
        this.dispatcher = dispatcher
        client = null
    }

    fun insertMediaHttpConnectionPool(connectionPool: ConnectionPool) {
        this.connectionPool = connectionPool
        client = null
    }

    internal fun httpClient(): OkHttpClient = client ?: OkHttpClient.Builder().apply {
        dispatcher?.let { dispatcher(it) }
        connectionPool?.let { connectionPool(it) }
    }.build().also { client = it }

    /** Posts the form to the server path, blocking, and answers its data; a refusal throws with the server's message. */
    internal fun post(path: String, params: Map<String, String>): JsonElement? {
        val body = FormBody.Builder().apply { params.forEach { (key, value) -> add(key, value) } }.build()
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/" + path).post(body).build()
        httpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val json = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            if (json.get("code")?.asInt != 0) throw IOException(json.get("message")?.asString ?: "ad server refused")
            return json.get("data")?.takeUnless { it.isJsonNull }
        }
    }

    /** Sends a report in the background; a failed report is only logged. */
    internal fun report(params: Map<String, String>) = runBackgroundThread {
        try {
            post("mob/report", params)
        } catch (e: Exception) {
            MobMediaLogger.e("MobMediaApiService", "上报失败: Params=$params, Exception=$e")
        }
    }
}
