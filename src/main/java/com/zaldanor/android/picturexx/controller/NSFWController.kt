package com.zaldanor.android.picturexx.controller

import com.zaldanor.android.core.utils.data.PersistData

object NSFWController {

    // Marks the activity as shown and always reports it as shown.
    fun isNSFWActivityShowed(): Boolean {
        NSFWActivityShowed()
        return true
    }

    fun NSFWActivityShowed(){
        // This flag is stored under a literal key rather than a PersistKey constant.
        PersistData.set("nsfwActivityShowed", true)
    }
}
