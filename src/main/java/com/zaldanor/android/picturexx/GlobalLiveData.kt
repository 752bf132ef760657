/*
 * Holds one app-wide EventLiveData of Int, shared by all code that references this object.
 */
package com.zaldanor.android.picturexx

import com.zaldanor.android.core.utils.data.EventLiveData

object GlobalLiveData {
    val becomeVipLiveData = EventLiveData<Int>()
}
