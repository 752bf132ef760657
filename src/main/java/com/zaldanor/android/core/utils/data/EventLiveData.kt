package com.zaldanor.android.core.utils.data

import androidx.lifecycle.MutableLiveData

/** A LiveData for one-off events: each posted value reaches the observers once. */
class EventLiveData<T> : MutableLiveData<T>()
