/*
 * Stores byte arrays on disk in a DiskLruCache under a mobCache subfolder, keyed by the digest of
 * a URL or key string. The constructor opens the cache once, with one value per entry and a 20 MiB
 * size limit. If opening fails, diskCache stays null and both load and save do nothing.
 */
package com.youth.mob.basic.network.resource

import com.jakewharton.disklrucache.DiskLruCache
import com.youth.mob.basic.helper.digest
import java.io.File
import java.io.IOException
import java.io.OutputStream

internal class MobMediaByteCache(
    file: File,
    version: Int = 1,
) {

    private var diskCache: DiskLruCache? = null

    init {
        val cacheFolder = File(file.path + File.separator + "mobCache")
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        }

        try {
            // DiskLruCache discards existing entries when they were written under a different
            // version number.
            val cache = DiskLruCache.open(cacheFolder, version, 1, 20L * 1024 * 1024)
            diskCache = cache
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun load(url: String): ByteArray? {
        // Returns null when the cache could not be opened or when the digest key has no entry.
        return diskCache?.get(url.digest())?.run {
            getInputStream(0).use { it.readBytes() }
        }
    }

    @Throws(IOException::class)
    fun save(key: String, byteArray: ByteArray) {
        // edit returns null while another editor holds the same entry, and in that case nothing is
        // written.
        diskCache?.edit(key.digest())?.let {
            var os: OutputStream? = null
            try {
                os = it.newOutputStream(0)
                os.write(byteArray)
                os.flush()
            } catch (throwable: Throwable) {
                try {
                    it.abort()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } finally {
                try {
                    it.commit()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                try {
                    os?.close()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
