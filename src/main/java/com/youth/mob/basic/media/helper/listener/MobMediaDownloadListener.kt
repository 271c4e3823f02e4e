/*
 * Callbacks for each stage of an ad's app download, from idle through active, paused or failed, to
 * finished and installed, with byte counts and the file and app names.
 */
package com.youth.mob.basic.media.helper.listener

/** Download progress of an app-download ad. */
interface MobMediaDownloadListener {
    fun downloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)

    fun downloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)

    fun downloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)

    fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?)

    fun downloadIdle()

    fun appInstalled(fileName: String?, appName: String?)
}
