package com.zaldanor.utils.stability

import android.app.Application
import android.util.Log
import java.io.File

/**
 * Writes each uncaught exception's stack trace to a file in crashDir and hands it to callback,
 * then to the handler that was there before.
 */
object CrashHelper {
    fun init(app: Application, crashDir: String, callback: (String?, Throwable?) -> Unit) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            val trace = Log.getStackTraceString(e)
            runCatching {
                File(crashDir).mkdirs()
                File(crashDir, "crash_${System.currentTimeMillis()}.txt").writeText(trace)
            }
            callback(trace, e)
            previous?.uncaughtException(thread, e)
        }
    }
}
