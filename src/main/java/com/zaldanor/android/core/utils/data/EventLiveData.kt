package com.zaldanor.android.core.utils.data

import androidx.lifecycle.MutableLiveData

/** A LiveData that screens post events to, such as a tab to switch to. */
class EventLiveData<T> : MutableLiveData<T>()
