/*
 * Gives the path of the application's private files directory, through the Application held by
 * UtilsApp.
 */
package com.zaldanor.utils.store

import com.zaldanor.utils.UtilsApp

object PathUtils {
    fun getInternalAppDataPath(): String = UtilsApp.getApp().filesDir.path
}
