/*
 * Keeps a persisted count of remaining generations for non-VIP users and mirrors it into LiveData
 * for observers. Reads always go to storage, and each change writes storage first, then refreshes
 * the LiveData on the main thread through MainScope.
 */
package com.zaldanor.android.picturexx.controller

import androidx.lifecycle.MutableLiveData
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.viewmodel.AppViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object VipLimitController {

    private const val CREATE_TIMES_LEFT = "key_create_times_left"

    private const val MAX_CREATE_TIMES = 1

    val timesLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply {
            value = generateTimeLeft
        }
    }

    /**
     * Read fresh from PersistData on every access, with MAX_CREATE_TIMES passed as the default for
     * the key.
     */
    val generateTimeLeft: Int
        get() = PersistData.get(CREATE_TIMES_LEFT, MAX_CREATE_TIMES)


    fun isUseUpGenerateTimes(): Boolean {
        return generateTimeLeft <= 0
    }

    /**
     * Example: with 1 left, one call stores 0, after which isUseUpGenerateTimes() returns true;
     * when AppViewModel.isVip() is true nothing changes.
     */
    fun cutDownGenerateTime() {
        if (AppViewModel.isVip()) return
        PersistData.set(CREATE_TIMES_LEFT, generateTimeLeft - 1)
        MainScope().launch{
            timesLiveData.value = generateTimeLeft
        }
    }

    fun increaseGenerateTime() {
        if (AppViewModel.isVip()) return
        PersistData.set(CREATE_TIMES_LEFT, generateTimeLeft + 1)
        MainScope().launch{
            timesLiveData.value = generateTimeLeft
        }
    }
}
