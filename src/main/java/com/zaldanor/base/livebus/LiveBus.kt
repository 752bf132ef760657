package com.zaldanor.base.livebus

import androidx.lifecycle.MutableLiveData

/** App-wide LiveData channels, one per key. */
object LiveBus {
    private val channels = HashMap<String, MutableLiveData<Any>>()

    @Synchronized
    fun get(key: String): MutableLiveData<Any> = channels.getOrPut(key) { MutableLiveData() }
}
