/*
 * Sets up process-wide services when the application starts. attachBaseContext runs first: it
 * picks an offline server entry and wraps the base context with the LocaleManager locale. onCreate
 * then registers SKU configs, starts a background TLS provider check, sends crash reports to
 * exception logging, starts network tracking and, when both TopOn config values are set,
 * initializes the ad SDK. onConfigurationChanged applies the locale again after each configuration
 * change.
 */
package com.zaldanor.app

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.anythink.core.api.ATSDK
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.analysis.LogExceptionRequest
import com.zaldanor.android.picturexx.utils.SkuConfig
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.base.BaseApplication
import com.zaldanor.network.NetworkTracker
import com.zaldanor.network.RetryPolicy
import com.zaldanor.offlineserver.OfflineServer
import com.zaldanor.utils.app.AppUtils
import com.zaldanor.utils.stability.CrashHelper
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.store.PathUtils
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.Modifier
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyApplication : BaseApplication() {

    companion object {
        private const val TAG = "MyApplication"
    }

    override fun onCreate() {
        super.onCreate()
        //sku config init
        SkuConfig().registerConfigs()
        //install ssl provider
        installSSLProviderIfNeeded()
        // init CrashReporter
        CrashHelper.init(this, File(PathUtils.getInternalAppDataPath(), "crash")
            .path) { trace, throwable -> LogExceptionRequest(throwable).post(); LogUtils.e(trace) }
        // init NetworkTracker to track network connection
        NetworkTracker.Builder().retryPolicy(RetryPolicy.INCREASE).build().start()

        val appId = AppContext.getConfig("TOPON_APP_ID")
        val appKey = AppContext.getConfig("TOPON_APP_KEY")

        // The ad SDK init and its initialize event both need both values non-empty; if either
        // config value is empty, neither happens.
        if (appId.isNotEmpty() && appKey.isNotEmpty()) {
            ATSDK.init(applicationContext, appId, appKey)
            LogEventRequest("adspage_initialize_click", logEventBundleOf("status" to 1)).post()
        }
    }

    override fun getBuildConfig(): JsonObject {
        // Passing only TRANSIENT replaces Gson's default exclusion of transient and static fields,
        // so static BuildConfig fields are serialized too.
        return GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.TRANSIENT)
            .create()
            .toJson(BuildConfig())
            .let {
                // The JSON string is parsed back into a JsonObject tree for the caller.
                JsonParser().parse(it).asJsonObject
            }
    }

    private fun installSSLProviderIfNeeded() {
        if (AppUtils.isLollipop()) return
        // Runs in GlobalScope so the provider install does not block onCreate; the job is not tied
        // to any lifecycle.
        GlobalScope.launch {
            try {
                Log.d("CheckInstallSSLProvider", "start..")
                ProviderInstaller.installIfNeeded(this@MyApplication)
                // Creating a TLSv1.2 context and engine checks that the protocol works after the
                // install; any exception goes to the catch block.
                SSLContext.getInstance("TLSv1.2").run {
                    init(null, null, null)
                    createSSLEngine()
                }
            } catch (e: Exception) {
                Log.d("CheckInstallSSLProvider", "error. msg:${e.message}")
                e.printStackTrace()
                // switch to the main thread after a failed install
                withContext(Dispatchers.Main) {
                }
            }
            Log.d("CheckInstallSSLProvider", "success..")
        }
    }

    override fun attachBaseContext(base: Context) {
        // Both setups happen before super.attachBaseContext, so the application's base context is
        // already the locale-adjusted one.
        OfflineServer.initWithoutDefault(OfflineServer.defaultServerList[8])
        LocaleManager.init(base)
        val newBase = LocaleManager.getInstance().setLocale(base)
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.getInstance().setLocale(this)
    }

}
