/*
 * Appends timestamped lines to per-type log files under filesDir/log. The directory is made on
 * each write. Any error is printed and swallowed, so logging never throws to the caller.
 */
package com.evtevex.utils.manager

import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Local log files, one per [LOG_TYPE], under the app's files dir "log/". */
object LogManager {

    /**
     * Each type maps to one file name in the log directory.
     */
    enum class LOG_TYPE(val fileName: String) {
        TENCENT("tencent.log")
    }

    fun logFile(type: LOG_TYPE): File = File(File(Utils.getApp().filesDir, "log"), type.fileName)

    /** Appends "time title content" as one line. */
    fun dumpLogToSDCard(type: LOG_TYPE, content: String, title: String) {
        try {
            val file = logFile(type)
            file.parentFile?.mkdirs()
            // A new formatter per call, since SimpleDateFormat is not thread-safe. A line looks
            // like "2020-01-01 12:00:00 title content".
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            // appendText opens, writes and closes the file each time; nothing is truncated.
            file.appendText("$time $title $content\n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
