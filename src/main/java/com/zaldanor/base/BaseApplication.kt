/*
 * The instance stores itself and starts UtilsApp in its initializer, before onCreate. onCreate
 * reads DEBUG from the config that getBuildConfig supplies. It then tracks the resumed activity in
 * AppContext, clearing it when that same activity is destroyed, and registers the routes last.
 */
package com.zaldanor.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.gson.JsonObject
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.base.routers.AppRoutes
import com.zaldanor.utils.UtilsApp

/** The application: it gives the app's config, keeps track of the activity in front and sets up the routes. */
abstract class BaseApplication : Application() {

    init {
        // Set during construction, so getInstance works as soon as the object exists. Before that,
        // reading the lateinit field throws.
        instance = this
        UtilsApp.init(this)
    }

    /** The app's build config, as JSON: what AppContext.getConfig reads. */
    abstract fun getBuildConfig(): JsonObject

    override fun onCreate() {
        super.onCreate()
        // toBoolean gives true only for "true" in any letter case; any other text gives false.
        AppContext.isDebugMode = AppContext.getConfig("DEBUG").toBoolean()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = AppContext.setCurrentContext(activity)
            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only if the destroyed activity is still the current one, so destroying
                // an older activity does not wipe out a newer resumed one.
                if (AppContext.peekContext() === activity) AppContext.setCurrentContext(null)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
        AppRoutes.register(this)
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
