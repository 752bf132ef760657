package com.zaldanor.android.picturexx.controller

import com.zaldanor.android.core.utils.data.PersistData

object NSFWController {

    // Whether the age gate has been answered.
    fun isNSFWActivityShowed(): Boolean {
        return PersistData.get("nsfwActivityShowed", false)
    }

    fun setNSFWActivityShowed(){
        // This flag is stored under a literal key rather than a PersistKey constant.
        PersistData.set("nsfwActivityShowed", true)
    }
}
