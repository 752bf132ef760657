package com.zaldanor.utils

import android.app.Application

/** The running application, set by it when it is created. */
object UtilsApp {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp(): Application = app
}
