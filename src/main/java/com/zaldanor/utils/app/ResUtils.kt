/*
 * Each lookup goes through the Application held by UtilsApp, so UtilsApp.init must run first;
 * otherwise the lateinit read throws.
 */
package com.zaldanor.utils.app

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.zaldanor.utils.UtilsApp

/** The application's resources, in its current language. */
object ResUtils {
    fun getString(@StringRes id: Int): String = UtilsApp.getApp().getString(id)

    /**
     * args fill the string's format placeholders.
     */
    fun getString(@StringRes id: Int, vararg args: Any?): String = UtilsApp.getApp().getString(id, *args)

    fun getDimension(@DimenRes id: Int): Float = UtilsApp.getApp().resources.getDimension(id)
}
