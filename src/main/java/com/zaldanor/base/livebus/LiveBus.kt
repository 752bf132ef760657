package com.zaldanor.base.livebus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zaldanor.utils.UtilsApp
import java.util.WeakHashMap

/** App-wide LiveData channels, one per key, living as long as the application. */
object LiveBus {
    private val channels = WeakHashMap<Application, HashMap<String, MutableLiveData<Any>>>()

    @Synchronized
    fun get(key: String): MutableLiveData<Any> =
        channels.getOrPut(UtilsApp.getApp()) { HashMap() }.getOrPut(key) { MutableLiveData() }
}
