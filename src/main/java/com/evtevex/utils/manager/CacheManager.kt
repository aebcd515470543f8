/*
 * Keeps two local caches under the app's private files directory. The resource pack is fetched
 * from the prefix that InitBean gives plus a fixed file name. The download runs on Blankj's IO
 * pool. Clearing logs finds LogManager's directory through its one log file.
 */
package com.evtevex.utils.manager

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.evtevex.utils.bean.InitBean
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Local caches: the beauty (Momo) resource pack downloaded from the resource server, and the log files. */
object CacheManager {
    const val MOMO_RESOURCE = "momo_resource.zip"

    /**
     * Full path: filesDir/momo/momo_resource.zip.
     */
    fun momoResourceFile(): File = File(File(Utils.getApp().filesDir, "momo"), MOMO_RESOURCE)

    /** Downloads the resource pack on an IO thread; a failed download leaves the cache as it was. */
    fun cacheMomoResource() {
        val url = InitBean.resourcePrefix() + MOMO_RESOURCE
        // Runs off the caller's thread; the caller gets no callback and cannot tell when, or
        // whether, the file was written.
        ThreadUtils.getIoPool().execute {
            try {
                // use closes the response on every path, including the early return.
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return@execute
                    val file = momoResourceFile()
                    // Creates the momo directory on first download.
                    file.parentFile?.mkdirs()
                    response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Deletes every log file that LogManager has written. */
    fun clearHistoryLogFile() {
        // Deletes every file in the log directory, not just the one named file; a subdirectory is
        // removed only if empty.
        LogManager.logFile(LogManager.LOG_TYPE.TENCENT).parentFile?.listFiles()?.forEach { it.delete() }
    }
}
