/*
 * Shows a string resource as a short or long toast by posting to the main looper, so callers need
 * not be on the UI thread.
 */
package com.zaldanor.utils.ui

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.zaldanor.utils.UtilsApp

/** Toasts from any thread. */
object ToastUtils {
    fun showShort(@StringRes id: Int) = show(id, Toast.LENGTH_SHORT)

    fun showError(@StringRes id: Int) = show(id, Toast.LENGTH_LONG)

    private fun show(id: Int, duration: Int) {
        // A new Handler is made for each call; the toast uses the application from UtilsApp, which
        // must be initialised first.
        Handler(Looper.getMainLooper()).post { Toast.makeText(UtilsApp.getApp(), id, duration).show() }
    }
}
