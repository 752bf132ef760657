package com.zaldanor.utils.stability

import android.util.Log

/** Logs its arguments, joined by spaces, under the tag "LogUtils". */
object LogUtils {
    private const val TAG = "LogUtils"

    fun e(vararg contents: Any?) {
        Log.e(TAG, contents.joinToString(" "))
    }

    fun d(vararg contents: Any?) {
        Log.d(TAG, contents.joinToString(" "))
    }
}
