package com.youth.mob.basic.network.resource

import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.runBackgroundThread
import com.youth.mob.basic.network.MobMediaApiService
import okhttp3.Request

/** Ad images and such, fetched once and then read from the disk cache. */
object MobMediaResourceLoader {

    private val byteCache by lazy { MobMediaConstants.application?.let { MobMediaByteCache(it.cacheDir) } }

    /** Hands the bytes to the callback on a background thread, or null when they can't be had. */
    fun loadResource(url: String, callback: (ByteArray?) -> Unit) = runBackgroundThread {
        val bytes = byteCache?.load(url) ?: try {
            MobMediaApiService.httpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                response.body?.bytes()?.takeIf { response.isSuccessful }
            }?.also { byteCache?.save(url, it) }
        } catch (e: Exception) {
            null
        }
        callback(bytes)
    }
}
