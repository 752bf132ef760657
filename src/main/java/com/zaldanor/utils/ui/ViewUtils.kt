/*
 * Reads the screen width in pixels from the application's display metrics, and hides the soft
 * keyboard for the window a given view belongs to.
 */
package com.zaldanor.utils.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zaldanor.utils.UtilsApp

object ViewUtils {
    fun getScreenWidth(): Int = UtilsApp.getApp().resources.displayMetrics.widthPixels

    fun hideSoftInput(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
